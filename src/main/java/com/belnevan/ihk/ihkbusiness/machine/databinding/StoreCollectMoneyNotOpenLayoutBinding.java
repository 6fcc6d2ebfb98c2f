/*
 * Binds the views of the store_collect_money_not_open_layout to typed fields. inflate builds the
 * tree and hands its root to bind. bind casts the root, checks four child ids in turn, and returns
 * a holder only when all of them exist. Otherwise it throws, naming the first id that is missing.
 * The root ConstraintLayout is exposed twice, through getRoot() and through clNotOpen.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class StoreCollectMoneyNotOpenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clNotOpen;

  @NonNull
  public final AppCompatTextView contactCustomerServiceTv;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility also applies that
   * visibility to the views it references.
   */
  @NonNull
  public final Group notOpenGroup;

  @NonNull
  public final AppCompatTextView notOpenMsgTv;

  @NonNull
  public final AppCompatTextView tipMsgTv;

  /**
   * Only bind calls this, after checking that every argument is non-null.
   */
  private StoreCollectMoneyNotOpenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotOpen,
      @NonNull AppCompatTextView contactCustomerServiceTv, @NonNull Group notOpenGroup,
      @NonNull AppCompatTextView notOpenMsgTv, @NonNull AppCompatTextView tipMsgTv) {
    this.rootView = rootView;
    this.clNotOpen = clNotOpen;
    this.contactCustomerServiceTv = contactCustomerServiceTv;
    this.notOpenGroup = notOpenGroup;
    this.notOpenMsgTv = notOpenMsgTv;
    this.tipMsgTv = tipMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCollectMoneyNotOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCollectMoneyNotOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the LayoutParams only; attachment is handled separately below.
    View root = inflater.inflate(R.layout.store_collect_money_not_open_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCollectMoneyNotOpenLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout clNotOpen = (ConstraintLayout) rootView;

      // id is set before the search so the error path below reports this view if it is absent.
      id = R.id.contact_customer_service_tv;
      AppCompatTextView contactCustomerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerServiceTv == null) {
        break missingId;
      }

      id = R.id.not_open_group;
      Group notOpenGroup = ViewBindings.findChildViewById(rootView, id);
      if (notOpenGroup == null) {
        break missingId;
      }

      id = R.id.not_open_msg_tv;
      AppCompatTextView notOpenMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (notOpenMsgTv == null) {
        break missingId;
      }

      id = R.id.tip_msg_tv;
      AppCompatTextView tipMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipMsgTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new StoreCollectMoneyNotOpenLayoutBinding((ConstraintLayout) rootView, clNotOpen,
          contactCustomerServiceTv, notOpenGroup, notOpenMsgTv, tipMsgTv);
    }
    // The message carries the full resource name, such as package:id/tip_msg_tv when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
