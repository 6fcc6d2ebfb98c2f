/*
 * Binds the order_item_member layout to nine typed child fields under a ConstraintLayout root.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to the parent
 * by hand, then call bind. bind finds each child in a fixed order and stops at the first missing
 * one, so an instance exists only when all nine views were found. Fields are final and public, and
 * the root stays private behind getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class OrderItemMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout distinct from the root: the root is reached through getRoot, and this
   * nested layout through its own field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView exclusiveTagTv;

  @NonNull
  public final AppCompatTextView memberBenefitsTv;

  @NonNull
  public final AppCompatTextView memberBenefitsUnitTv;

  /**
   * The only image view among the children. Every other child except contentLayout is an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView memberLevelIv;

  @NonNull
  public final AppCompatTextView memberLevelTv;

  @NonNull
  public final AppCompatTextView memberLevelUnitTv;

  @NonNull
  public final AppCompatTextView memberNameTv;

  @NonNull
  public final AppCompatTextView memberNameUnitTv;

  private OrderItemMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView exclusiveTagTv,
      @NonNull AppCompatTextView memberBenefitsTv, @NonNull AppCompatTextView memberBenefitsUnitTv,
      @NonNull AppCompatImageView memberLevelIv, @NonNull AppCompatTextView memberLevelTv,
      @NonNull AppCompatTextView memberLevelUnitTv, @NonNull AppCompatTextView memberNameTv,
      @NonNull AppCompatTextView memberNameUnitTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.exclusiveTagTv = exclusiveTagTv;
    this.memberBenefitsTv = memberBenefitsTv;
    this.memberBenefitsUnitTv = memberBenefitsUnitTv;
    this.memberLevelIv = memberLevelIv;
    this.memberLevelTv = memberLevelTv;
    this.memberLevelUnitTv = memberLevelUnitTv;
    this.memberNameTv = memberNameTv;
    this.memberNameUnitTv = memberNameUnitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching. The root's layout_ attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Passing false means the inflater returns
    // the new view, not the parent.
    View root = inflater.inflate(R.layout.order_item_member, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Example: if member_level_iv is missing, the first four lookups succeed, id is set to
    // R.id.member_level_iv, and the break skips the remaining four lookups and the return.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_tag_tv;
      AppCompatTextView exclusiveTagTv = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveTagTv == null) {
        break missingId;
      }

      id = R.id.member_benefits_tv;
      AppCompatTextView memberBenefitsTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBenefitsTv == null) {
        break missingId;
      }

      id = R.id.member_benefits_unit_tv;
      AppCompatTextView memberBenefitsUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBenefitsUnitTv == null) {
        break missingId;
      }

      id = R.id.member_level_iv;
      AppCompatImageView memberLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelIv == null) {
        break missingId;
      }

      id = R.id.member_level_tv;
      AppCompatTextView memberLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelTv == null) {
        break missingId;
      }

      id = R.id.member_level_unit_tv;
      AppCompatTextView memberLevelUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelUnitTv == null) {
        break missingId;
      }

      id = R.id.member_name_tv;
      AppCompatTextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.member_name_unit_tv;
      AppCompatTextView memberNameUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameUnitTv == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new OrderItemMemberBinding((ConstraintLayout) rootView, contentLayout, exclusiveTagTv,
          memberBenefitsTv, memberBenefitsUnitTv, memberLevelIv, memberLevelTv, memberLevelUnitTv,
          memberNameTv, memberNameUnitTv);
    }
    // getResourceName turns the failed integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
