/*
 * Holds typed references to every child of the fee-details layout, so callers can reach those
 * views without repeated ID lookups. Both inflate overloads build the view tree from
 * R.layout.include_history_order_fee_details and hand its root to bind. bind searches that tree
 * for 39 IDs in a fixed order: 22 DescTextView rows, 5 Group helpers, 3 LinearLayoutCompat
 * containers, 8 AppCompatTextView labels and one plain View. It builds the holder only when every
 * lookup succeeds; otherwise it throws, naming the first ID it could not find. Every field is
 * final, so a binding always points at the views found when bind ran.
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
 * Instances come only from bind, through the private constructor, so any binding that exists has
 * every one of its 39 child fields filled with a view of the declared class.
 */
public final class IncludeHistoryOrderFeeDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout only after
   * all child lookups succeed, so a layout with any other root class fails there with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DescTextView dtvChannelFee;

  @NonNull
  public final DescTextView dtvCoupon;

  @NonNull
  public final DescTextView dtvDeliveryFee;

  @NonNull
  public final DescTextView dtvDeliveryServiceFee;

  @NonNull
  public final DescTextView dtvMemberDiscount;

  @NonNull
  public final DescTextView dtvMemberVouchers;

  @NonNull
  public final DescTextView dtvMerchantActualIncome;

  @NonNull
  public final DescTextView dtvOrderOffsetFeePlatformArea;

  @NonNull
  public final DescTextView dtvOrderOffsetFeeShopArea;

  @NonNull
  public final DescTextView dtvPackingFee;

  @NonNull
  public final DescTextView dtvPlatformServicesFee;

  @NonNull
  public final DescTextView dtvPlatformSubsidy;

  @NonNull
  public final DescTextView dtvServicesFee;

  @NonNull
  public final DescTextView dtvShopDiscount;

  @NonNull
  public final DescTextView dtvSubTotalPlatformFee;

  @NonNull
  public final DescTextView dtvSubTotalShopFee;

  @NonNull
  public final DescTextView dtvTeaFee;

  @NonNull
  public final DescTextView dtvTotal;

  @NonNull
  public final DescTextView dtvUserDeliveryFee;

  @NonNull
  public final DescTextView dtvUserPlatformFeePlatformArea;

  @NonNull
  public final DescTextView dtvUserPlatformFeeShopArea;

  @NonNull
  public final DescTextView dtvWipeZero;

  /**
   * The first of five androidx ConstraintLayout Group helpers. A Group sets the visibility of the
   * widgets it references all at once, so changing one of these can hide or show several of the
   * rows above it together.
   */
  @NonNull
  public final Group groupMerchantIncome;

  @NonNull
  public final Group groupPlatformFeeArea;

  @NonNull
  public final Group groupShopFeeArea;

  @NonNull
  public final Group groupTitleMerchantCharges;

  @NonNull
  public final Group groupTitlePlatformFee;

  /**
   * The three LinearLayoutCompat fields are containers found by ID like the other children, and
   * they are held here as their container type rather than as text views.
   */
  @NonNull
  public final LinearLayoutCompat llMerchantCharges;

  @NonNull
  public final LinearLayoutCompat llMerchantIncomeTips;

  @NonNull
  public final LinearLayoutCompat llPlatformFee;

  @NonNull
  public final AppCompatTextView tvNegativeTips;

  @NonNull
  public final AppCompatTextView tvPersonNumber;

  @NonNull
  public final AppCompatTextView tvTitleFeeDetails;

  @NonNull
  public final AppCompatTextView tvTitleMerchantChargesAmount;

  @NonNull
  public final AppCompatTextView tvTitleMerchantChargesDetails;

  @NonNull
  public final AppCompatTextView tvTitlePlatformFee;

  @NonNull
  public final AppCompatTextView tvTitlePlatformFeeAmount;

  @NonNull
  public final AppCompatTextView tvTitlePlatformFeeDetails;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View vLineMerchantIncome;

  /**
   * Private, so bind is the only way to build a binding. By the time bind calls this, it has
   * already checked each argument for null. The parameter order must match the argument order of
   * the call in bind exactly, because many neighbouring parameters share the same type and a swap
   * would still compile.
   */
  private IncludeHistoryOrderFeeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DescTextView dtvChannelFee, @NonNull DescTextView dtvCoupon,
      @NonNull DescTextView dtvDeliveryFee, @NonNull DescTextView dtvDeliveryServiceFee,
      @NonNull DescTextView dtvMemberDiscount, @NonNull DescTextView dtvMemberVouchers,
      @NonNull DescTextView dtvMerchantActualIncome,
      @NonNull DescTextView dtvOrderOffsetFeePlatformArea,
      @NonNull DescTextView dtvOrderOffsetFeeShopArea, @NonNull DescTextView dtvPackingFee,
      @NonNull DescTextView dtvPlatformServicesFee, @NonNull DescTextView dtvPlatformSubsidy,
      @NonNull DescTextView dtvServicesFee, @NonNull DescTextView dtvShopDiscount,
      @NonNull DescTextView dtvSubTotalPlatformFee, @NonNull DescTextView dtvSubTotalShopFee,
      @NonNull DescTextView dtvTeaFee, @NonNull DescTextView dtvTotal,
      @NonNull DescTextView dtvUserDeliveryFee, @NonNull DescTextView dtvUserPlatformFeePlatformArea,
      @NonNull DescTextView dtvUserPlatformFeeShopArea, @NonNull DescTextView dtvWipeZero,
      @NonNull Group groupMerchantIncome, @NonNull Group groupPlatformFeeArea,
      @NonNull Group groupShopFeeArea, @NonNull Group groupTitleMerchantCharges,
      @NonNull Group groupTitlePlatformFee, @NonNull LinearLayoutCompat llMerchantCharges,
      @NonNull LinearLayoutCompat llMerchantIncomeTips, @NonNull LinearLayoutCompat llPlatformFee,
      @NonNull AppCompatTextView tvNegativeTips, @NonNull AppCompatTextView tvPersonNumber,
      @NonNull AppCompatTextView tvTitleFeeDetails,
      @NonNull AppCompatTextView tvTitleMerchantChargesAmount,
      @NonNull AppCompatTextView tvTitleMerchantChargesDetails,
      @NonNull AppCompatTextView tvTitlePlatformFee,
      @NonNull AppCompatTextView tvTitlePlatformFeeAmount,
      @NonNull AppCompatTextView tvTitlePlatformFeeDetails, @NonNull View vLineMerchantIncome) {
    // Only references are stored here. Later changes to these views show up through the binding,
    // and nothing in this class keeps the views alive beyond the binding's own lifetime.
    this.rootView = rootView;
    this.dtvChannelFee = dtvChannelFee;
    this.dtvCoupon = dtvCoupon;
    this.dtvDeliveryFee = dtvDeliveryFee;
    this.dtvDeliveryServiceFee = dtvDeliveryServiceFee;
    this.dtvMemberDiscount = dtvMemberDiscount;
    this.dtvMemberVouchers = dtvMemberVouchers;
    this.dtvMerchantActualIncome = dtvMerchantActualIncome;
    this.dtvOrderOffsetFeePlatformArea = dtvOrderOffsetFeePlatformArea;
    this.dtvOrderOffsetFeeShopArea = dtvOrderOffsetFeeShopArea;
    this.dtvPackingFee = dtvPackingFee;
    this.dtvPlatformServicesFee = dtvPlatformServicesFee;
    this.dtvPlatformSubsidy = dtvPlatformSubsidy;
    this.dtvServicesFee = dtvServicesFee;
    this.dtvShopDiscount = dtvShopDiscount;
    this.dtvSubTotalPlatformFee = dtvSubTotalPlatformFee;
    this.dtvSubTotalShopFee = dtvSubTotalShopFee;
    this.dtvTeaFee = dtvTeaFee;
    this.dtvTotal = dtvTotal;
    this.dtvUserDeliveryFee = dtvUserDeliveryFee;
    this.dtvUserPlatformFeePlatformArea = dtvUserPlatformFeePlatformArea;
    this.dtvUserPlatformFeeShopArea = dtvUserPlatformFeeShopArea;
    this.dtvWipeZero = dtvWipeZero;
    this.groupMerchantIncome = groupMerchantIncome;
    this.groupPlatformFeeArea = groupPlatformFeeArea;
    this.groupShopFeeArea = groupShopFeeArea;
    this.groupTitleMerchantCharges = groupTitleMerchantCharges;
    this.groupTitlePlatformFee = groupTitlePlatformFee;
    this.llMerchantCharges = llMerchantCharges;
    this.llMerchantIncomeTips = llMerchantIncomeTips;
    this.llPlatformFee = llPlatformFee;
    this.tvNegativeTips = tvNegativeTips;
    this.tvPersonNumber = tvPersonNumber;
    this.tvTitleFeeDetails = tvTitleFeeDetails;
    this.tvTitleMerchantChargesAmount = tvTitleMerchantChargesAmount;
    this.tvTitleMerchantChargesDetails = tvTitleMerchantChargesDetails;
    this.tvTitlePlatformFee = tvTitlePlatformFee;
    this.tvTitlePlatformFeeAmount = tvTitlePlatformFeeAmount;
    this.tvTitlePlatformFeeDetails = tvTitlePlatformFeeDetails;
    this.vLineMerchantIncome = vLineMerchantIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received. For the inflate overloads, that is the freshly
    // inflated layout root, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build LayoutParams. The
    // root's layout_* attributes are therefore not applied until the caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryOrderFeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent. A
    // non-null parent is still used to build the root's LayoutParams. Adding the view is then done
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.include_history_order_fee_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs. If bind then throws for a missing child,
    // the parent already holds the new root.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, and it must contain all 39 IDs below among
   * its descendants with compatible view classes. Each failure mode surfaces as a different
   * exception: NullPointerException for an absent ID, ClassCastException for a wrong class, and
   * for a root that is not a ConstraintLayout.
   */
  @NonNull
  public static IncludeHistoryOrderFeeDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block turns any failed lookup into a jump to the error path below it. Because id
    // is assigned before each search, it still holds the failing ID when break exits the block.
    missingId: {
      // This sequence decides which ID is reported when several are missing. For example, if both
      // dtv_coupon and dtv_total are absent, dtv_coupon comes first here and is the one named in
      // the exception.
      id = R.id.dtv_channel_fee;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. An ID attached to a view of an incompatible class throws ClassCastException
      // here rather than returning null.
      DescTextView dtvChannelFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvChannelFee == null) {
        break missingId;
      }

      id = R.id.dtv_coupon;
      DescTextView dtvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (dtvCoupon == null) {
        break missingId;
      }

      id = R.id.dtv_delivery_fee;
      DescTextView dtvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.dtv_delivery_service_fee;
      DescTextView dtvDeliveryServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvDeliveryServiceFee == null) {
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

      id = R.id.dtv_merchant_actual_income;
      DescTextView dtvMerchantActualIncome = ViewBindings.findChildViewById(rootView, id);
      if (dtvMerchantActualIncome == null) {
        break missingId;
      }

      id = R.id.dtv_order_offset_fee_platform_area;
      DescTextView dtvOrderOffsetFeePlatformArea = ViewBindings.findChildViewById(rootView, id);
      if (dtvOrderOffsetFeePlatformArea == null) {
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

      id = R.id.dtv_platform_services_fee;
      DescTextView dtvPlatformServicesFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvPlatformServicesFee == null) {
        break missingId;
      }

      id = R.id.dtv_platform_subsidy;
      DescTextView dtvPlatformSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (dtvPlatformSubsidy == null) {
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

      id = R.id.dtv_sub_total_platform_fee;
      DescTextView dtvSubTotalPlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvSubTotalPlatformFee == null) {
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

      id = R.id.dtv_user_delivery_fee;
      DescTextView dtvUserDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvUserDeliveryFee == null) {
        break missingId;
      }

      id = R.id.dtv_user_platform_fee_platform_area;
      DescTextView dtvUserPlatformFeePlatformArea = ViewBindings.findChildViewById(rootView, id);
      if (dtvUserPlatformFeePlatformArea == null) {
        break missingId;
      }

      id = R.id.dtv_user_platform_fee_shop_area;
      DescTextView dtvUserPlatformFeeShopArea = ViewBindings.findChildViewById(rootView, id);
      if (dtvUserPlatformFeeShopArea == null) {
        break missingId;
      }

      id = R.id.dtv_wipe_zero;
      DescTextView dtvWipeZero = ViewBindings.findChildViewById(rootView, id);
      if (dtvWipeZero == null) {
        break missingId;
      }

      // Group helpers are ordinary child views of the ConstraintLayout, so they are found and
      // null-checked in the same way as the visible rows.
      id = R.id.group_merchant_income;
      Group groupMerchantIncome = ViewBindings.findChildViewById(rootView, id);
      if (groupMerchantIncome == null) {
        break missingId;
      }

      id = R.id.group_platform_fee_area;
      Group groupPlatformFeeArea = ViewBindings.findChildViewById(rootView, id);
      if (groupPlatformFeeArea == null) {
        break missingId;
      }

      id = R.id.group_shop_fee_area;
      Group groupShopFeeArea = ViewBindings.findChildViewById(rootView, id);
      if (groupShopFeeArea == null) {
        break missingId;
      }

      id = R.id.group_title_merchant_charges;
      Group groupTitleMerchantCharges = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleMerchantCharges == null) {
        break missingId;
      }

      id = R.id.group_title_platform_fee;
      Group groupTitlePlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (groupTitlePlatformFee == null) {
        break missingId;
      }

      id = R.id.ll_merchant_charges;
      LinearLayoutCompat llMerchantCharges = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantCharges == null) {
        break missingId;
      }

      id = R.id.ll_merchant_income_tips;
      LinearLayoutCompat llMerchantIncomeTips = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantIncomeTips == null) {
        break missingId;
      }

      id = R.id.ll_platform_fee;
      LinearLayoutCompat llPlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (llPlatformFee == null) {
        break missingId;
      }

      // The AppCompatTextView lookups follow the same rule. Each one must find a view assignable
      // to AppCompatTextView, or the cast at the assignment fails.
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

      id = R.id.tv_title_merchant_charges_amount;
      AppCompatTextView tvTitleMerchantChargesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMerchantChargesAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_merchant_charges_details;
      AppCompatTextView tvTitleMerchantChargesDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMerchantChargesDetails == null) {
        break missingId;
      }

      id = R.id.tv_title_platform_fee;
      AppCompatTextView tvTitlePlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlatformFee == null) {
        break missingId;
      }

      id = R.id.tv_title_platform_fee_amount;
      AppCompatTextView tvTitlePlatformFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlatformFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_platform_fee_details;
      AppCompatTextView tvTitlePlatformFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlatformFeeDetails == null) {
        break missingId;
      }

      // Last lookup in the sequence. Its declared type is View, so only absence, not the view's
      // class, can make it fail.
      id = R.id.v_line_merchant_income;
      View vLineMerchantIncome = ViewBindings.findChildViewById(rootView, id);
      if (vLineMerchantIncome == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null views. This is the single point where
      // rootView is cast to ConstraintLayout.
      return new IncludeHistoryOrderFeeDetailsBinding((ConstraintLayout) rootView, dtvChannelFee,
          dtvCoupon, dtvDeliveryFee, dtvDeliveryServiceFee, dtvMemberDiscount, dtvMemberVouchers,
          dtvMerchantActualIncome, dtvOrderOffsetFeePlatformArea, dtvOrderOffsetFeeShopArea,
          dtvPackingFee, dtvPlatformServicesFee, dtvPlatformSubsidy, dtvServicesFee, dtvShopDiscount,
          dtvSubTotalPlatformFee, dtvSubTotalShopFee, dtvTeaFee, dtvTotal, dtvUserDeliveryFee,
          dtvUserPlatformFeePlatformArea, dtvUserPlatformFeeShopArea, dtvWipeZero,
          groupMerchantIncome, groupPlatformFeeArea, groupShopFeeArea, groupTitleMerchantCharges,
          groupTitlePlatformFee, llMerchantCharges, llMerchantIncomeTips, llPlatformFee,
          tvNegativeTips, tvPersonNumber, tvTitleFeeDetails, tvTitleMerchantChargesAmount,
          tvTitleMerchantChargesDetails, tvTitlePlatformFee, tvTitlePlatformFeeAmount,
          tvTitlePlatformFeeDetails, vLineMerchantIncome);
    }
    // Converts the numeric ID captured in the block into its full resource name, in the form
    // package:id/entry, for example ending in id/dtv_coupon. getResourceName throws
    // Resources.NotFoundException if the ID does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding. The message joins
    // the fixed prefix with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
