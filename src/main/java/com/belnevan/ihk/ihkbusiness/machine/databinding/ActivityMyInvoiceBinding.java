/*
 * Holds typed references to the views of the activity_my_invoice layout so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads create the view tree and
 * pass it to bind. bind finds each of the sixteen required child views by id under the root, wraps
 * the included top bar in an IncludeTopBarSmallBinding, and calls the private constructor with the
 * results. The root must be a ConstraintLayout and every listed id must be present. Otherwise bind
 * throws before any instance exists, so a held instance has every view field pointing at a view
 * that was found.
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

/**
 * Instances do not change once built: every field is final and set once in the private
 * constructor, and only bind reaches that constructor.
 */
public final class ActivityMyInvoiceBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out through getRoot; bind casts it, so
   * here it is always a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  /**
   * Holds a binding rather than a raw view: bind finds the include's root by inc_top_bar and wraps
   * it, so the bar's own views are reached through this field.
   */
  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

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
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  private ActivityMyInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull IncludeTopBarSmallBinding incTopBar,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvMemberPlan,
      @NonNull TextView tvAction, @NonNull TextView tvExpireTime,
      @NonNull TextView tvMemberPaymentTitle, @NonNull TextView tvOpenFlowDesc,
      @NonNull TextView tvOpenFlowTitle, @NonNull TextView tvRemainingDays,
      @NonNull TextView tvServicePurchaseNotice, @NonNull TextView tvServicePurchaseNoticeTitle,
      @NonNull TextView tvShowName, @NonNull TextView tvStatus, @NonNull TextView tvTips) {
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
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same root that was passed to bind, already narrowed to ConstraintLayout by the
   * cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout params are built from it, and attaching
   * is done separately with addView. When attachToParent is true, parent must therefore be
   * non-null, because addView is called on it directly. For example, inflate(inflater, container,
   * false) gives a root sized for container but not added to it.
   */
  @NonNull
  public static ActivityMyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * The sixteen views are tried in the fixed order below, and id is updated before each lookup so
   * that, after a break, it names the view that failed. For example, if tv_status and tv_tips are
   * both absent, tv_status is tried first and is the one named in the exception.
   */
  @NonNull
  public static ActivityMyInvoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any break skips the return and falls through to the exception, so the constructor runs only
    // when all lookups succeed; the label may share its name with the String below because labels
    // have their own namespace.
    missingId: {
      id = R.id.guide_end;
      // findChildViewById is generic, so its result is cast to the variable's type; a view with
      // this id but a different class throws ClassCastException instead of taking the missing-id
      // path.
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      // The include is found as a plain View and only then handed to
      // IncludeTopBarSmallBinding.bind, since its inner views belong to that binding.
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout,
      // and only after every child lookup has already passed.
      return new ActivityMyInvoiceBinding((ConstraintLayout) rootView, guideEnd, guideStart,
          binding_incTopBar, ivBack, rvMemberPlan, tvAction, tvExpireTime, tvMemberPaymentTitle,
          tvOpenFlowDesc, tvOpenFlowTitle, tvRemainingDays, tvServicePurchaseNotice,
          tvServicePurchaseNoticeTitle, tvShowName, tvStatus, tvTips);
    }
    // Turns the int left in id by the break into its resource name, so the message shows a name of
    // the form package:id/tv_tips rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout that lacks a required id, callers see a NullPointerException rather than a
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
