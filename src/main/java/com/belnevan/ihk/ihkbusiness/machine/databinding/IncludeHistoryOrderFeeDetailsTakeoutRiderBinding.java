/*
 * Binds the takeout rider fee-details layout to typed, final fields so callers reach each child
 * without their own lookups. Both inflate overloads build the view tree from the rider layout
 * resource and pass its root to bind. bind looks up twenty-two children by id, in the order they
 * are declared, and builds the object only when every one is found. The first absent child ends
 * the lookup and becomes a NullPointerException naming that id, so a partly filled binding is
 * never returned. The layout's top view must be a ConstraintLayout, as bind casts it before
 * calling the constructor.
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

public final class IncludeHistoryOrderFeeDetailsTakeoutRiderBinding implements ViewBinding {
  /**
   * The top view of the layout, private and handed out through getRoot so the whole layout can be
   * added or removed as one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public child field is assigned once, from the view bind found for the matching id, and
   * is never null once the object exists.
   */
  @NonNull
  public final HistoryOrderBarCodeView barCodeView;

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
  public final DescTextView dtvDeliveryFeeReturnAdvance;

  @NonNull
  public final DescTextView dtvDeliveryFeeReturnReal;

  @NonNull
  public final DescTextView dtvMemberDiscount;

  @NonNull
  public final DescTextView dtvMemberVouchers;

  @NonNull
  public final DescTextView dtvOrderOffsetFeeShopArea;

  @NonNull
  public final DescTextView dtvPackingFee;

  @NonNull
  public final DescTextView dtvPlatformDeliveryFee;

  @NonNull
  public final DescTextView dtvRealIncome;

  @NonNull
  public final DescTextView dtvSubTotalShopFee;

  @NonNull
  public final DescTextView dtvTotal;

  @NonNull
  public final HistoryOrderInvoiceSwitch invoiceSwitch;

  @NonNull
  public final LinearLayoutCompat llMerchantCharges;

  @NonNull
  public final LinearLayoutCompat llPlatformFee;

  @NonNull
  public final AppCompatTextView tvNegativeTips;

  @NonNull
  public final AppCompatTextView tvTitleFeeDetails;

  /**
   * Private, so the only way in is bind, which has already proved all twenty-two children
   * non-null; the constructor just stores the references.
   */
  private IncludeHistoryOrderFeeDetailsTakeoutRiderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HistoryOrderBarCodeView barCodeView, @NonNull DescTextView dtvBillingDetails,
      @NonNull DescTextView dtvCoupon, @NonNull DescTextView dtvDeliveryFeeRealIncome,
      @NonNull DescTextView dtvDeliveryFeeRealIncomeSubAdvance,
      @NonNull DescTextView dtvDeliveryFeeRealIncomeSubDiscount,
      @NonNull DescTextView dtvDeliveryFeeReturn, @NonNull DescTextView dtvDeliveryFeeReturnAdvance,
      @NonNull DescTextView dtvDeliveryFeeReturnReal, @NonNull DescTextView dtvMemberDiscount,
      @NonNull DescTextView dtvMemberVouchers, @NonNull DescTextView dtvOrderOffsetFeeShopArea,
      @NonNull DescTextView dtvPackingFee, @NonNull DescTextView dtvPlatformDeliveryFee,
      @NonNull DescTextView dtvRealIncome, @NonNull DescTextView dtvSubTotalShopFee,
      @NonNull DescTextView dtvTotal, @NonNull HistoryOrderInvoiceSwitch invoiceSwitch,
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
    this.dtvDeliveryFeeReturnAdvance = dtvDeliveryFeeReturnAdvance;
    this.dtvDeliveryFeeReturnReal = dtvDeliveryFeeReturnReal;
    this.dtvMemberDiscount = dtvMemberDiscount;
    this.dtvMemberVouchers = dtvMemberVouchers;
    this.dtvOrderOffsetFeeShopArea = dtvOrderOffsetFeeShopArea;
    this.dtvPackingFee = dtvPackingFee;
    this.dtvPlatformDeliveryFee = dtvPlatformDeliveryFee;
    this.dtvRealIncome = dtvRealIncome;
    this.dtvSubTotalShopFee = dtvSubTotalShopFee;
    this.dtvTotal = dtvTotal;
    this.invoiceSwitch = invoiceSwitch;
    this.llMerchantCharges = llMerchantCharges;
    this.llPlatformFee = llPlatformFee;
    this.tvNegativeTips = tvNegativeTips;
    this.tvTitleFeeDetails = tvTitleFeeDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same reference bind received, which is the view the inflate methods produced.
    return rootView;
  }

  /**
   * With no parent the root's layout attributes are not resolved against any container, and the
   * view stays unattached until the caller places it.
   */
  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutRiderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutRiderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout parameters; false keeps the returned view
    // as the layout's top view instead of the parent, and the optional attach happens below.
    View root = inflater.inflate(R.layout.include_history_order_fee_details_takeout_rider, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflating fails exactly as bind does when a child id is
    // absent.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed sequence, storing each in a local that survives the labelled
   * block so the throw below can name the one that failed.
   */
  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutRiderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, so the error can name it.
    int id;
    // Leaving this block by break means a child was absent; finishing it normally returns the
    // binding, so the code after it runs only on failure.
    missingId: {
      id = R.id.bar_code_view;
      HistoryOrderBarCodeView barCodeView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeView == null) {
        break missingId;
      }

      // Checked second, right after the bar code view; if dtv_billing_details and dtv_real_income
      // are both absent, the message names dtv_billing_details because the walk stops at the first
      // gap.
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

      id = R.id.dtv_delivery_fee_return_advance;
      DescTextView dtvDeliveryFeeReturnAdvance = ViewBindings.findChildViewById(rootView, id);
      if (dtvDeliveryFeeReturnAdvance == null) {
        break missingId;
      }

      id = R.id.dtv_delivery_fee_return_real;
      DescTextView dtvDeliveryFeeReturnReal = ViewBindings.findChildViewById(rootView, id);
      if (dtvDeliveryFeeReturnReal == null) {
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

      id = R.id.dtv_platform_delivery_fee;
      DescTextView dtvPlatformDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvPlatformDeliveryFee == null) {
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

      // Besides the merchant-charges container, this layout also needs a platform-fee container;
      // without it bind fails even if all the text views exist.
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

      // Last check; getting past it means all twenty-two children were found.
      id = R.id.tv_title_fee_details;
      AppCompatTextView tvTitleFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeeDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout, even when
      // every child lookup succeeded.
      return new IncludeHistoryOrderFeeDetailsTakeoutRiderBinding((ConstraintLayout) rootView,
          barCodeView, dtvBillingDetails, dtvCoupon, dtvDeliveryFeeRealIncome,
          dtvDeliveryFeeRealIncomeSubAdvance, dtvDeliveryFeeRealIncomeSubDiscount,
          dtvDeliveryFeeReturn, dtvDeliveryFeeReturnAdvance, dtvDeliveryFeeReturnReal,
          dtvMemberDiscount, dtvMemberVouchers, dtvOrderOffsetFeeShopArea, dtvPackingFee,
          dtvPlatformDeliveryFee, dtvRealIncome, dtvSubTotalShopFee, dtvTotal, invoiceSwitch,
          llMerchantCharges, llPlatformFee, tvNegativeTips, tvTitleFeeDetails);
    }
    // getResourceName returns the full package:type/entry name, so an absent ll_platform_fee gives
    // a message ending in id/ll_platform_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
