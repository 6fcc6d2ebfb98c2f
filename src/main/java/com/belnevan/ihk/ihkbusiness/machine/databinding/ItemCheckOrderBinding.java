/*
 * Binds the item_check_order layout, a LinearLayoutCompat root holding nine text views, to typed
 * final fields. Callers use inflate to build the tree from the layout, or bind to wrap an existing
 * tree. bind resolves the nine ids in field order and returns a binding only when all are present.
 * Otherwise it throws NullPointerException with the resource name of the first missing id. All
 * nine text fields are typed as TextView, so any TextView subclass in the layout satisfies the
 * assignment.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemCheckOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like the other eight text fields, this is set once in the constructor and is never null on a
   * binding returned by bind.
   */
  @NonNull
  public final TextView tvBillingStaff;

  @NonNull
  public final TextView tvBillingTime;

  @NonNull
  public final TextView tvCheckoutStaff;

  @NonNull
  public final TextView tvCheckoutTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvTotal;

  private ItemCheckOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvBillingStaff, @NonNull TextView tvBillingTime,
      @NonNull TextView tvCheckoutStaff, @NonNull TextView tvCheckoutTime,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderType,
      @NonNull TextView tvPayWay, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvBillingStaff = tvBillingStaff;
    this.tvBillingTime = tvBillingTime;
    this.tvCheckoutStaff = tvCheckoutStaff;
    this.tvCheckoutTime = tvCheckoutTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
    this.tvPayWay = tvPayWay;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat that bind received.
    return rootView;
  }

  @NonNull
  public static ItemCheckOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is controlled solely by the addView below. parent
    // still supplies layout params when present.
    View root = inflater.inflate(R.layout.item_check_order, parent, false);
    // A true attachToParent with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, because the constructor call casts it.
   */
  @NonNull
  public static ItemCheckOrderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the shared missing-view error below.
    int id;
    missingId: {
      // The first lookup to return null ends the block. Later ids are not checked, so only one
      // missing view is reported per call.
      id = R.id.tv_billing_staff;
      TextView tvBillingStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingStaff == null) {
        break missingId;
      }

      id = R.id.tv_billing_time;
      TextView tvBillingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTime == null) {
        break missingId;
      }

      id = R.id.tv_checkout_staff;
      TextView tvCheckoutStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutStaff == null) {
        break missingId;
      }

      id = R.id.tv_checkout_time;
      TextView tvCheckoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ItemCheckOrderBinding((LinearLayoutCompat) rootView, tvBillingStaff, tvBillingTime,
          tvCheckoutStaff, tvCheckoutTime, tvOrderNo, tvOrderStatus, tvOrderType, tvPayWay,
          tvTotal);
    }
    // Example: if tv_billing_staff through tv_order_type are found but tv_pay_way is absent, id is
    // R.id.tv_pay_way and the message ends with package:id/tv_pay_way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
