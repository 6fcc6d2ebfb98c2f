/*
 * Binds the item_member layout: a LinearLayoutCompat root with one image view and eight text
 * views, nine children in all. Callers get an instance through either inflate overload or by
 * passing an existing root to bind. Every path checks the nine children in a fixed order before
 * the private constructor stores them. After that, the holder only exposes references and does no
 * further lookups, so removing or replacing a child later leaves its field pointing at the old
 * view.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * Instances are created only inside bind, so callers never see a partly populated binding.
 */
public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvLevelAdjust;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberPhone;

  @NonNull
  public final TextView tvSpentDetails;

  @NonNull
  public final TextView tvTotalRechargeAmount;

  @NonNull
  public final TextView tvTotalSpentAmount;

  @NonNull
  public final TextView tvTotalSpentCount;

  @NonNull
  public final TextView tvUserBalance;

  private ItemMemberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvLevelAdjust,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberPhone,
      @NonNull TextView tvSpentDetails, @NonNull TextView tvTotalRechargeAmount,
      @NonNull TextView tvTotalSpentAmount, @NonNull TextView tvTotalSpentCount,
      @NonNull TextView tvUserBalance) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvLevelAdjust = tvLevelAdjust;
    this.tvMemberName = tvMemberName;
    this.tvMemberPhone = tvMemberPhone;
    this.tvSpentDetails = tvSpentDetails;
    this.tvTotalRechargeAmount = tvTotalRechargeAmount;
    this.tvTotalSpentAmount = tvTotalSpentAmount;
    this.tvTotalSpentCount = tvTotalSpentCount;
    this.tvUserBalance = tvUserBalance;
  }

  /**
   * Typed as LinearLayoutCompat, so the root's linear-layout settings can be reached without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root detached, with no LayoutParams derived from a container.
   */
  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does so only when attachToParent is true. This keeps the
   * value passed to bind equal to the inflated root. Passing true requires a non-null parent.
   */
  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Nine lookups run from iv_check through tv_user_balance. id is overwritten before each one,
      // so the first lookup that returns null leaves its ID for the error message.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_level_adjust;
      TextView tvLevelAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelAdjust == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_phone;
      TextView tvMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPhone == null) {
        break missingId;
      }

      id = R.id.tv_spent_details;
      TextView tvSpentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSpentDetails == null) {
        break missingId;
      }

      id = R.id.tv_total_recharge_amount;
      TextView tvTotalRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_spent_amount;
      TextView tvTotalSpentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpentAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_spent_count;
      TextView tvTotalSpentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpentCount == null) {
        break missingId;
      }

      // As the last check, a missing tv_user_balance is reported only after the eight earlier
      // views were all found.
      id = R.id.tv_user_balance;
      TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat fails with a ClassCastException if the root is another view
      // type.
      return new ItemMemberBinding((LinearLayoutCompat) rootView, ivCheck, tvLevelAdjust,
          tvMemberName, tvMemberPhone, tvSpentDetails, tvTotalRechargeAmount, tvTotalSpentAmount,
          tvTotalSpentCount, tvUserBalance);
    }
    // getResourceName maps the stored numeric ID to its resource name, so the exception text names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
