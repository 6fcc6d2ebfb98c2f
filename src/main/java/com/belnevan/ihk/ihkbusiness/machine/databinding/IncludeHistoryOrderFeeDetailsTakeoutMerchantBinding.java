/*
 * Binds the takeout fee-details layout include_history_order_fee_details_takeout_merchant to 19
 * typed, non-null view fields, the same set of fields and ids as
 * IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding, but against a different layout
 * resource. Both inflate overloads end in bind, which can also be called directly with a root
 * inflated elsewhere. bind looks up each child id in a fixed order, throws on the first one it
 * cannot find, and only then builds the instance. After that, the object just exposes the final
 * references and the root through getRoot.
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

public final class IncludeHistoryOrderFeeDetailsTakeoutMerchantBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the parent view of all the public fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HistoryOrderBarCodeView barCodeView;

  /**
   * bind resolves each DescTextView field from the snake-case form of its name, for example
   * dtvRealIncome from R.id.dtv_real_income.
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
   * These are layout containers; bind only checks that they are present, and their children are
   * not bound here.
   */
  @NonNull
  public final LinearLayoutCompat llMerchantCharges;

  @NonNull
  public final LinearLayoutCompat llPlatformFee;

  @NonNull
  public final AppCompatTextView tvNegativeTips;

  @NonNull
  public final AppCompatTextView tvTitleFeeDetails;

  /**
   * Reachable only from bind, after every view was found, so no field is ever null.
   */
  private IncludeHistoryOrderFeeDetailsTakeoutMerchantBinding(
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
   * Returns the ConstraintLayout that bind was given. Add this, not any single field, to a parent
   * to display the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The XML layout params of the root are
   * then not resolved against any container.
   */
  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutMerchantBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutMerchantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself; with true, it
    // would return parent, and the ConstraintLayout cast in bind would no longer apply to the
    // layout.
    View root = inflater.inflate(R.layout.include_history_order_fee_details_takeout_merchant, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any root that is a ConstraintLayout and contains all 19 ids, whether it came from
   * inflate or from an include in a larger layout.
   */
  @NonNull
  public static IncludeHistoryOrderFeeDetailsTakeoutMerchantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break below exits this labeled block with id still holding the id that failed. The
    // return inside the block is the only path that skips the throw.
    missingId: {
      id = R.id.bar_code_view;
      // Returns null when no view below rootView has this id; a match of the wrong class throws
      // ClassCastException at this assignment instead.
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

      // Runs only after all 19 lookups returned non-null; a root that is not a ConstraintLayout
      // fails at this cast.
      return new IncludeHistoryOrderFeeDetailsTakeoutMerchantBinding((ConstraintLayout) rootView,
          barCodeView, dtvBillingDetails, dtvCoupon, dtvDeliveryFeeRealIncome,
          dtvDeliveryFeeRealIncomeSubAdvance, dtvDeliveryFeeRealIncomeSubDiscount,
          dtvDeliveryFeeReturn, dtvMemberDiscount, dtvMemberVouchers, dtvOrderOffsetFeeShopArea,
          dtvPackingFee, dtvRealIncome, dtvSubTotalShopFee, dtvTotal, invoiceSwitch,
          llMerchantCharges, llPlatformFee, tvNegativeTips, tvTitleFeeDetails);
    }
    // Converts the failing numeric id back to its resource name, so a missing tv_negative_tips is
    // reported as a name ending in id/tv_negative_tips rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named; fixing it may reveal the next absent id
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
