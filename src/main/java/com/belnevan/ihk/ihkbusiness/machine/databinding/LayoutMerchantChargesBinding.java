/*
 * Wraps the view tree of the layout_merchant_charges layout, whose root is a NestedScrollView, in
 * one object with a typed, final field for each child view that has an ID. Callers use one of the
 * inflate overloads or call bind directly on a view they already have. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up every child by resource ID in a
 * fixed order and either passes them all to the private constructor or throws, naming the first ID
 * it could not find. The fields are set once, so the binding keeps pointing at the views found
 * when bind ran; callers change text and visibility through the public fields and reach the root
 * through getRoot.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * Implements ViewBinding so code that only knows the interface can still get the root view. The
 * constructor is private, so bind and the inflate overloads are the only ways to get an instance,
 * and bind has already checked that every field is non-null.
 */
public final class LayoutMerchantChargesBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind fills it by casting the view it was given, so a
   * root that is not a NestedScrollView fails with ClassCastException, but only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only image view in the binding; every other leaf view here is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView barCodeIv;

  /**
   * A ConstraintLayout Group has no content of its own. Setting its visibility applies that
   * visibility to the views it references in the layout, so toggling barGroup changes several
   * views at once instead of one field at a time.
   */
  @NonNull
  public final Group barGroup;

  /**
   * Many amount fields come in pairs, a value view and a matching ...UnitTv view, such as couponTv
   * and couponUnitTv. Not all of them do: goodsCurrentPriceTv, subtotalTv, merchantChargesTv,
   * negativeNumberHintTv, payTradeNoTv and teaPersonTv have no unit partner here.
   */
  @NonNull
  public final AppCompatTextView couponTv;

  @NonNull
  public final AppCompatTextView couponUnitTv;

  @NonNull
  public final AppCompatTextView deliveryDiscountTv;

  @NonNull
  public final AppCompatTextView deliveryDiscountUnitTv;

  @NonNull
  public final Group deliveryFeeGroup;

  @NonNull
  public final AppCompatTextView deliveryFeeLegsTv;

  @NonNull
  public final AppCompatTextView deliveryFeeLegsUnitTv;

  /**
   * Container views with their own IDs. bind finds their children by searching from the root, not
   * from these containers, so moving a child between containers in the layout does not change how
   * it is bound.
   */
  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final Group differenceGroup;

  @NonNull
  public final Group estimatedIncomeGroup;

  @NonNull
  public final AppCompatTextView estimatedIncomeTv;

  @NonNull
  public final AppCompatTextView estimatedIncomeUnitTv;

  @NonNull
  public final AppCompatTextView estimatedShippingFeeTv;

  @NonNull
  public final AppCompatTextView estimatedShippingFeeUnitTv;

  @NonNull
  public final ConstraintLayout feeDetailLayout;

  @NonNull
  public final Group goodsCurrentPriceGroup;

  @NonNull
  public final AppCompatTextView goodsCurrentPriceTitleTv;

  @NonNull
  public final AppCompatTextView goodsCurrentPriceTv;

  @NonNull
  public final Group memberCouponGroup;

  @NonNull
  public final AppCompatTextView memberCouponTv;

  @NonNull
  public final AppCompatTextView memberCouponUnitTv;

  @NonNull
  public final Group memberDiscountGroup;

  @NonNull
  public final AppCompatTextView memberDiscountTv;

  @NonNull
  public final AppCompatTextView memberDiscountUnitTv;

  @NonNull
  public final Group memberNoGroup;

  @NonNull
  public final AppCompatTextView memberNoTv;

  @NonNull
  public final AppCompatTextView memberNoUnitTv;

  @NonNull
  public final AppCompatTextView merchantChargesTv;

  @NonNull
  public final AppCompatTextView merchantDiscountTv;

  @NonNull
  public final AppCompatTextView merchantDiscountUnitTv;

  @NonNull
  public final AppCompatTextView negativeNumberHintTv;

  /**
   * A separate view from tvPaidDeliveryFee, even though the names are close: this one is bound to
   * paid_delivery_fee_tv and the other to tv_paid_delivery_fee. Swapping them would compile but
   * would write to the wrong place on screen.
   */
  @NonNull
  public final Group paidDeliveryFeeGroup;

  @NonNull
  public final AppCompatTextView paidDeliveryFeeTv;

  @NonNull
  public final AppCompatTextView paidDeliveryFeeUnitTv;

  @NonNull
  public final AppCompatTextView payTradeNoTv;

  @NonNull
  public final AppCompatTextView platformDeliveryTv;

  @NonNull
  public final AppCompatTextView platformDeliveryUnitTv;

  @NonNull
  public final Group serviceFeeGroup;

  @NonNull
  public final AppCompatTextView serviceFeeTv;

  @NonNull
  public final AppCompatTextView serviceFeeUnitTv;

  /**
   * A title view kept apart from subtotalTv, so the label and the value can be changed separately.
   * goodsCurrentPriceTitleTv and goodsCurrentPriceTv are split the same way.
   */
  @NonNull
  public final AppCompatTextView subtotalTitleTv;

  @NonNull
  public final AppCompatTextView subtotalTv;

  @NonNull
  public final AppCompatTextView teaFeeTv;

  @NonNull
  public final AppCompatTextView teaFeeUnitTv;

  @NonNull
  public final AppCompatTextView teaPersonTv;

  @NonNull
  public final AppCompatTextView totalAmountTv;

  @NonNull
  public final AppCompatTextView totalAmountUnitTv;

  /**
   * Bound to R.id.tv_paid_delivery_fee, with tvPaidDeliveryFeeUnit as its unit partner. Both are
   * distinct from the paidDeliveryFee pair.
   */
  @NonNull
  public final AppCompatTextView tvPaidDeliveryFee;

  @NonNull
  public final AppCompatTextView tvPaidDeliveryFeeUnit;

  @NonNull
  public final AppCompatTextView userPlatformFeeTv;

  @NonNull
  public final AppCompatTextView userPlatformFeeUnitTv;

  @NonNull
  public final AppCompatTextView wipeZeroTv;

  @NonNull
  public final AppCompatTextView wipeZeroUnitTv;

  /**
   * The parameter order must match the argument list in bind exactly. Most of the parameters are
   * AppCompatTextView, so two of them swapped in either place still compile and silently bind a
   * field to the wrong view.
   */
  private LayoutMerchantChargesBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView barCodeIv, @NonNull Group barGroup, @NonNull AppCompatTextView couponTv,
      @NonNull AppCompatTextView couponUnitTv, @NonNull AppCompatTextView deliveryDiscountTv,
      @NonNull AppCompatTextView deliveryDiscountUnitTv, @NonNull Group deliveryFeeGroup,
      @NonNull AppCompatTextView deliveryFeeLegsTv, @NonNull AppCompatTextView deliveryFeeLegsUnitTv,
      @NonNull ConstraintLayout deliveryLayout, @NonNull Group differenceGroup,
      @NonNull Group estimatedIncomeGroup, @NonNull AppCompatTextView estimatedIncomeTv,
      @NonNull AppCompatTextView estimatedIncomeUnitTv,
      @NonNull AppCompatTextView estimatedShippingFeeTv,
      @NonNull AppCompatTextView estimatedShippingFeeUnitTv,
      @NonNull ConstraintLayout feeDetailLayout, @NonNull Group goodsCurrentPriceGroup,
      @NonNull AppCompatTextView goodsCurrentPriceTitleTv,
      @NonNull AppCompatTextView goodsCurrentPriceTv, @NonNull Group memberCouponGroup,
      @NonNull AppCompatTextView memberCouponTv, @NonNull AppCompatTextView memberCouponUnitTv,
      @NonNull Group memberDiscountGroup, @NonNull AppCompatTextView memberDiscountTv,
      @NonNull AppCompatTextView memberDiscountUnitTv, @NonNull Group memberNoGroup,
      @NonNull AppCompatTextView memberNoTv, @NonNull AppCompatTextView memberNoUnitTv,
      @NonNull AppCompatTextView merchantChargesTv, @NonNull AppCompatTextView merchantDiscountTv,
      @NonNull AppCompatTextView merchantDiscountUnitTv,
      @NonNull AppCompatTextView negativeNumberHintTv, @NonNull Group paidDeliveryFeeGroup,
      @NonNull AppCompatTextView paidDeliveryFeeTv, @NonNull AppCompatTextView paidDeliveryFeeUnitTv,
      @NonNull AppCompatTextView payTradeNoTv, @NonNull AppCompatTextView platformDeliveryTv,
      @NonNull AppCompatTextView platformDeliveryUnitTv, @NonNull Group serviceFeeGroup,
      @NonNull AppCompatTextView serviceFeeTv, @NonNull AppCompatTextView serviceFeeUnitTv,
      @NonNull AppCompatTextView subtotalTitleTv, @NonNull AppCompatTextView subtotalTv,
      @NonNull AppCompatTextView teaFeeTv, @NonNull AppCompatTextView teaFeeUnitTv,
      @NonNull AppCompatTextView teaPersonTv, @NonNull AppCompatTextView totalAmountTv,
      @NonNull AppCompatTextView totalAmountUnitTv, @NonNull AppCompatTextView tvPaidDeliveryFee,
      @NonNull AppCompatTextView tvPaidDeliveryFeeUnit,
      @NonNull AppCompatTextView userPlatformFeeTv, @NonNull AppCompatTextView userPlatformFeeUnitTv,
      @NonNull AppCompatTextView wipeZeroTv, @NonNull AppCompatTextView wipeZeroUnitTv) {
    // Each field is assigned once here and is final, so it cannot be pointed at another view
    // later; rebinding means calling bind again and getting a new object.
    this.rootView = rootView;
    this.barCodeIv = barCodeIv;
    this.barGroup = barGroup;
    this.couponTv = couponTv;
    this.couponUnitTv = couponUnitTv;
    this.deliveryDiscountTv = deliveryDiscountTv;
    this.deliveryDiscountUnitTv = deliveryDiscountUnitTv;
    this.deliveryFeeGroup = deliveryFeeGroup;
    this.deliveryFeeLegsTv = deliveryFeeLegsTv;
    this.deliveryFeeLegsUnitTv = deliveryFeeLegsUnitTv;
    this.deliveryLayout = deliveryLayout;
    this.differenceGroup = differenceGroup;
    this.estimatedIncomeGroup = estimatedIncomeGroup;
    this.estimatedIncomeTv = estimatedIncomeTv;
    this.estimatedIncomeUnitTv = estimatedIncomeUnitTv;
    this.estimatedShippingFeeTv = estimatedShippingFeeTv;
    this.estimatedShippingFeeUnitTv = estimatedShippingFeeUnitTv;
    this.feeDetailLayout = feeDetailLayout;
    this.goodsCurrentPriceGroup = goodsCurrentPriceGroup;
    this.goodsCurrentPriceTitleTv = goodsCurrentPriceTitleTv;
    this.goodsCurrentPriceTv = goodsCurrentPriceTv;
    this.memberCouponGroup = memberCouponGroup;
    this.memberCouponTv = memberCouponTv;
    this.memberCouponUnitTv = memberCouponUnitTv;
    this.memberDiscountGroup = memberDiscountGroup;
    this.memberDiscountTv = memberDiscountTv;
    this.memberDiscountUnitTv = memberDiscountUnitTv;
    this.memberNoGroup = memberNoGroup;
    this.memberNoTv = memberNoTv;
    this.memberNoUnitTv = memberNoUnitTv;
    this.merchantChargesTv = merchantChargesTv;
    this.merchantDiscountTv = merchantDiscountTv;
    this.merchantDiscountUnitTv = merchantDiscountUnitTv;
    this.negativeNumberHintTv = negativeNumberHintTv;
    this.paidDeliveryFeeGroup = paidDeliveryFeeGroup;
    this.paidDeliveryFeeTv = paidDeliveryFeeTv;
    this.paidDeliveryFeeUnitTv = paidDeliveryFeeUnitTv;
    this.payTradeNoTv = payTradeNoTv;
    this.platformDeliveryTv = platformDeliveryTv;
    this.platformDeliveryUnitTv = platformDeliveryUnitTv;
    this.serviceFeeGroup = serviceFeeGroup;
    this.serviceFeeTv = serviceFeeTv;
    this.serviceFeeUnitTv = serviceFeeUnitTv;
    this.subtotalTitleTv = subtotalTitleTv;
    this.subtotalTv = subtotalTv;
    this.teaFeeTv = teaFeeTv;
    this.teaFeeUnitTv = teaFeeUnitTv;
    this.teaPersonTv = teaPersonTv;
    this.totalAmountTv = totalAmountTv;
    this.totalAmountUnitTv = totalAmountUnitTv;
    this.tvPaidDeliveryFee = tvPaidDeliveryFee;
    this.tvPaidDeliveryFeeUnit = tvPaidDeliveryFeeUnit;
    this.userPlatformFeeTv = userPlatformFeeTv;
    this.userPlatformFeeUnitTv = userPlatformFeeUnitTv;
    this.wipeZeroTv = wipeZeroTv;
    this.wipeZeroUnitTv = wipeZeroUnitTv;
  }

  /**
   * Returns the same NestedScrollView that bind cast from its argument. Callers add this view to a
   * screen or pass it on when the layout was inflated detached.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the returned root is not in any hierarchy
   * and the caller must add it somewhere to show it.
   */
  @NonNull
  public static LayoutMerchantChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced with no check.
   * If attachToParent is false, parent may be null.
   */
  @NonNull
  public static LayoutMerchantChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Passing the
    // parent still lets the root's layout parameters be built for that parent; the attach is then
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_merchant_charges, parent, false);
    if (attachToParent) {
      // The root is added as the last child of parent, with the layout parameters set during
      // inflation.
      parent.addView(root);
    }
    // Runs only after any attaching, so a failed lookup in bind throws while the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Works for any view that is a NestedScrollView and whose descendants carry every required ID,
   * not only for views made by inflate. The lookups skip rootView itself, so an ID placed on the
   * root does not satisfy a child field.
   */
  @NonNull
  public static LayoutMerchantChargesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A labeled block used as a single exit for failures. Any break jumps past the return to the
    // exception code below, with id still holding the ID that just failed, so one error path
    // serves every lookup.
    missingId: {
      // The lookup order decides only which ID gets reported. For example, if both coupon_tv and
      // wipe_zero_tv are absent, the break at couponTv happens first, so the error names
      // coupon_tv.
      id = R.id.bar_code_iv;
      // The generic return value is cast to the declared type on assignment. A view that has this
      // ID but another type therefore throws ClassCastException here, not the missing-view
      // exception.
      AppCompatImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeIv == null) {
        break missingId;
      }

      // Groups are looked up by ID like any other view, so a layout without this helper fails the
      // same way as one missing a text view.
      id = R.id.bar_group;
      Group barGroup = ViewBindings.findChildViewById(rootView, id);
      if (barGroup == null) {
        break missingId;
      }

      id = R.id.coupon_tv;
      AppCompatTextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.coupon_unit_tv;
      AppCompatTextView couponUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (couponUnitTv == null) {
        break missingId;
      }

      id = R.id.delivery_discount_tv;
      AppCompatTextView deliveryDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDiscountTv == null) {
        break missingId;
      }

      id = R.id.delivery_discount_unit_tv;
      AppCompatTextView deliveryDiscountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDiscountUnitTv == null) {
        break missingId;
      }

      id = R.id.delivery_fee_group;
      Group deliveryFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeGroup == null) {
        break missingId;
      }

      id = R.id.delivery_fee_legs_tv;
      AppCompatTextView deliveryFeeLegsTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeLegsTv == null) {
        break missingId;
      }

      id = R.id.delivery_fee_legs_unit_tv;
      AppCompatTextView deliveryFeeLegsUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeLegsUnitTv == null) {
        break missingId;
      }

      // The container is required too. Removing it from the layout while keeping its children
      // still makes bind fail at this ID.
      id = R.id.delivery_layout;
      ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.difference_group;
      Group differenceGroup = ViewBindings.findChildViewById(rootView, id);
      if (differenceGroup == null) {
        break missingId;
      }

      id = R.id.estimated_income_group;
      Group estimatedIncomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (estimatedIncomeGroup == null) {
        break missingId;
      }

      id = R.id.estimated_income_tv;
      AppCompatTextView estimatedIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedIncomeTv == null) {
        break missingId;
      }

      id = R.id.estimated_income_unit_tv;
      AppCompatTextView estimatedIncomeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedIncomeUnitTv == null) {
        break missingId;
      }

      id = R.id.estimated_shipping_fee_tv;
      AppCompatTextView estimatedShippingFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedShippingFeeTv == null) {
        break missingId;
      }

      id = R.id.estimated_shipping_fee_unit_tv;
      AppCompatTextView estimatedShippingFeeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedShippingFeeUnitTv == null) {
        break missingId;
      }

      id = R.id.fee_detail_layout;
      ConstraintLayout feeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailLayout == null) {
        break missingId;
      }

      id = R.id.goods_current_price_group;
      Group goodsCurrentPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsCurrentPriceGroup == null) {
        break missingId;
      }

      id = R.id.goods_current_price_title_tv;
      AppCompatTextView goodsCurrentPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCurrentPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.goods_current_price_tv;
      AppCompatTextView goodsCurrentPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCurrentPriceTv == null) {
        break missingId;
      }

      id = R.id.member_coupon_group;
      Group memberCouponGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberCouponGroup == null) {
        break missingId;
      }

      id = R.id.member_coupon_tv;
      AppCompatTextView memberCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCouponTv == null) {
        break missingId;
      }

      id = R.id.member_coupon_unit_tv;
      AppCompatTextView memberCouponUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCouponUnitTv == null) {
        break missingId;
      }

      id = R.id.member_discount_group;
      Group memberDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberDiscountGroup == null) {
        break missingId;
      }

      id = R.id.member_discount_tv;
      AppCompatTextView memberDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDiscountTv == null) {
        break missingId;
      }

      id = R.id.member_discount_unit_tv;
      AppCompatTextView memberDiscountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDiscountUnitTv == null) {
        break missingId;
      }

      id = R.id.member_no_group;
      Group memberNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberNoGroup == null) {
        break missingId;
      }

      id = R.id.member_no_tv;
      AppCompatTextView memberNoTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNoTv == null) {
        break missingId;
      }

      id = R.id.member_no_unit_tv;
      AppCompatTextView memberNoUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNoUnitTv == null) {
        break missingId;
      }

      id = R.id.merchant_charges_tv;
      AppCompatTextView merchantChargesTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantChargesTv == null) {
        break missingId;
      }

      id = R.id.merchant_discount_tv;
      AppCompatTextView merchantDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantDiscountTv == null) {
        break missingId;
      }

      id = R.id.merchant_discount_unit_tv;
      AppCompatTextView merchantDiscountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantDiscountUnitTv == null) {
        break missingId;
      }

      // Required like every other field. Whether the hint is shown is left to the caller, since
      // bind sets no visibility or text.
      id = R.id.negative_number_hint_tv;
      AppCompatTextView negativeNumberHintTv = ViewBindings.findChildViewById(rootView, id);
      if (negativeNumberHintTv == null) {
        break missingId;
      }

      id = R.id.paid_delivery_fee_group;
      Group paidDeliveryFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (paidDeliveryFeeGroup == null) {
        break missingId;
      }

      id = R.id.paid_delivery_fee_tv;
      AppCompatTextView paidDeliveryFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (paidDeliveryFeeTv == null) {
        break missingId;
      }

      id = R.id.paid_delivery_fee_unit_tv;
      AppCompatTextView paidDeliveryFeeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (paidDeliveryFeeUnitTv == null) {
        break missingId;
      }

      id = R.id.pay_trade_no_tv;
      AppCompatTextView payTradeNoTv = ViewBindings.findChildViewById(rootView, id);
      if (payTradeNoTv == null) {
        break missingId;
      }

      id = R.id.platform_delivery_tv;
      AppCompatTextView platformDeliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (platformDeliveryTv == null) {
        break missingId;
      }

      id = R.id.platform_delivery_unit_tv;
      AppCompatTextView platformDeliveryUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (platformDeliveryUnitTv == null) {
        break missingId;
      }

      id = R.id.service_fee_group;
      Group serviceFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeGroup == null) {
        break missingId;
      }

      id = R.id.service_fee_tv;
      AppCompatTextView serviceFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTv == null) {
        break missingId;
      }

      id = R.id.service_fee_unit_tv;
      AppCompatTextView serviceFeeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeUnitTv == null) {
        break missingId;
      }

      id = R.id.subtotal_title_tv;
      AppCompatTextView subtotalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTitleTv == null) {
        break missingId;
      }

      id = R.id.subtotal_tv;
      AppCompatTextView subtotalTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTv == null) {
        break missingId;
      }

      id = R.id.tea_fee_tv;
      AppCompatTextView teaFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (teaFeeTv == null) {
        break missingId;
      }

      id = R.id.tea_fee_unit_tv;
      AppCompatTextView teaFeeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (teaFeeUnitTv == null) {
        break missingId;
      }

      id = R.id.tea_person_tv;
      AppCompatTextView teaPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (teaPersonTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      AppCompatTextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_amount_unit_tv;
      AppCompatTextView totalAmountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountUnitTv == null) {
        break missingId;
      }

      // Note the tv_ prefix in this ID, unlike the ..._tv suffix on paid_delivery_fee_tv above.
      // Both IDs must exist in the layout.
      id = R.id.tv_paid_delivery_fee;
      AppCompatTextView tvPaidDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_paid_delivery_fee_unit;
      AppCompatTextView tvPaidDeliveryFeeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidDeliveryFeeUnit == null) {
        break missingId;
      }

      id = R.id.user_platform_fee_tv;
      AppCompatTextView userPlatformFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (userPlatformFeeTv == null) {
        break missingId;
      }

      id = R.id.user_platform_fee_unit_tv;
      AppCompatTextView userPlatformFeeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (userPlatformFeeUnitTv == null) {
        break missingId;
      }

      // The last pair checked. Adding a new field means adding a lookup in this chain, a
      // constructor parameter and a matching argument in the return below.
      id = R.id.wipe_zero_tv;
      AppCompatTextView wipeZeroTv = ViewBindings.findChildViewById(rootView, id);
      if (wipeZeroTv == null) {
        break missingId;
      }

      id = R.id.wipe_zero_unit_tv;
      AppCompatTextView wipeZeroUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (wipeZeroUnitTv == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast of rootView happens here,
      // after all child lookups, which is why a root of the wrong type is detected last.
      return new LayoutMerchantChargesBinding((NestedScrollView) rootView, barCodeIv, barGroup,
          couponTv, couponUnitTv, deliveryDiscountTv, deliveryDiscountUnitTv, deliveryFeeGroup,
          deliveryFeeLegsTv, deliveryFeeLegsUnitTv, deliveryLayout, differenceGroup,
          estimatedIncomeGroup, estimatedIncomeTv, estimatedIncomeUnitTv, estimatedShippingFeeTv,
          estimatedShippingFeeUnitTv, feeDetailLayout, goodsCurrentPriceGroup,
          goodsCurrentPriceTitleTv, goodsCurrentPriceTv, memberCouponGroup, memberCouponTv,
          memberCouponUnitTv, memberDiscountGroup, memberDiscountTv, memberDiscountUnitTv,
          memberNoGroup, memberNoTv, memberNoUnitTv, merchantChargesTv, merchantDiscountTv,
          merchantDiscountUnitTv, negativeNumberHintTv, paidDeliveryFeeGroup, paidDeliveryFeeTv,
          paidDeliveryFeeUnitTv, payTradeNoTv, platformDeliveryTv, platformDeliveryUnitTv,
          serviceFeeGroup, serviceFeeTv, serviceFeeUnitTv, subtotalTitleTv, subtotalTv, teaFeeTv,
          teaFeeUnitTv, teaPersonTv, totalAmountTv, totalAmountUnitTv, tvPaidDeliveryFee,
          tvPaidDeliveryFeeUnit, userPlatformFeeTv, userPlatformFeeUnitTv, wipeZeroTv,
          wipeZeroUnitTv);
    }
    // Turns the numeric ID left in id by the failed lookup into its resource name, so the message
    // names the view, for example the entry for coupon_tv, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout missing a required view fails at bind time, not
    // later when a caller touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
