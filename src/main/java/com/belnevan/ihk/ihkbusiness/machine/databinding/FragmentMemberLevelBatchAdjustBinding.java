/*
 * Binds the member-level batch adjust fragment layout, whose root is a NestedScrollView, to a
 * Barrier and ten TextViews. The TextViews come in pairs of a value view and a matching desc view.
 * inflate builds R.layout.fragment_member_level_batch_adjust and passes the root to bind, which
 * resolves all eleven IDs one after another. The instance is constructed only if none is missing.
 * The failure path reuses the single id variable, so the thrown NullPointerException names the
 * lookup that stopped the sequence.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentMemberLevelBatchAdjustBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier is a ConstraintLayout helper view whose position follows the edge of the views it
   * references. It is bound like any other view and carries no text.
   */
  @NonNull
  public final Barrier barrierTopDesc;

  /**
   * Each of the five TextView pairs is looked up separately, so a layout that has a value view but
   * lacks its desc view still fails.
   */
  @NonNull
  public final TextView tvCurrentMemberName;

  @NonNull
  public final TextView tvCurrentMemberNameDesc;

  @NonNull
  public final TextView tvLevelCondition;

  @NonNull
  public final TextView tvLevelConditionDesc;

  @NonNull
  public final TextView tvMemberRights;

  @NonNull
  public final TextView tvMemberRightsDesc;

  @NonNull
  public final TextView tvSelectedUser;

  @NonNull
  public final TextView tvSelectedUserDesc;

  @NonNull
  public final TextView tvTargetLevel;

  @NonNull
  public final TextView tvTargetLevelDesc;

  /**
   * Takes the root plus eleven views in the order bind finds them; keep that order in sync when
   * adding a field.
   */
  private FragmentMemberLevelBatchAdjustBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierTopDesc, @NonNull TextView tvCurrentMemberName,
      @NonNull TextView tvCurrentMemberNameDesc, @NonNull TextView tvLevelCondition,
      @NonNull TextView tvLevelConditionDesc, @NonNull TextView tvMemberRights,
      @NonNull TextView tvMemberRightsDesc, @NonNull TextView tvSelectedUser,
      @NonNull TextView tvSelectedUserDesc, @NonNull TextView tvTargetLevel,
      @NonNull TextView tvTargetLevelDesc) {
    this.rootView = rootView;
    this.barrierTopDesc = barrierTopDesc;
    this.tvCurrentMemberName = tvCurrentMemberName;
    this.tvCurrentMemberNameDesc = tvCurrentMemberNameDesc;
    this.tvLevelCondition = tvLevelCondition;
    this.tvLevelConditionDesc = tvLevelConditionDesc;
    this.tvMemberRights = tvMemberRights;
    this.tvMemberRightsDesc = tvMemberRightsDesc;
    this.tvSelectedUser = tvSelectedUser;
    this.tvSelectedUserDesc = tvSelectedUserDesc;
    this.tvTargetLevel = tvTargetLevel;
    this.tvTargetLevelDesc = tvTargetLevelDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberLevelBatchAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberLevelBatchAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root. parent, if given, only supplies layout params
    // and is attached below when requested, which requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_member_level_batch_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberLevelBatchAdjustBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier_top_desc;
      // Checks begin with barrier_top_desc. Then tv_current_member_name, tv_level_condition,
      // tv_member_rights, tv_selected_user and tv_target_level are each checked, each followed by
      // its desc view, for eleven lookups in all.
      Barrier barrierTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopDesc == null) {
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

      id = R.id.tv_selected_user;
      TextView tvSelectedUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUser == null) {
        break missingId;
      }

      id = R.id.tv_selected_user_desc;
      TextView tvSelectedUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUserDesc == null) {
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

      // The cast requires the passed view to be a NestedScrollView.
      return new FragmentMemberLevelBatchAdjustBinding((NestedScrollView) rootView,
          barrierTopDesc, tvCurrentMemberName, tvCurrentMemberNameDesc, tvLevelCondition,
          tvLevelConditionDesc, tvMemberRights, tvMemberRightsDesc, tvSelectedUser,
          tvSelectedUserDesc, tvTargetLevel, tvTargetLevelDesc);
    }
    // If every view up to tv_selected_user exists but tv_selected_user_desc does not, id still
    // holds that desc ID and the message ends in id/tv_selected_user_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
