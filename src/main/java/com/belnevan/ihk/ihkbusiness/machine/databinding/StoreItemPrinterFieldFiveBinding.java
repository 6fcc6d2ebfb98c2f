/*
 * Binds the store_item_printer_field_five layout, a ConstraintLayout with a title, four editable
 * fields and three text views, to typed fields. inflate creates the tree and passes it to bind.
 * bind requires all eight children and returns a holder only when each is found; otherwise it
 * throws with the missing id's resource name. Lookups run in the order four, one, three, two
 * rather than in numeric order, so when several fields are missing, the reported one follows that
 * order.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class StoreItemPrinterFieldFiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although the tv prefix matches the text views, the four tvIp fields are AppCompatEditText and
   * accept input.
   */
  @NonNull
  public final AppCompatEditText tvIpFour;

  @NonNull
  public final AppCompatEditText tvIpOne;

  @NonNull
  public final AppCompatEditText tvIpThree;

  @NonNull
  public final AppCompatEditText tvIpTwo;

  /**
   * There are only three tvPoint fields, numbered two to four; no tvPointOne exists in this
   * binding.
   */
  @NonNull
  public final AppCompatTextView tvPointFour;

  @NonNull
  public final AppCompatTextView tvPointThree;

  @NonNull
  public final AppCompatTextView tvPointTwo;

  /**
   * R.id.tv_title is the same id used in StoreItemNewEditDeliveryBinding, which is safe because
   * bind searches only this root's descendants.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind with eight views that have already been checked for non-null.
   */
  private StoreItemPrinterFieldFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText tvIpFour, @NonNull AppCompatEditText tvIpOne,
      @NonNull AppCompatEditText tvIpThree, @NonNull AppCompatEditText tvIpTwo,
      @NonNull AppCompatTextView tvPointFour, @NonNull AppCompatTextView tvPointThree,
      @NonNull AppCompatTextView tvPointTwo, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvIpFour = tvIpFour;
    this.tvIpOne = tvIpOne;
    this.tvIpThree = tvIpThree;
    this.tvIpTwo = tvIpTwo;
    this.tvPointFour = tvPointFour;
    this.tvPointThree = tvPointThree;
    this.tvPointTwo = tvPointTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPrinterFieldFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemPrinterFieldFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's own root, and parent is used
    // only for LayoutParams.
    View root = inflater.inflate(R.layout.store_item_printer_field_five, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPrinterFieldFiveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // For example, if tv_ip_one and tv_ip_two are both missing, the break at tv_ip_one happens
    // first and its name is the one reported.
    missingId: {
      id = R.id.tv_ip_four;
      AppCompatEditText tvIpFour = ViewBindings.findChildViewById(rootView, id);
      if (tvIpFour == null) {
        break missingId;
      }

      id = R.id.tv_ip_one;
      AppCompatEditText tvIpOne = ViewBindings.findChildViewById(rootView, id);
      if (tvIpOne == null) {
        break missingId;
      }

      id = R.id.tv_ip_three;
      AppCompatEditText tvIpThree = ViewBindings.findChildViewById(rootView, id);
      if (tvIpThree == null) {
        break missingId;
      }

      id = R.id.tv_ip_two;
      AppCompatEditText tvIpTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvIpTwo == null) {
        break missingId;
      }

      id = R.id.tv_point_four;
      AppCompatTextView tvPointFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPointFour == null) {
        break missingId;
      }

      id = R.id.tv_point_three;
      AppCompatTextView tvPointThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPointThree == null) {
        break missingId;
      }

      id = R.id.tv_point_two;
      AppCompatTextView tvPointTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a non-ConstraintLayout root then
      // throws ClassCastException.
      return new StoreItemPrinterFieldFiveBinding((ConstraintLayout) rootView, tvIpFour, tvIpOne,
          tvIpThree, tvIpTwo, tvPointFour, tvPointThree, tvPointTwo, tvTitle);
    }
    // getResourceName gives a name such as package:id/tv_point_two for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
