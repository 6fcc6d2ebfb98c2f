/*
 * Binds the item_member_consumption_info layout's views to typed fields, so a caller can fill in
 * an order row without looking views up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up eight TextViews by id and stores them, with the root, in
 * an immutable holder. bind fails fast: the first id it cannot find stops the lookups and is
 * reported by resource name in a NullPointerException, so a mismatch between the layout and this
 * class shows up as soon as the row is bound.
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

public final class ItemMemberConsumptionInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot; bind casts it to LinearLayoutCompat,
   * so a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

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
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvTotal;

  private ItemMemberConsumptionInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvBillingStaff, @NonNull TextView tvBillingTime,
      @NonNull TextView tvCheckoutStaff, @NonNull TextView tvCheckoutTime,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderType, @NonNull TextView tvPayWay,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvBillingStaff = tvBillingStaff;
    this.tvBillingTime = tvBillingTime;
    this.tvCheckoutStaff = tvCheckoutStaff;
    this.tvCheckoutTime = tvCheckoutTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderType = tvOrderType;
    this.tvPayWay = tvPayWay;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberConsumptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberConsumptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment off lets the inflater take layout params from the
    // parent without adding the view; attachment, if wanted, happens just below.
    View root = inflater.inflate(R.layout.item_member_consumption_info, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberConsumptionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still holds the id that was
      // not found; with tv_billing_staff present and tv_billing_time absent, the error names
      // tv_billing_time.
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

      return new ItemMemberConsumptionInfoBinding((LinearLayoutCompat) rootView, tvBillingStaff,
          tvBillingTime, tvCheckoutStaff, tvCheckoutTime, tvOrderNo, tvOrderType, tvPayWay, tvTotal);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
