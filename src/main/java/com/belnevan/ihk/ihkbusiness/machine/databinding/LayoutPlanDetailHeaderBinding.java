/*
 * Inflates the plan detail header layout and holds typed references to its root ConstraintLayout
 * and five child views: a time row, a tab bar and three text views. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. Callers read the public final fields and add getRoot to a
 * screen.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutPlanDetailHeaderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is kept private and reached only through getRoot, whose
   * return type fixes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderBillingDeductionDetails;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so every instance comes from bind, which has already checked that each view passed in
   * is non-null.
   */
  private LayoutPlanDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTime, @NonNull TabLayout tbLayout,
      @NonNull TextView tvEndTime, @NonNull TextView tvOrderBillingDeductionDetails,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.tbLayout = tbLayout;
    this.tvEndTime = tvEndTime;
    this.tvOrderBillingDeductionDetails = tvOrderBillingDeductionDetails;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout
    // parameters without adding it. Attaching happens just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_plan_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss. If ll_time and tb_layout are found
    // but tv_end_time is not, the break leaves id at R.id.tv_end_time and skips the last two
    // lookups.
    missingId: {
      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_billing_deduction_details;
      TextView tvOrderBillingDeductionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBillingDeductionDetails == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutPlanDetailHeaderBinding((ConstraintLayout) rootView, llTime, tbLayout,
          tvEndTime, tvOrderBillingDeductionDetails, tvStartTime);
    }
    // Turns the int id into its resource name, so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
