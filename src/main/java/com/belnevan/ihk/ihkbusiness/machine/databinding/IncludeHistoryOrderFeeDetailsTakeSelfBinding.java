/*
 * Gives typed access to the child views of the include_history_order_fee_details_take_self layout,
 * a variant that has dtvPackingFee and groupShopFeeArea where the dine-in binding has service, tea
 * and person-number views. Inflation and binding follow the same path: inflate builds the tree,
 * then bind resolves seventeen required children by id in a fixed order, throwing on the first one
 * absent. Only a fully resolved set reaches the private constructor, so every field is final and
 * non-null for the object's life.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.DescTextView;
import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * Callers get instances only through inflate or bind. Code written against ViewBinding can use
 * getRoot() without knowing this concrete type.
 */
public final class IncludeHistoryOrderFeeDetailsTakeSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DescTextView dtvBillingDetails;

  @NonNull
  public final DescTextView dtvCoupon;

  @NonNull
  public final DescTextView dtvMemberDiscount;

  @NonNull
  public final DescTextView dtvMemberNumber;

  @NonNull
  public final DescTextView dtvMemberVouchers;

  @NonNull
  public final DescTextView dtvPackingFee;

  @NonNull
  public final DescTextView dtvShopDiscount;

  @NonNull
  public final DescTextView dtvSubTotalShopFee;

  @NonNull
  public final DescTextView dtvTotal;

  @NonNull
  public final DescTextView dtvTotalNow;

  @NonNull
  public final DescTextView dtvWipeZero;

  /**
   * There are two Groups here. Setting visibility on either one applies it to all the views that
   * Group references in the layout. The two can be toggled independently, for example to hide one
   * area while the other stays shown.
   */
  @NonNull
  public final Group groupBillingDetails;

  @NonNull
  public final Group groupShopFeeArea;

  @NonNull
  public final LinearLayoutCompat llMerchantCharges;

  @NonNull
  public final AppCompatTextView tvNegativeTips;

  @NonNull
  public final AppCompatTextView tvTitleFeeDetails;

  /**
   * Held only as View, so callers needing a subtype must cast it themselves.
   */
  @NonNull
  public final View vBillingDetails;

  private IncludeHistoryOrderFeeDetailsTakeSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull DescTextView dtvBillingDetails, @NonNull DescTextView dtvCoupon,
      @NonNull DescTextView dtvMemberDiscount, @NonNull DescTextView dtvMemberNumber,
      @NonNull DescTextView dtvMemberVouchers, @NonNull DescTextView dtvPackingFee,
      @NonNull DescTextView dtvShopDiscount, @NonNull DescTextView dtvSubTotalShopFee,
      @NonNull DescTextView dtvTotal, @NonNull DescTextView dtvTotalNow,
      @NonNull DescTextView dtvWipeZero, @NonNull Group groupBillingDetails,
      @NonNull Group groupShopFeeArea, @NonNull LinearLayoutCompat llMerchantCharges,
      @NonNull AppCompatTextView tvNegativeTips, @NonNull AppCompatTextView tvTitleFeeDetails,
      @NonNull View vBillingDetails) {
    this.rootView = rootView;
    this.dtvBillingDetails = dtvBillingDetails;
    this.dtvCoupon = dtvCoupon;
    this.dtvMemberDiscount = dtvMemberDiscount;
    this.dtvMemberNumber = dtvMemberNumber;
    this.dtvMemberVouchers = dtvMemberVouchers;
    this.dtvPackingFee = dtvPackingFee;
    this.dtvShopDiscount = dtvShopDiscount;
    this.dtvSubTotalShopFee = dtvSubTotalShopFee;
    this.dtvTotal = dtvTotal;
    this.dtvTotalNow = dtvTotalNow;
    this.dtvWipeZero = dtvWipeZero;
    this.groupBillingDetails = groupBillingDetails;
    this.groupShopFeeArea = groupShopFeeArea;
    this.llMerchantCharges = llMerchantCharges;
    this.tvNegativeTips = tvNegativeTips;
    this.tvTitleFeeDetails = tvTitleFeeDetails;
    this.vBillingDetails = vBillingDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeSelfBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent. The root is inflated without parent-derived layout params and
    // left detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeSelfBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root, not parent. Any
    // given parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.include_history_order_fee_details_take_self, parent, false);
    // This attaches the root manually. parent must not be null on this path, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id throws from here, so a bad layout surfaces at creation
    // time.
    return bind(root);
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeSelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it still holds the id that failed. With
    // dtv_coupon and dtv_total both missing, for instance, only dtv_coupon is reported because it
    // is checked first.
    missingId: {
      id = R.id.dtv_billing_details;
      // The search covers rootView's descendants only. It yields null for a root that is not a
      // ViewGroup, so such a root ends at this first check. A matching id on a view of another
      // type throws ClassCastException at this assignment rather than breaking out.
      DescTextView dtvBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (dtvBillingDetails == null) {
        break missingId;
      }

      id = R.id.dtv_coupon;
      DescTextView dtvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (dtvCoupon == null) {
        break missingId;
      }

      id = R.id.dtv_member_discount;
      DescTextView dtvMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dtvMemberDiscount == null) {
        break missingId;
      }

      id = R.id.dtv_member_number;
      DescTextView dtvMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (dtvMemberNumber == null) {
        break missingId;
      }

      id = R.id.dtv_member_vouchers;
      DescTextView dtvMemberVouchers = ViewBindings.findChildViewById(rootView, id);
      if (dtvMemberVouchers == null) {
        break missingId;
      }

      id = R.id.dtv_packing_fee;
      DescTextView dtvPackingFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvPackingFee == null) {
        break missingId;
      }

      id = R.id.dtv_shop_discount;
      DescTextView dtvShopDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dtvShopDiscount == null) {
        break missingId;
      }

      id = R.id.dtv_sub_total_shop_fee;
      DescTextView dtvSubTotalShopFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvSubTotalShopFee == null) {
        break missingId;
      }

      id = R.id.dtv_total;
      DescTextView dtvTotal = ViewBindings.findChildViewById(rootView, id);
      if (dtvTotal == null) {
        break missingId;
      }

      id = R.id.dtv_total_now;
      DescTextView dtvTotalNow = ViewBindings.findChildViewById(rootView, id);
      if (dtvTotalNow == null) {
        break missingId;
      }

      id = R.id.dtv_wipe_zero;
      DescTextView dtvWipeZero = ViewBindings.findChildViewById(rootView, id);
      if (dtvWipeZero == null) {
        break missingId;
      }

      id = R.id.group_billing_details;
      Group groupBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupBillingDetails == null) {
        break missingId;
      }

      id = R.id.group_shop_fee_area;
      Group groupShopFeeArea = ViewBindings.findChildViewById(rootView, id);
      if (groupShopFeeArea == null) {
        break missingId;
      }

      id = R.id.ll_merchant_charges;
      LinearLayoutCompat llMerchantCharges = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantCharges == null) {
        break missingId;
      }

      id = R.id.tv_negative_tips;
      AppCompatTextView tvNegativeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeTips == null) {
        break missingId;
      }

      id = R.id.tv_title_fee_details;
      AppCompatTextView tvTitleFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeeDetails == null) {
        break missingId;
      }

      id = R.id.v_billing_details;
      View vBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (vBillingDetails == null) {
        break missingId;
      }

      // Control gets here only when no lookup broke out. The cast fails with ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new IncludeHistoryOrderFeeDetailsTakeSelfBinding((ConstraintLayout) rootView,
          dtvBillingDetails, dtvCoupon, dtvMemberDiscount, dtvMemberNumber, dtvMemberVouchers,
          dtvPackingFee, dtvShopDiscount, dtvSubTotalShopFee, dtvTotal, dtvTotalNow, dtvWipeZero,
          groupBillingDetails, groupShopFeeArea, llMerchantCharges, tvNegativeTips, tvTitleFeeDetails,
          vBillingDetails);
    }
    // The int id is converted to its readable resource name, so the message identifies the view by
    // a name ending in id/ and its entry, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Failure is always this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
