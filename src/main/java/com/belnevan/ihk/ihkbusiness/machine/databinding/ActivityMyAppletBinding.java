/*
 * Inflates the activity_my_applet layout and binds its views, among them two Guidelines, a
 * RecyclerView and many TextViews, into final public fields that callers fill with content.
 * inflate creates the tree and hands its root to bind. bind resolves each id in order, wraps the
 * included top bar in its own binding object and only then builds the instance. If any view is
 * missing, no instance is created and a NullPointerException names the first missing id.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityMyAppletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only position other views inside the ConstraintLayout, yet bind still requires both
   * to be present.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Only the RecyclerView reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMemberPlan;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMemberPaymentTitle;

  @NonNull
  public final TextView tvOpenFlowDesc;

  @NonNull
  public final TextView tvOpenFlowTitle;

  @NonNull
  public final TextView tvRemainingDays;

  @NonNull
  public final TextView tvServicePurchaseNotice;

  @NonNull
  public final TextView tvServicePurchaseNoticeTitle;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind with views already checked non-null, so every field holds a real view.
   */
  private ActivityMyAppletBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull IncludeTopBarSmallBinding incTopBar,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvMemberPlan,
      @NonNull TextView tvAction, @NonNull TextView tvExpireTime,
      @NonNull TextView tvMemberPaymentTitle, @NonNull TextView tvOpenFlowDesc,
      @NonNull TextView tvOpenFlowTitle, @NonNull TextView tvRemainingDays,
      @NonNull TextView tvServicePurchaseNotice, @NonNull TextView tvServicePurchaseNoticeTitle,
      @NonNull TextView tvShowName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.rvMemberPlan = rvMemberPlan;
    this.tvAction = tvAction;
    this.tvExpireTime = tvExpireTime;
    this.tvMemberPaymentTitle = tvMemberPaymentTitle;
    this.tvOpenFlowDesc = tvOpenFlowDesc;
    this.tvOpenFlowTitle = tvOpenFlowTitle;
    this.tvRemainingDays = tvRemainingDays;
    this.tvServicePurchaseNotice = tvServicePurchaseNotice;
    this.tvServicePurchaseNoticeTitle = tvServicePurchaseNoticeTitle;
    this.tvShowName = tvShowName;
    this.tvTips = tvTips;
  }

  /**
   * Returns the view given to bind, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAppletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, which bind needs,
    // while parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_my_applet, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the layout root, not a container: lookups run below rootView, and rootView is cast to
   * ConstraintLayout only after every view is found, so a different root type throws
   * ClassCastException at that point.
   */
  @NonNull
  public static ActivityMyAppletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the failure path report the right view: if guide_start
      // is missing, guide_end is found, id then holds R.id.guide_start at the break, and no later
      // lookups run.
      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      // The include is located as a plain View and converted by IncludeTopBarSmallBinding.bind
      // before the lookups that follow.
      id = R.id.inc_top_bar;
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

      id = R.id.rv_member_plan;
      RecyclerView rvMemberPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberPlan == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_member_payment_title;
      TextView tvMemberPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_flow_desc;
      TextView tvOpenFlowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlowDesc == null) {
        break missingId;
      }

      id = R.id.tv_open_flow_title;
      TextView tvOpenFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_remaining_days;
      TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.tv_service_purchase_notice;
      TextView tvServicePurchaseNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePurchaseNotice == null) {
        break missingId;
      }

      id = R.id.tv_service_purchase_notice_title;
      TextView tvServicePurchaseNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePurchaseNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; a new view needs a field, a constructor parameter
      // and an argument here, all in matching order.
      return new ActivityMyAppletBinding((ConstraintLayout) rootView, guideEnd, guideStart,
          binding_incTopBar, ivBack, rvMemberPlan, tvAction, tvExpireTime, tvMemberPaymentTitle,
          tvOpenFlowDesc, tvOpenFlowTitle, tvRemainingDays, tvServicePurchaseNotice,
          tvServicePurchaseNoticeTitle, tvShowName, tvTips);
    }
    // Runs only after a break; the id is turned into its resource name so that the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
