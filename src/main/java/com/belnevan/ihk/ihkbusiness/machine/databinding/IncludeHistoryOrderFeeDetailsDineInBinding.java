/*
 * Gives typed access to the child views of the include_history_order_fee_details_dine_in layout.
 * Either inflate overload builds the view tree from that layout and passes its root to bind. bind
 * looks up all eighteen required children by id, stops at the first one it cannot find, and
 * otherwise hands them to the private constructor. The resulting object never changes: each view
 * reference is final and non-null, and getRoot returns the same view that bind was given, cast to
 * ConstraintLayout.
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
 * Implementing ViewBinding lets generic screen or adapter code accept this type and reach the tree
 * through getRoot(). Instances can only come from bind, because the constructor is private.
 */
public final class IncludeHistoryOrderFeeDetailsDineInBinding implements ViewBinding {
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
  public final DescTextView dtvServicesFee;

  @NonNull
  public final DescTextView dtvShopDiscount;

  @NonNull
  public final DescTextView dtvSubTotalShopFee;

  @NonNull
  public final DescTextView dtvTeaFee;

  @NonNull
  public final DescTextView dtvTotal;

  @NonNull
  public final DescTextView dtvTotalNow;

  @NonNull
  public final DescTextView dtvWipeZero;

  /**
   * A ConstraintLayout Group sets its visibility on every view it references in the layout.
   * Toggling this one field therefore keeps those views in step without touching each of them.
   */
  @NonNull
  public final Group groupBillingDetails;

  @NonNull
  public final LinearLayoutCompat llMerchantCharges;

  @NonNull
  public final AppCompatTextView tvNegativeTips;

  @NonNull
  public final AppCompatTextView tvPersonNumber;

  @NonNull
  public final AppCompatTextView tvTitleFeeDetails;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBillingDetails;

  private IncludeHistoryOrderFeeDetailsDineInBinding(@NonNull ConstraintLayout rootView,
      @NonNull DescTextView dtvBillingDetails, @NonNull DescTextView dtvCoupon,
      @NonNull DescTextView dtvMemberDiscount, @NonNull DescTextView dtvMemberNumber,
      @NonNull DescTextView dtvMemberVouchers, @NonNull DescTextView dtvServicesFee,
      @NonNull DescTextView dtvShopDiscount, @NonNull DescTextView dtvSubTotalShopFee,
      @NonNull DescTextView dtvTeaFee, @NonNull DescTextView dtvTotal,
      @NonNull DescTextView dtvTotalNow, @NonNull DescTextView dtvWipeZero,
      @NonNull Group groupBillingDetails, @NonNull LinearLayoutCompat llMerchantCharges,
      @NonNull AppCompatTextView tvNegativeTips, @NonNull AppCompatTextView tvPersonNumber,
      @NonNull AppCompatTextView tvTitleFeeDetails, @NonNull View vBillingDetails) {
    this.rootView = rootView;
    this.dtvBillingDetails = dtvBillingDetails;
    this.dtvCoupon = dtvCoupon;
    this.dtvMemberDiscount = dtvMemberDiscount;
    this.dtvMemberNumber = dtvMemberNumber;
    this.dtvMemberVouchers = dtvMemberVouchers;
    this.dtvServicesFee = dtvServicesFee;
    this.dtvShopDiscount = dtvShopDiscount;
    this.dtvSubTotalShopFee = dtvSubTotalShopFee;
    this.dtvTeaFee = dtvTeaFee;
    this.dtvTotal = dtvTotal;
    this.dtvTotalNow = dtvTotalNow;
    this.dtvWipeZero = dtvWipeZero;
    this.groupBillingDetails = groupBillingDetails;
    this.llMerchantCharges = llMerchantCharges;
    this.tvNegativeTips = tvNegativeTips;
    this.tvPersonNumber = tvPersonNumber;
    this.tvTitleFeeDetails = tvTitleFeeDetails;
    this.vBillingDetails = vBillingDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsDineInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsDineInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so it returns the layout's own root rather than
    // parent, while a non-null parent still supplies fitting layout params. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.include_history_order_fee_details_dine_in, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation makes a layout that lacks a required id fail here, not at a
    // later field access.
    return bind(root);
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsDineInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id naming the
    // view that was not found, and only the first missing view in this order is reported, even
    // when several are absent.
    missingId: {
      id = R.id.dtv_billing_details;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup. A non-ViewGroup root therefore fails at this first
      // lookup. If a view with this id exists but is not a DescTextView, the assignment throws
      // ClassCastException instead of taking the missing-id path.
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

      id = R.id.dtv_services_fee;
      DescTextView dtvServicesFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvServicesFee == null) {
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

      id = R.id.dtv_tea_fee;
      DescTextView dtvTeaFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvTeaFee == null) {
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

      id = R.id.tv_person_number;
      AppCompatTextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNumber == null) {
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

      // This line is reached only when all eighteen lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, for example a view from another
      // layout that happens to contain the same ids.
      return new IncludeHistoryOrderFeeDetailsDineInBinding((ConstraintLayout) rootView,
          dtvBillingDetails, dtvCoupon, dtvMemberDiscount, dtvMemberNumber, dtvMemberVouchers,
          dtvServicesFee, dtvShopDiscount, dtvSubTotalShopFee, dtvTeaFee, dtvTotal, dtvTotalNow,
          dtvWipeZero, groupBillingDetails, llMerchantCharges, tvNegativeTips, tvPersonNumber,
          tvTitleFeeDetails, vBillingDetails);
    }
    // getResourceName turns the int id into its full resource name, so a missing coupon view is
    // reported by a name ending in id/dtv_coupon rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
