/*
 * Builds a typed handle over the views of the layout_bill_detail resource, so callers can reach
 * its 24 child views through final fields instead of repeated id lookups. Control flows from
 * either inflate overload into bind, which finds each child by id in a fixed order and then hands
 * them all to the private constructor. bind returns a binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id in that order that could not be
 * found. getRoot returns the root view that bind received, cast to ConstraintLayout.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.NextImageTextView;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutBillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is fixed by the ConstraintLayout cast
   * in bind, so a layout whose root is some other class fails there rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned exactly once by the constructor, from a lookup that bind has
   * already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final AppCompatTextView backTv;

  @NonNull
  public final AppCompatTextView billTitleTv;

  @NonNull
  public final NextImageTextView couponTv;

  @NonNull
  public final ConstraintLayout customDiscountsLayout;

  @NonNull
  public final AppCompatTextView customDiscountsUnitTv;

  @NonNull
  public final AppCompatEditText dinersEt;

  @NonNull
  public final AppCompatTextView dinersUnitTv;

  @NonNull
  public final AppCompatEditText discountAmountEt;

  @NonNull
  public final AppCompatEditText discountEt;

  @NonNull
  public final RecyclerView discountRv;

  @NonNull
  public final NextImageTextView invoiceTv;

  @NonNull
  public final NextImageTextView memberCouponTv;

  @NonNull
  public final NextImageTextView memberDiscountTv;

  @NonNull
  public final NextImageTextView memberNoTv;

  @NonNull
  public final NextImageTextView merchantDiscountTv;

  @NonNull
  public final NextImageTextView packingFeeTv;

  @NonNull
  public final AppCompatTextView percentTv;

  @NonNull
  public final NextImageTextView platformFeeTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NextImageTextView serviceFee;

  @NonNull
  public final AppCompatTextView takeAwayDiscountTv;

  @NonNull
  public final NextImageTextView teaFeeTv;

  @NonNull
  public final NextImageTextView totalAmountTv;

  @NonNull
  public final NextImageTextView wipeZero;

  /**
   * Private, so bind is the only way to create an instance. The argument order here must match the
   * call in bind, because several neighbouring parameters share a type and a swap would still
   * compile.
   */
  private LayoutBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backTv, @NonNull AppCompatTextView billTitleTv,
      @NonNull NextImageTextView couponTv, @NonNull ConstraintLayout customDiscountsLayout,
      @NonNull AppCompatTextView customDiscountsUnitTv, @NonNull AppCompatEditText dinersEt,
      @NonNull AppCompatTextView dinersUnitTv, @NonNull AppCompatEditText discountAmountEt,
      @NonNull AppCompatEditText discountEt, @NonNull RecyclerView discountRv,
      @NonNull NextImageTextView invoiceTv, @NonNull NextImageTextView memberCouponTv,
      @NonNull NextImageTextView memberDiscountTv, @NonNull NextImageTextView memberNoTv,
      @NonNull NextImageTextView merchantDiscountTv, @NonNull NextImageTextView packingFeeTv,
      @NonNull AppCompatTextView percentTv, @NonNull NextImageTextView platformFeeTv,
      @NonNull NestedScrollView scrollView, @NonNull NextImageTextView serviceFee,
      @NonNull AppCompatTextView takeAwayDiscountTv, @NonNull NextImageTextView teaFeeTv,
      @NonNull NextImageTextView totalAmountTv, @NonNull NextImageTextView wipeZero) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.billTitleTv = billTitleTv;
    this.couponTv = couponTv;
    this.customDiscountsLayout = customDiscountsLayout;
    this.customDiscountsUnitTv = customDiscountsUnitTv;
    this.dinersEt = dinersEt;
    this.dinersUnitTv = dinersUnitTv;
    this.discountAmountEt = discountAmountEt;
    this.discountEt = discountEt;
    this.discountRv = discountRv;
    this.invoiceTv = invoiceTv;
    this.memberCouponTv = memberCouponTv;
    this.memberDiscountTv = memberDiscountTv;
    this.memberNoTv = memberNoTv;
    this.merchantDiscountTv = merchantDiscountTv;
    this.packingFeeTv = packingFeeTv;
    this.percentTv = percentTv;
    this.platformFeeTv = platformFeeTv;
    this.scrollView = scrollView;
    this.serviceFee = serviceFee;
    this.takeAwayDiscountTv = takeAwayDiscountTv;
    this.teaFeeTv = teaFeeTv;
    this.totalAmountTv = totalAmountTv;
    this.wipeZero = wipeZero;
  }

  /**
   * Returns the same object passed to bind. When the binding came from inflate, that is the
   * freshly inflated layout, which callers typically hand to setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot turn the root's layout_
   * attributes into LayoutParams, so the caller must supply params when attaching the root later.
   */
  @NonNull
  public static LayoutBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent's type while still returning the layout root itself. This keeps bind working on the
    // same view whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.layout_bill_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before binding does not affect the lookups, because bind searches only below root.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, for example by an include or an adapter. The id
   * lookups search the descendants of rootView, and the root itself must be a ConstraintLayout for
   * the cast at the end to succeed.
   */
  @NonNull
  public static LayoutBillDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break leaves the block it still holds the
      // id whose view was missing.
      id = R.id.back_tv;
      AppCompatTextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.bill_title_tv;
      AppCompatTextView billTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (billTitleTv == null) {
        break missingId;
      }

      id = R.id.coupon_tv;
      NextImageTextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      // A nested ConstraintLayout is looked up like any other child. Its own children, such as
      // customDiscountsUnitTv, are still found because the search goes through all descendants.
      id = R.id.custom_discounts_layout;
      ConstraintLayout customDiscountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDiscountsLayout == null) {
        break missingId;
      }

      id = R.id.custom_discounts_unit_tv;
      AppCompatTextView customDiscountsUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (customDiscountsUnitTv == null) {
        break missingId;
      }

      id = R.id.diners_et;
      AppCompatEditText dinersEt = ViewBindings.findChildViewById(rootView, id);
      if (dinersEt == null) {
        break missingId;
      }

      id = R.id.diners_unit_tv;
      AppCompatTextView dinersUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (dinersUnitTv == null) {
        break missingId;
      }

      id = R.id.discount_amount_et;
      AppCompatEditText discountAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountEt == null) {
        break missingId;
      }

      id = R.id.discount_et;
      AppCompatEditText discountEt = ViewBindings.findChildViewById(rootView, id);
      if (discountEt == null) {
        break missingId;
      }

      id = R.id.discount_rv;
      RecyclerView discountRv = ViewBindings.findChildViewById(rootView, id);
      if (discountRv == null) {
        break missingId;
      }

      id = R.id.invoice_tv;
      NextImageTextView invoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTv == null) {
        break missingId;
      }

      id = R.id.member_coupon_tv;
      NextImageTextView memberCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCouponTv == null) {
        break missingId;
      }

      id = R.id.member_discount_tv;
      NextImageTextView memberDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDiscountTv == null) {
        break missingId;
      }

      id = R.id.member_no_tv;
      NextImageTextView memberNoTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNoTv == null) {
        break missingId;
      }

      id = R.id.merchant_discount_tv;
      NextImageTextView merchantDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantDiscountTv == null) {
        break missingId;
      }

      id = R.id.packing_fee_tv;
      NextImageTextView packingFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (packingFeeTv == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      AppCompatTextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.platform_fee_tv;
      NextImageTextView platformFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (platformFeeTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_fee;
      NextImageTextView serviceFee = ViewBindings.findChildViewById(rootView, id);
      if (serviceFee == null) {
        break missingId;
      }

      id = R.id.take_away_discount_tv;
      AppCompatTextView takeAwayDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayDiscountTv == null) {
        break missingId;
      }

      id = R.id.tea_fee_tv;
      NextImageTextView teaFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (teaFeeTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      NextImageTextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported. If discount_et and wipe_zero were both
      // missing, the break at discount_et happens first, and only that id appears in the message.
      id = R.id.wipe_zero;
      NextImageTextView wipeZero = ViewBindings.findChildViewById(rootView, id);
      if (wipeZero == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new LayoutBillDetailBinding((ConstraintLayout) rootView, backTv, billTitleTv, couponTv,
          customDiscountsLayout, customDiscountsUnitTv, dinersEt, dinersUnitTv, discountAmountEt,
          discountEt, discountRv, invoiceTv, memberCouponTv, memberDiscountTv, memberNoTv,
          merchantDiscountTv, packingFeeTv, percentTv, platformFeeTv, scrollView, serviceFee,
          takeAwayDiscountTv, teaFeeTv, totalAmountTv, wipeZero);
    }
    // Reached only through a break. getResourceName turns the int id into the readable
    // package:id/entry form, so the message shows for example id/wipe_zero rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required view fails as soon as it
    // is bound, not at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
