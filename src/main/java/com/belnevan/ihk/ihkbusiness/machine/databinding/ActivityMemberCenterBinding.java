/*
 * Binds the activity_member_center layout to 22 typed fields on a ConstraintLayout root. The
 * fields are plain views plus two nested bindings, a list header and a small top bar. inflate
 * builds the tree and passes it to bind, which finds each id in a fixed order, binds each include
 * as soon as it is found, and calls the private constructor only after all lookups succeed. The
 * first id not found ends the search and throws a NullPointerException naming that id. A returned
 * instance therefore never holds a null field.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, yet bind requires it under this id just like the
   * visible views.
   */
  @NonNull
  public final Barrier barrierDesc;

  @NonNull
  public final ConstraintLayout clMemberInfo;

  @NonNull
  public final FrameLayout flAdjustLevelContent;

  /**
   * Holds the included member list header as a binding whose own bind has already found the
   * header's children.
   */
  @NonNull
  public final IncludeMemberListHeaderBinding incHeader;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * rv_member and rv_member_list are separate ids and both must be present, or bind throws.
   */
  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView tvBatchAdjustLevel;

  @NonNull
  public final TextView tvExitAdjustLevel;

  @NonNull
  public final TextView tvLevelCondition;

  @NonNull
  public final TextView tvLevelConditionDesc;

  @NonNull
  public final TextView tvMemberRights;

  @NonNull
  public final TextView tvMemberRightsDesc;

  @NonNull
  public final TextView tvMemberState;

  @NonNull
  public final TextView tvMemberTag;

  @NonNull
  public final TextView tvNextToBatchAdjust;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vLineHeader;

  @NonNull
  public final View vLineTop;

  /**
   * Private, so instances come only from bind, which passes non-null values. The parameter order
   * must match the argument list at the end of bind, since many arguments share the type TextView
   * and a swap would still compile.
   */
  private ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDesc, @NonNull ConstraintLayout clMemberInfo,
      @NonNull FrameLayout flAdjustLevelContent, @NonNull IncludeMemberListHeaderBinding incHeader,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvMember, @NonNull RecyclerView rvMemberList,
      @NonNull SmartRefreshLayout srlContent, @NonNull TextView tvBatchAdjustLevel,
      @NonNull TextView tvExitAdjustLevel, @NonNull TextView tvLevelCondition,
      @NonNull TextView tvLevelConditionDesc, @NonNull TextView tvMemberRights,
      @NonNull TextView tvMemberRightsDesc, @NonNull TextView tvMemberState,
      @NonNull TextView tvMemberTag, @NonNull TextView tvNextToBatchAdjust,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle, @NonNull View vLineHeader,
      @NonNull View vLineTop) {
    this.rootView = rootView;
    this.barrierDesc = barrierDesc;
    this.clMemberInfo = clMemberInfo;
    this.flAdjustLevelContent = flAdjustLevelContent;
    this.incHeader = incHeader;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.rvMember = rvMember;
    this.rvMemberList = rvMemberList;
    this.srlContent = srlContent;
    this.tvBatchAdjustLevel = tvBatchAdjustLevel;
    this.tvExitAdjustLevel = tvExitAdjustLevel;
    this.tvLevelCondition = tvLevelCondition;
    this.tvLevelConditionDesc = tvLevelConditionDesc;
    this.tvMemberRights = tvMemberRights;
    this.tvMemberRightsDesc = tvMemberRightsDesc;
    this.tvMemberState = tvMemberState;
    this.tvMemberTag = tvMemberTag;
    this.tvNextToBatchAdjust = tvNextToBatchAdjust;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.vLineHeader = vLineHeader;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added only by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent id searched, so a break reports exactly the missing one. For
    // example, if tv_member_tag is absent, id ends as R.id.tv_member_tag and the five lookups
    // after it are skipped.
    missingId: {
      id = R.id.barrier_desc;
      // findChildViewById is generic, so a view under this id of another class fails with a
      // ClassCastException at the assignment instead of taking the null path.
      Barrier barrierDesc = ViewBindings.findChildViewById(rootView, id);
      if (barrierDesc == null) {
        break missingId;
      }

      id = R.id.cl_member_info;
      ConstraintLayout clMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMemberInfo == null) {
        break missingId;
      }

      id = R.id.fl_adjust_level_content;
      FrameLayout flAdjustLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (flAdjustLevelContent == null) {
        break missingId;
      }

      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The header's own bind runs before inc_top_bar is searched, so a view missing inside the
      // header throws from that call first.
      IncludeMemberListHeaderBinding binding_incHeader = IncludeMemberListHeaderBinding.bind(incHeader);

      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      // The second include is wrapped only after the first succeeded; a failure inside it stops
      // the search before iv_back.
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_batch_adjust_level;
      TextView tvBatchAdjustLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchAdjustLevel == null) {
        break missingId;
      }

      id = R.id.tv_exit_adjust_level;
      TextView tvExitAdjustLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAdjustLevel == null) {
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

      id = R.id.tv_member_state;
      TextView tvMemberState = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberState == null) {
        break missingId;
      }

      id = R.id.tv_member_tag;
      TextView tvMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTag == null) {
        break missingId;
      }

      id = R.id.tv_next_to_batch_adjust;
      TextView tvNextToBatchAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvNextToBatchAdjust == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_header;
      View vLineHeader = ViewBindings.findChildViewById(rootView, id);
      if (vLineHeader == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The arguments follow the constructor's order,
      // with the two includes passed as binding objects, not raw views.
      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, barrierDesc, clMemberInfo,
          flAdjustLevelContent, binding_incHeader, binding_incTopBar, ivBack, rvMember, rvMemberList,
          srlContent, tvBatchAdjustLevel, tvExitAdjustLevel, tvLevelCondition, tvLevelConditionDesc,
          tvMemberRights, tvMemberRightsDesc, tvMemberState, tvMemberTag, tvNextToBatchAdjust,
          tvNoData, tvTitle, vLineHeader, vLineTop);
    }
    // Reached only via a break; the message uses the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
