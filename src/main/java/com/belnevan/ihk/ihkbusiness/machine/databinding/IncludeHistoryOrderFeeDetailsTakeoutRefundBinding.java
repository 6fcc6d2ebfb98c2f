/*
 * Binds the takeout refund fee-details layout to typed, final fields so callers reach each child
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up sixteen children by id in a fixed order and builds the object only when every one
 * is found. The first absent child ends the lookup and becomes a NullPointerException naming that
 * id, so a partly filled binding is never returned.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class IncludeHistoryOrderFeeDetailsTakeoutRefundBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and handed out through getRoot so callers can add or
   * remove the whole layout as one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HistoryOrderBarCodeView barCodeView;

  /**
   * Each public child field is filled by bind from the view with the matching id and is never null
   * once the object exists.
   */
  @NonNull
  public final DescTextView dtvCoupon;

  @NonNull
  public final DescTextView dtvDeliveryFeeRealIncome;

  @NonNull
  public final DescTextView dtvDeliveryFeeRealIncomeSubAdvance;

  @NonNull
  public final DescTextView dtvDeliveryFeeRealIncomeSubDiscount;

  @NonNull
  public final DescTextView dtvMemberDiscount;

  @NonNull
  public final DescTextView dtvMemberVouchers;

  @NonNull
  public final DescTextView dtvOrderOffsetFeeShopArea;

  @NonNull
  public final DescTextView dtvPackingFee;

  @NonNull
  public final DescTextView dtvSubTotalShopFee;

  @NonNull
  public final DescTextView dtvTotal;

  @NonNull
  public final HistoryOrderInvoiceSwitch invoiceSwitch;

  @NonNull
  public final LinearLayoutCompat llMerchantCharges;

  @NonNull
  public final TextView tvClaimsInfo;

  @NonNull
  public final AppCompatTextView tvNegativeTips;

  @NonNull
  public final AppCompatTextView tvTitleFeeDetails;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without checks of its own.
   */
  private IncludeHistoryOrderFeeDetailsTakeoutRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull HistoryOrderBarCodeView barCodeView, @NonNull DescTextView dtvCoupon,
      @NonNull DescTextView dtvDeliveryFeeRealIncome,
      @NonNull DescTextView dtvDeliveryFeeRealIncomeSubAdvance,
      @NonNull DescTextView dtvDeliveryFeeRealIncomeSubDiscount,
      @NonNull DescTextView dtvMemberDiscount, @NonNull DescTextView dtvMemberVouchers,
      @NonNull DescTextView dtvOrderOffsetFeeShopArea, @NonNull DescTextView dtvPackingFee,
      @NonNull DescTextView dtvSubTotalShopFee, @NonNull DescTextView dtvTotal,
      @NonNull HistoryOrderInvoiceSwitch invoiceSwitch,
      @NonNull LinearLayoutCompat llMerchantCharges, @NonNull TextView tvClaimsInfo,
      @NonNull AppCompatTextView tvNegativeTips, @NonNull AppCompatTextView tvTitleFeeDetails) {
    this.rootView = rootView;
    this.barCodeView = barCodeView;
    this.dtvCoupon = dtvCoupon;
    this.dtvDeliveryFeeRealIncome = dtvDeliveryFeeRealIncome;
    this.dtvDeliveryFeeRealIncomeSubAdvance = dtvDeliveryFeeRealIncomeSubAdvance;
    this.dtvDeliveryFeeRealIncomeSubDiscount = dtvDeliveryFeeRealIncomeSubDiscount;
    this.dtvMemberDiscount = dtvMemberDiscount;
    this.dtvMemberVouchers = dtvMemberVouchers;
    this.dtvOrderOffsetFeeShopArea = dtvOrderOffsetFeeShopArea;
    this.dtvPackingFee = dtvPackingFee;
    this.dtvSubTotalShopFee = dtvSubTotalShopFee;
    this.dtvTotal = dtvTotal;
    this.invoiceSwitch = invoiceSwitch;
    this.llMerchantCharges = llMerchantCharges;
    this.tvClaimsInfo = tvClaimsInfo;
    this.tvNegativeTips = tvNegativeTips;
    this.tvTitleFeeDetails = tvTitleFeeDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same reference that bind received, so it is the view the inflate methods
    // produced.
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root attributes are not resolved against any container and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutRefundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutRefundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it; false
    // keeps the returned view as the layout's own top view rather than the parent, and attaching
    // is done by the next step.
    View root = inflater.inflate(R.layout.include_history_order_fee_details_takeout_refund, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in turn, keeping the current id in a local that outlives the
   * labelled block, and reaches the throw below only by breaking out of it.
   */
  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutRefundBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, so the error can name it.
    int id;
    // Checks run only after all earlier ones pass, so the order decides what is reported: if both
    // dtv_coupon and dtv_total are absent, the error names dtv_coupon because it is checked first.
    missingId: {
      id = R.id.bar_code_view;
      HistoryOrderBarCodeView barCodeView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeView == null) {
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

      id = R.id.tv_claims_info;
      TextView tvClaimsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimsInfo == null) {
        break missingId;
      }

      id = R.id.tv_negative_tips;
      AppCompatTextView tvNegativeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeTips == null) {
        break missingId;
      }

      // Last check; getting past it means all sixteen children were found.
      id = R.id.tv_title_fee_details;
      AppCompatTextView tvTitleFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeeDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout,
      // even when every child was found.
      return new IncludeHistoryOrderFeeDetailsTakeoutRefundBinding((ConstraintLayout) rootView,
          barCodeView, dtvCoupon, dtvDeliveryFeeRealIncome, dtvDeliveryFeeRealIncomeSubAdvance,
          dtvDeliveryFeeRealIncomeSubDiscount, dtvMemberDiscount, dtvMemberVouchers,
          dtvOrderOffsetFeeShopArea, dtvPackingFee, dtvSubTotalShopFee, dtvTotal, invoiceSwitch,
          llMerchantCharges, tvClaimsInfo, tvNegativeTips, tvTitleFeeDetails);
    }
    // getResourceName gives the full package:type/entry name, so an absent dtv_total yields a
    // message ending in id/dtv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
