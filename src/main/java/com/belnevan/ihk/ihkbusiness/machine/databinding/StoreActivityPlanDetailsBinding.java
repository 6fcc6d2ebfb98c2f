/*
 * Gives typed access to the views of the plan details screen, holding thirty-one children and the
 * ConstraintLayout root. The inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each required id in a fixed order and wraps the top-bar include
 * in its own binding. It calls the private constructor only when every lookup succeeds. Every
 * field is final and set once, so callers change the screen by calling methods on these views and
 * never by swapping them. The first missing id ends bind with an exception that names it.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.PlanDetailHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StoreActivityPlanDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopContent;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references in the layout. Callers can therefore show or hide those views together through this
   * one field.
   */
  @NonNull
  public final Group groupDeductRule;

  /**
   * A nested binding built from the included view, so the top bar's own views are reached through
   * this object rather than directly on this class.
   */
  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llDeductPointsDineIn;

  @NonNull
  public final LinearLayoutCompat llDeductPointsTakeaway;

  @NonNull
  public final LinearLayoutCompat llDeductPointsTakeout;

  @NonNull
  public final LinearLayoutCompat llRemainingDay;

  @NonNull
  public final LinearLayoutCompat llRemainingPoints;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * plvHeader and plvHeaderHover are separate views found under different ids, and each is reached
   * only through its own field.
   */
  @NonNull
  public final PlanDetailHeaderView plvHeader;

  @NonNull
  public final PlanDetailHeaderView plvHeaderHover;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlContent;

  /**
   * The field type limits callers to TextView methods, while fields such as tvDeductType expose
   * AppCompatTextView. bind casts each lookup to the declared type, so if the layout element's
   * class does not match, bind fails with ClassCastException.
   */
  @NonNull
  public final TextView tvDeductPointsDineIn;

  @NonNull
  public final TextView tvDeductPointsTakeaway;

  @NonNull
  public final TextView tvDeductPointsTakeout;

  @NonNull
  public final AppCompatTextView tvDeductType;

  @NonNull
  public final AppCompatTextView tvInTrial;

  /**
   * tvNoData and tvNoDataHover are two distinct views, and updating one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataHover;

  @NonNull
  public final TextView tvPackageRemaining;

  @NonNull
  public final TextView tvPackageUsageDetails;

  @NonNull
  public final TextView tvRemainingDuration;

  @NonNull
  public final TextView tvRemainingDurationDesc;

  @NonNull
  public final TextView tvRemainingPoints;

  @NonNull
  public final TextView tvRemainingPointsDesc;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final AppCompatTextView tvUseRule;

  /**
   * Typed only as View, so without a cast just the base View methods are available, such as
   * visibility and click listeners.
   */
  @NonNull
  public final View vDeductionRules;

  /**
   * Private, so every instance comes from bind with all thirty-two references already found; the
   * fields are assigned once here and never change.
   */
  private StoreActivityPlanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopContent, @NonNull Group groupDeductRule,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llDeductPointsDineIn,
      @NonNull LinearLayoutCompat llDeductPointsTakeaway,
      @NonNull LinearLayoutCompat llDeductPointsTakeout,
      @NonNull LinearLayoutCompat llRemainingDay, @NonNull LinearLayoutCompat llRemainingPoints,
      @NonNull NestedScrollView nsvContent, @NonNull PlanDetailHeaderView plvHeader,
      @NonNull PlanDetailHeaderView plvHeaderHover, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlContent, @NonNull TextView tvDeductPointsDineIn,
      @NonNull TextView tvDeductPointsTakeaway, @NonNull TextView tvDeductPointsTakeout,
      @NonNull AppCompatTextView tvDeductType, @NonNull AppCompatTextView tvInTrial,
      @NonNull TextView tvNoData, @NonNull TextView tvNoDataHover,
      @NonNull TextView tvPackageRemaining, @NonNull TextView tvPackageUsageDetails,
      @NonNull TextView tvRemainingDuration, @NonNull TextView tvRemainingDurationDesc,
      @NonNull TextView tvRemainingPoints, @NonNull TextView tvRemainingPointsDesc,
      @NonNull AppCompatTextView tvShopName, @NonNull TextView tvTips,
      @NonNull AppCompatTextView tvUseRule, @NonNull View vDeductionRules) {
    this.rootView = rootView;
    this.clTopContent = clTopContent;
    this.groupDeductRule = groupDeductRule;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.llDeductPointsDineIn = llDeductPointsDineIn;
    this.llDeductPointsTakeaway = llDeductPointsTakeaway;
    this.llDeductPointsTakeout = llDeductPointsTakeout;
    this.llRemainingDay = llRemainingDay;
    this.llRemainingPoints = llRemainingPoints;
    this.nsvContent = nsvContent;
    this.plvHeader = plvHeader;
    this.plvHeaderHover = plvHeaderHover;
    this.rvList = rvList;
    this.srlContent = srlContent;
    this.tvDeductPointsDineIn = tvDeductPointsDineIn;
    this.tvDeductPointsTakeaway = tvDeductPointsTakeaway;
    this.tvDeductPointsTakeout = tvDeductPointsTakeout;
    this.tvDeductType = tvDeductType;
    this.tvInTrial = tvInTrial;
    this.tvNoData = tvNoData;
    this.tvNoDataHover = tvNoDataHover;
    this.tvPackageRemaining = tvPackageRemaining;
    this.tvPackageUsageDetails = tvPackageUsageDetails;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvRemainingDurationDesc = tvRemainingDurationDesc;
    this.tvRemainingPoints = tvRemainingPoints;
    this.tvRemainingPointsDesc = tvRemainingPointsDesc;
    this.tvShopName = tvShopName;
    this.tvTips = tvTips;
    this.tvUseRule = tvUseRule;
    this.vDeductionRules = vDeductionRules;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root's layout
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the layout's own root, which bind must cast to ConstraintLayout. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.store_activity_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityPlanDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      id = R.id.cl_top_content;
      // findChildViewById searches below rootView, not rootView itself, so none of these ids can
      // sit on the root element. If ids repeat, the first match in child order wins.
      ConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.group_deduct_rule;
      Group groupDeductRule = ViewBindings.findChildViewById(rootView, id);
      if (groupDeductRule == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      // The include is first fetched as a plain View, so a missing include is reported under
      // inc_top_bar before IncludeTopBarSmallBinding.bind receives it as its root.
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_deduct_points_dine_in;
      LinearLayoutCompat llDeductPointsDineIn = ViewBindings.findChildViewById(rootView, id);
      if (llDeductPointsDineIn == null) {
        break missingId;
      }

      id = R.id.ll_deduct_points_takeaway;
      LinearLayoutCompat llDeductPointsTakeaway = ViewBindings.findChildViewById(rootView, id);
      if (llDeductPointsTakeaway == null) {
        break missingId;
      }

      id = R.id.ll_deduct_points_takeout;
      LinearLayoutCompat llDeductPointsTakeout = ViewBindings.findChildViewById(rootView, id);
      if (llDeductPointsTakeout == null) {
        break missingId;
      }

      id = R.id.ll_remaining_day;
      LinearLayoutCompat llRemainingDay = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingDay == null) {
        break missingId;
      }

      id = R.id.ll_remaining_points;
      LinearLayoutCompat llRemainingPoints = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingPoints == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.plv_header;
      PlanDetailHeaderView plvHeader = ViewBindings.findChildViewById(rootView, id);
      if (plvHeader == null) {
        break missingId;
      }

      id = R.id.plv_header_hover;
      PlanDetailHeaderView plvHeaderHover = ViewBindings.findChildViewById(rootView, id);
      if (plvHeaderHover == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_deduct_points_dine_in;
      TextView tvDeductPointsDineIn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductPointsDineIn == null) {
        break missingId;
      }

      id = R.id.tv_deduct_points_takeaway;
      TextView tvDeductPointsTakeaway = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductPointsTakeaway == null) {
        break missingId;
      }

      id = R.id.tv_deduct_points_takeout;
      TextView tvDeductPointsTakeout = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductPointsTakeout == null) {
        break missingId;
      }

      id = R.id.tv_deduct_type;
      AppCompatTextView tvDeductType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductType == null) {
        break missingId;
      }

      id = R.id.tv_in_trial;
      AppCompatTextView tvInTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvInTrial == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data_hover;
      TextView tvNoDataHover = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataHover == null) {
        break missingId;
      }

      id = R.id.tv_package_remaining;
      TextView tvPackageRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageRemaining == null) {
        break missingId;
      }

      id = R.id.tv_package_usage_details;
      TextView tvPackageUsageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageUsageDetails == null) {
        break missingId;
      }

      id = R.id.tv_remaining_duration;
      TextView tvRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDuration == null) {
        break missingId;
      }

      id = R.id.tv_remaining_duration_desc;
      TextView tvRemainingDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDurationDesc == null) {
        break missingId;
      }

      id = R.id.tv_remaining_points;
      TextView tvRemainingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPoints == null) {
        break missingId;
      }

      id = R.id.tv_remaining_points_desc;
      TextView tvRemainingPointsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPointsDesc == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_use_rule;
      AppCompatTextView tvUseRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRule == null) {
        break missingId;
      }

      id = R.id.v_deduction_rules;
      View vDeductionRules = ViewBindings.findChildViewById(rootView, id);
      if (vDeductionRules == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // thirty-one lookups have succeeded.
      return new StoreActivityPlanDetailsBinding((ConstraintLayout) rootView, clTopContent,
          groupDeductRule, binding_incTopBar, ivBack, llDeductPointsDineIn, llDeductPointsTakeaway,
          llDeductPointsTakeout, llRemainingDay, llRemainingPoints, nsvContent, plvHeader,
          plvHeaderHover, rvList, srlContent, tvDeductPointsDineIn, tvDeductPointsTakeaway,
          tvDeductPointsTakeout, tvDeductType, tvInTrial, tvNoData, tvNoDataHover,
          tvPackageRemaining, tvPackageUsageDetails, tvRemainingDuration, tvRemainingDurationDesc,
          tvRemainingPoints, tvRemainingPointsDesc, tvShopName, tvTips, tvUseRule, vDeductionRules);
    }
    // Only the first missing id is reported, because the break skips every later lookup. For
    // example, if the first twenty-one lookups succeed and tv_package_remaining is absent, id
    // still holds R.id.tv_package_remaining and the message names it. A missing tv_tips or
    // tv_use_rule further on is not checked in that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
