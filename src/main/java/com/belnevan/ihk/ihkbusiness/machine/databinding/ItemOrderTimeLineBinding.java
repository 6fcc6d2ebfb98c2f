/*
 * Binds the item_order_time_line layout, a ConstraintLayout root with four AppCompatTextViews, to
 * typed fields. inflate builds the view tree and passes the root to bind. bind resolves tv_action,
 * tv_pay_number_or_refund_pay_number, tv_time_or_phone and tv_user_name in that order and returns
 * an immutable holder. If any lookup returns null, bind stops and throws a NullPointerException
 * that names the first missing id.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemOrderTimeLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvPayNumberOrRefundPayNumber;

  @NonNull
  public final AppCompatTextView tvTimeOrPhone;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemOrderTimeLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvPayNumberOrRefundPayNumber,
      @NonNull AppCompatTextView tvTimeOrPhone, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvPayNumberOrRefundPayNumber = tvPayNumberOrRefundPayNumber;
    this.tvTimeOrPhone = tvTimeOrPhone;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent supplies layout params only; attachToParent true then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTimeLineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the failing view; for
      // example, if tv_time_or_phone is absent, the later tv_user_name lookup never runs.
      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_pay_number_or_refund_pay_number;
      AppCompatTextView tvPayNumberOrRefundPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumberOrRefundPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_time_or_phone;
      AppCompatTextView tvTimeOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOrPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ItemOrderTimeLineBinding((ConstraintLayout) rootView, tvAction,
          tvPayNumberOrRefundPayNumber, tvTimeOrPhone, tvUserName);
    }
    // Reached only through a break, so id holds an id whose lookup returned null; getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
