/*
 * Binds the store_order_billing_deduction_details_item layout: a ConstraintLayout root with four
 * text views for a date, a number, order details and points. inflate creates the tree from the
 * layout resource, adds it to the given parent only when asked, and then calls bind. bind finds
 * all four children or throws, so callers can read any field without a null check.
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

public final class StoreOrderBillingDeductionDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvOrderDetails;

  @NonNull
  public final AppCompatTextView tvPoints;

  private StoreOrderBillingDeductionDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvNo,
      @NonNull AppCompatTextView tvOrderDetails, @NonNull AppCompatTextView tvPoints) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvNo = tvNo;
    this.tvOrderDetails = tvOrderDetails;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the item is inflated detached and without parent layout params; the caller
   * must add getRoot to a container itself.
   */
  @NonNull
  public static StoreOrderBillingDeductionDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOrderBillingDeductionDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching set to false lets the inflater build layout params for that
    // parent type while keeping the returned view as the item root.
    View root = inflater.inflate(R.layout.store_order_billing_deduction_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOrderBillingDeductionDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures: every null lookup breaks to the shared
    // throw below, and only a full set of four reaches the return.
    missingId: {
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_order_details;
      AppCompatTextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new StoreOrderBillingDeductionDetailsItemBinding((ConstraintLayout) rootView, tvDate,
          tvNo, tvOrderDetails, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
