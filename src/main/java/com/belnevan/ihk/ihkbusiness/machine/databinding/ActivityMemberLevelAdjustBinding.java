/*
 * Inflates the activity_member_level_adjust layout and gathers its views into one object of final,
 * public references, so callers reach each view as a field instead of looking it up by id. Both
 * inflate overloads end in bind, and bind can also be called on a view inflated elsewhere. bind
 * finds every view by id in a fixed order, builds a nested binding for the included top bar, and
 * only then calls the private constructor. Fields are never reassigned, so an instance reflects
 * the view tree as it was at bind time.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * Instances come only from bind, because the constructor is private; holding one keeps every bound
 * view of the tree reachable.
 */
public final class ActivityMemberLevelAdjustBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed ConstraintLayout because bind casts the root to that type
   * before construction; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that place other views; they are bound like
   * any other view, and bind fails if either is absent.
   */
  @NonNull
  public final Barrier barrierDesc;

  @NonNull
  public final Barrier barrierTopDesc;

  @NonNull
  public final Guideline guideline;

  /**
   * Not a View but the binding built from the included top-bar layout; its own views are reached
   * through this object.
   */
  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvAvatarDesc;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCurrentMemberName;

  @NonNull
  public final TextView tvCurrentMemberNameDesc;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLevelCondition;

  @NonNull
  public final TextView tvLevelConditionDesc;

  @NonNull
  public final TextView tvMemberRights;

  @NonNull
  public final TextView tvMemberRightsDesc;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvNikeNameDesc;

  @NonNull
  public final TextView tvOrderTotalAmount;

  @NonNull
  public final TextView tvOrderTotalAmountDesc;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneDesc;

  @NonNull
  public final TextView tvResetToStatistics;

  @NonNull
  public final TextView tvTargetLevel;

  @NonNull
  public final TextView tvTargetLevelDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineTop;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is null even
   * though nothing is checked here.
   */
  private ActivityMemberLevelAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDesc, @NonNull Barrier barrierTopDesc, @NonNull Guideline guideline,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull ImageFilterView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvAvatarDesc, @NonNull TextView tvChange,
      @NonNull TextView tvCurrentMemberName, @NonNull TextView tvCurrentMemberNameDesc,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvLevelCondition,
      @NonNull TextView tvLevelConditionDesc, @NonNull TextView tvMemberRights,
      @NonNull TextView tvMemberRightsDesc, @NonNull TextView tvNikeName,
      @NonNull TextView tvNikeNameDesc, @NonNull TextView tvOrderTotalAmount,
      @NonNull TextView tvOrderTotalAmountDesc, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneDesc, @NonNull TextView tvResetToStatistics,
      @NonNull TextView tvTargetLevel, @NonNull TextView tvTargetLevelDesc,
      @NonNull TextView tvTitle, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.barrierDesc = barrierDesc;
    this.barrierTopDesc = barrierTopDesc;
    this.guideline = guideline;
    this.incTopBar = incTopBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvAvatarDesc = tvAvatarDesc;
    this.tvChange = tvChange;
    this.tvCurrentMemberName = tvCurrentMemberName;
    this.tvCurrentMemberNameDesc = tvCurrentMemberNameDesc;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLevelCondition = tvLevelCondition;
    this.tvLevelConditionDesc = tvLevelConditionDesc;
    this.tvMemberRights = tvMemberRights;
    this.tvMemberRightsDesc = tvMemberRightsDesc;
    this.tvNikeName = tvNikeName;
    this.tvNikeNameDesc = tvNikeNameDesc;
    this.tvOrderTotalAmount = tvOrderTotalAmount;
    this.tvOrderTotalAmountDesc = tvOrderTotalAmountDesc;
    this.tvPhone = tvPhone;
    this.tvPhoneDesc = tvPhoneDesc;
    this.tvResetToStatistics = tvResetToStatistics;
    this.tvTargetLevel = tvTargetLevel;
    this.tvTargetLevelDesc = tvTargetLevelDesc;
    this.tvTitle = tvTitle;
    this.vLineTop = vLineTop;
  }

  /**
   * Returns the view that was passed to bind, which is the layout root and not any parent it was
   * attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters that the root declares for a container are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityMemberLevelAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberLevelAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent can still generate the root's layout parameters while
    // the returned view is the inflated root itself; passing true would return parent, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_member_level_adjust, parent, false);
    // Attaching by hand needs a non-null parent: attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects this layout's root, not an ancestor: views are searched below rootView, and rootView
   * itself is cast to ConstraintLayout at the end, so any other root type throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityMemberLevelAdjustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so on a break id still names the view that
      // failed. For example, if tv_change is absent, the earlier lookups succeed, id holds
      // R.id.tv_change at the break, and the exception names tv_change; views after it are never
      // looked up.
      id = R.id.barrier_desc;
      Barrier barrierDesc = ViewBindings.findChildViewById(rootView, id);
      if (barrierDesc == null) {
        break missingId;
      }

      id = R.id.barrier_top_desc;
      Barrier barrierTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopDesc == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The included layout is found as a plain View and wrapped by IncludeTopBarSmallBinding.bind
      // before the remaining lookups run.
      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_avatar_desc;
      TextView tvAvatarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarDesc == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_current_member_name;
      TextView tvCurrentMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMemberName == null) {
        break missingId;
      }

      id = R.id.tv_current_member_name_desc;
      TextView tvCurrentMemberNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMemberNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_condition;
      TextView tvLevelCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCondition == null) {
        break missingId;
      }

      id = R.id.tv_level_condition_desc;
      TextView tvLevelConditionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelConditionDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_rights;
      TextView tvMemberRights = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRights == null) {
        break missingId;
      }

      id = R.id.tv_member_rights_desc;
      TextView tvMemberRightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRightsDesc == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_nike_name_desc;
      TextView tvNikeNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_total_amount;
      TextView tvOrderTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_total_amount_desc;
      TextView tvOrderTotalAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_desc;
      TextView tvPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_reset_to_statistics;
      TextView tvResetToStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvResetToStatistics == null) {
        break missingId;
      }

      id = R.id.tv_target_level;
      TextView tvTargetLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLevel == null) {
        break missingId;
      }

      id = R.id.tv_target_level_desc;
      TextView tvTargetLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Arguments follow the constructor's
      // order, so a new view must be added here, to the constructor and to the fields in matching
      // positions.
      return new ActivityMemberLevelAdjustBinding((ConstraintLayout) rootView, barrierDesc,
          barrierTopDesc, guideline, binding_incTopBar, ivAvatar, ivBack, tvAvatarDesc, tvChange,
          tvCurrentMemberName, tvCurrentMemberNameDesc, tvInfoTitle, tvLevelCondition,
          tvLevelConditionDesc, tvMemberRights, tvMemberRightsDesc, tvNikeName, tvNikeNameDesc,
          tvOrderTotalAmount, tvOrderTotalAmountDesc, tvPhone, tvPhoneDesc, tvResetToStatistics,
          tvTargetLevel, tvTargetLevelDesc, tvTitle, vLineTop);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message, and bind throws instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
