/*
 * Holds typed, non-null references to the 19 child views of the takeout fee-details layout for a
 * history order, so callers can fill them without repeated lookups. A view tree reaches an
 * instance in one of two ways: inflate builds it from
 * include_history_order_fee_details_takeout_merchant_abnormal and passes the root to bind, or a
 * caller passes an already inflated root straight to bind. bind resolves every id in a fixed order
 * and only then calls the private constructor, so an instance never exists with a missing view.
 * The only state kept is the final view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.DescTextView;
import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.HistoryOrderBarCodeView;
import com.belnevan.ihk.ihkbusiness.machine.view.HistoryOrderInvoiceSwitch;

public final class IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HistoryOrderBarCodeView barCodeView;

  /**
   * Each of the thirteen DescTextView fields is resolved by bind from the id with the same name in
   * snake case, for example dtvPackingFee from R.id.dtv_packing_fee.
   */
  @NonNull
  public final DescTextView dtvBillingDetails;

  @NonNull
  public final DescTextView dtvCoupon;

  @NonNull
  public final DescTextView dtvDeliveryFeeRealIncome;

  @NonNull
  public final DescTextView dtvDeliveryFeeRealIncomeSubAdvance;

  @NonNull
  public final DescTextView dtvDeliveryFeeRealIncomeSubDiscount;

  @NonNull
  public final DescTextView dtvDeliveryFeeReturn;

  @NonNull
  public final DescTextView dtvMemberDiscount;

  @NonNull
  public final DescTextView dtvMemberVouchers;

  @NonNull
  public final DescTextView dtvOrderOffsetFeeShopArea;

  @NonNull
  public final DescTextView dtvPackingFee;

  @NonNull
  public final DescTextView dtvRealIncome;

  @NonNull
  public final DescTextView dtvSubTotalShopFee;

  @NonNull
  public final DescTextView dtvTotal;

  @NonNull
  public final HistoryOrderInvoiceSwitch invoiceSwitch;

  /**
   * These two fields are containers rather than single text views; bind only checks that they
   * exist and keeps no references to their children.
   */
  @NonNull
  public final LinearLayoutCompat llMerchantCharges;

  @NonNull
  public final LinearLayoutCompat llPlatformFee;

  @NonNull
  public final AppCompatTextView tvNegativeTips;

  @NonNull
  public final AppCompatTextView tvTitleFeeDetails;

  private IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding(
      @NonNull ConstraintLayout rootView, @NonNull HistoryOrderBarCodeView barCodeView,
      @NonNull DescTextView dtvBillingDetails, @NonNull DescTextView dtvCoupon,
      @NonNull DescTextView dtvDeliveryFeeRealIncome,
      @NonNull DescTextView dtvDeliveryFeeRealIncomeSubAdvance,
      @NonNull DescTextView dtvDeliveryFeeRealIncomeSubDiscount,
      @NonNull DescTextView dtvDeliveryFeeReturn, @NonNull DescTextView dtvMemberDiscount,
      @NonNull DescTextView dtvMemberVouchers, @NonNull DescTextView dtvOrderOffsetFeeShopArea,
      @NonNull DescTextView dtvPackingFee, @NonNull DescTextView dtvRealIncome,
      @NonNull DescTextView dtvSubTotalShopFee, @NonNull DescTextView dtvTotal,
      @NonNull HistoryOrderInvoiceSwitch invoiceSwitch,
      @NonNull LinearLayoutCompat llMerchantCharges, @NonNull LinearLayoutCompat llPlatformFee,
      @NonNull AppCompatTextView tvNegativeTips, @NonNull AppCompatTextView tvTitleFeeDetails) {
    this.rootView = rootView;
    this.barCodeView = barCodeView;
    this.dtvBillingDetails = dtvBillingDetails;
    this.dtvCoupon = dtvCoupon;
    this.dtvDeliveryFeeRealIncome = dtvDeliveryFeeRealIncome;
    this.dtvDeliveryFeeRealIncomeSubAdvance = dtvDeliveryFeeRealIncomeSubAdvance;
    this.dtvDeliveryFeeRealIncomeSubDiscount = dtvDeliveryFeeRealIncomeSubDiscount;
    this.dtvDeliveryFeeReturn = dtvDeliveryFeeReturn;
    this.dtvMemberDiscount = dtvMemberDiscount;
    this.dtvMemberVouchers = dtvMemberVouchers;
    this.dtvOrderOffsetFeeShopArea = dtvOrderOffsetFeeShopArea;
    this.dtvPackingFee = dtvPackingFee;
    this.dtvRealIncome = dtvRealIncome;
    this.dtvSubTotalShopFee = dtvSubTotalShopFee;
    this.dtvTotal = dtvTotal;
    this.invoiceSwitch = invoiceSwitch;
    this.llMerchantCharges = llMerchantCharges;
    this.llPlatformFee = llPlatformFee;
    this.tvNegativeTips = tvNegativeTips;
    this.tvTitleFeeDetails = tvTitleFeeDetails;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so attaching it to a window or parent
   * shows every view held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the caller must attach the result itself.
   */
  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout's own root rather than
    // parent; bind needs that root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.include_history_order_fee_details_takeout_merchant_abnormal, parent, false);
    // Attaching is done by hand after inflation. A caller that passes true must also pass a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example through an include tag. The root must be a
   * ConstraintLayout containing all 19 required ids, or this throws.
   */
  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup a single exit: each break leaves id set to the
    // id that just failed, and the code after the block turns it into an error.
    missingId: {
      id = R.id.bar_code_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent. A view with the right id but the wrong class fails at this typed
      // assignment with ClassCastException rather than returning null.
      HistoryOrderBarCodeView barCodeView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeView == null) {
        break missingId;
      }

      id = R.id.dtv_billing_details;
      DescTextView dtvBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (dtvBillingDetails == null) {
        break missingId;
      }

      id = R.id.dtv_coupon;
      DescTextView dtvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (dtvCoupon == null) {
        break missingId;
      }

      id = R.id.dtv_delivery_fee_real_income;
      DescTextView dtvDeliveryFeeRealIncome = ViewBindings.findChildViewById(rootView, id);
      if (dtvDeliveryFeeRealIncome == null) {
        break missingId;
      }

      id = R.id.dtv_delivery_fee_real_income_sub_advance;
      DescTextView dtvDeliveryFeeRealIncomeSubAdvance = ViewBindings.findChildViewById(rootView, id);
      if (dtvDeliveryFeeRealIncomeSubAdvance == null) {
        break missingId;
      }

      id = R.id.dtv_delivery_fee_real_income_sub_discount;
      DescTextView dtvDeliveryFeeRealIncomeSubDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dtvDeliveryFeeRealIncomeSubDiscount == null) {
        break missingId;
      }

      id = R.id.dtv_delivery_fee_return;
      DescTextView dtvDeliveryFeeReturn = ViewBindings.findChildViewById(rootView, id);
      if (dtvDeliveryFeeReturn == null) {
        break missingId;
      }

      id = R.id.dtv_member_discount;
      DescTextView dtvMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dtvMemberDiscount == null) {
        break missingId;
      }

      id = R.id.dtv_member_vouchers;
      DescTextView dtvMemberVouchers = ViewBindings.findChildViewById(rootView, id);
      if (dtvMemberVouchers == null) {
        break missingId;
      }

      id = R.id.dtv_order_offset_fee_shop_area;
      DescTextView dtvOrderOffsetFeeShopArea = ViewBindings.findChildViewById(rootView, id);
      if (dtvOrderOffsetFeeShopArea == null) {
        break missingId;
      }

      id = R.id.dtv_packing_fee;
      DescTextView dtvPackingFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvPackingFee == null) {
        break missingId;
      }

      id = R.id.dtv_real_income;
      DescTextView dtvRealIncome = ViewBindings.findChildViewById(rootView, id);
      if (dtvRealIncome == null) {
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

      id = R.id.invoice_switch;
      HistoryOrderInvoiceSwitch invoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSwitch == null) {
        break missingId;
      }

      id = R.id.ll_merchant_charges;
      LinearLayoutCompat llMerchantCharges = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantCharges == null) {
        break missingId;
      }

      id = R.id.ll_platform_fee;
      LinearLayoutCompat llPlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (llPlatformFee == null) {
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

      // Reached only when all 19 lookups succeeded. The cast fails if the layout root is not a
      // ConstraintLayout.
      return new IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding((ConstraintLayout) rootView,
          barCodeView, dtvBillingDetails, dtvCoupon, dtvDeliveryFeeRealIncome,
          dtvDeliveryFeeRealIncomeSubAdvance, dtvDeliveryFeeRealIncomeSubDiscount,
          dtvDeliveryFeeReturn, dtvMemberDiscount, dtvMemberVouchers, dtvOrderOffsetFeeShopArea,
          dtvPackingFee, dtvRealIncome, dtvSubTotalShopFee, dtvTotal, invoiceSwitch,
          llMerchantCharges, llPlatformFee, tvNegativeTips, tvTitleFeeDetails);
    }
    // For example, if dtv_coupon is absent, the block is left with id equal to R.id.dtv_coupon,
    // and getResourceName gives a full resource name ending in id/dtv_coupon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one is reported even when later ids are
    // also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
