/*
 * Gives typed access to the 28 id-bearing views of the layout_data_center_start layout, whose root
 * is a ConstraintLayout, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads build the view tree from that layout and hand its root to bind. bind resolves
 * each child view by id in a fixed sequence and stops at the first one it cannot find. Only when
 * all are present does bind call the private constructor, so a returned binding never holds a null
 * field. The only state is the set of final references fixed once at construction.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.mercer.core.weidget.chart.HorizontalChart;

public final class LayoutDataCenterStartBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a root of any other type fails with ClassCastException, but
   * only after all 28 lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two RecyclerView fields. The binding only holds the reference, so the caller must give
   * it a layout manager and an adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView dateRv;

  /**
   * Bound like the visible views even though a Guideline is a ConstraintLayout positioning helper.
   * Removing its id from the layout still makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView indicatorRv;

  @NonNull
  public final ImageView ivCoreIndicatorsNext;

  @NonNull
  public final ImageView ivReportFormNext;

  @NonNull
  public final View lineBusinessDetails;

  @NonNull
  public final View lineReportForm;

  @NonNull
  public final TextView tvBusinessDetails;

  @NonNull
  public final TextView tvCoreIndicators;

  @NonNull
  public final TextView tvCoreIndicatorsNext;

  @NonNull
  public final TextView tvEstimatedIncome;

  @NonNull
  public final TextView tvEstimatedIncomeTitle;

  @NonNull
  public final TextView tvEstimatedIncomeUnit;

  @NonNull
  public final TextView tvNumberOfOrders;

  @NonNull
  public final TextView tvNumberOfOrdersTitle;

  @NonNull
  public final TextView tvReportForm;

  @NonNull
  public final TextView tvReportFormNext;

  @NonNull
  public final TextView tvTodayIncome;

  /**
   * Typed as HorizontalChart, not TextView, despite its tv prefix. bind assigns the lookup result
   * to this type, so the element with id tv_today_income_chart must be a HorizontalChart or that
   * assignment throws ClassCastException.
   */
  @NonNull
  public final HorizontalChart tvTodayIncomeChart;

  @NonNull
  public final TextView tvTurnoverAmount;

  @NonNull
  public final TextView tvTurnoverTitle;

  @NonNull
  public final TextView tvTurnoverUnit;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vBusinessDetails;

  @NonNull
  public final View vCoreIndicators;

  @NonNull
  public final View vReportForm;

  @NonNull
  public final View vTodayIncome;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it for
   * null. The parameter order matches the argument list in bind, and the two must be kept in step
   * whenever a view is added to or removed from the layout.
   */
  private LayoutDataCenterStartBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dateRv,
      @NonNull Guideline guideline, @NonNull RecyclerView indicatorRv,
      @NonNull ImageView ivCoreIndicatorsNext, @NonNull ImageView ivReportFormNext,
      @NonNull View lineBusinessDetails, @NonNull View lineReportForm,
      @NonNull TextView tvBusinessDetails, @NonNull TextView tvCoreIndicators,
      @NonNull TextView tvCoreIndicatorsNext, @NonNull TextView tvEstimatedIncome,
      @NonNull TextView tvEstimatedIncomeTitle, @NonNull TextView tvEstimatedIncomeUnit,
      @NonNull TextView tvNumberOfOrders, @NonNull TextView tvNumberOfOrdersTitle,
      @NonNull TextView tvReportForm, @NonNull TextView tvReportFormNext,
      @NonNull TextView tvTodayIncome, @NonNull HorizontalChart tvTodayIncomeChart,
      @NonNull TextView tvTurnoverAmount, @NonNull TextView tvTurnoverTitle,
      @NonNull TextView tvTurnoverUnit, @NonNull View v1, @NonNull View v2,
      @NonNull View vBusinessDetails, @NonNull View vCoreIndicators, @NonNull View vReportForm,
      @NonNull View vTodayIncome) {
    this.rootView = rootView;
    this.dateRv = dateRv;
    this.guideline = guideline;
    this.indicatorRv = indicatorRv;
    this.ivCoreIndicatorsNext = ivCoreIndicatorsNext;
    this.ivReportFormNext = ivReportFormNext;
    this.lineBusinessDetails = lineBusinessDetails;
    this.lineReportForm = lineReportForm;
    this.tvBusinessDetails = tvBusinessDetails;
    this.tvCoreIndicators = tvCoreIndicators;
    this.tvCoreIndicatorsNext = tvCoreIndicatorsNext;
    this.tvEstimatedIncome = tvEstimatedIncome;
    this.tvEstimatedIncomeTitle = tvEstimatedIncomeTitle;
    this.tvEstimatedIncomeUnit = tvEstimatedIncomeUnit;
    this.tvNumberOfOrders = tvNumberOfOrders;
    this.tvNumberOfOrdersTitle = tvNumberOfOrdersTitle;
    this.tvReportForm = tvReportForm;
    this.tvReportFormNext = tvReportFormNext;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTodayIncomeChart = tvTodayIncomeChart;
    this.tvTurnoverAmount = tvTurnoverAmount;
    this.tvTurnoverTitle = tvTurnoverTitle;
    this.tvTurnoverUnit = tvTurnoverUnit;
    this.v1 = v1;
    this.v2 = v2;
    this.vBusinessDetails = vBusinessDetails;
    this.vCoreIndicators = vCoreIndicators;
    this.vReportForm = vReportForm;
    this.vTodayIncome = vTodayIncome;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, the view to place on screen; every
   * public field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_ attributes get no
   * LayoutParams from a container and the returned root is detached.
   */
  @NonNull
  public static LayoutDataCenterStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataCenterStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when a parent is given: the parent then only supplies
    // LayoutParams for the root. Passing true would make inflate return the parent instead of the
    // layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_data_center_start, parent, false);
    // Attaching is done here instead, so when attachToParent is true the parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout as well as on the root from inflate.
   * Example: if tv_today_income is absent but all earlier views exist, the break leaves id equal
   * to R.id.tv_today_income, and the 10 lookups after it never run.
   */
  @NonNull
  public static LayoutDataCenterStartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block replaces deep nesting. A break jumps straight past the block to the error
    // path, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.date_rv;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the id, which lets each check choose to break.
      RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicator_rv;
      RecyclerView indicatorRv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRv == null) {
        break missingId;
      }

      id = R.id.iv_core_indicators_next;
      ImageView ivCoreIndicatorsNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCoreIndicatorsNext == null) {
        break missingId;
      }

      id = R.id.iv_report_form_next;
      ImageView ivReportFormNext = ViewBindings.findChildViewById(rootView, id);
      if (ivReportFormNext == null) {
        break missingId;
      }

      id = R.id.line_business_details;
      View lineBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (lineBusinessDetails == null) {
        break missingId;
      }

      id = R.id.line_report_form;
      View lineReportForm = ViewBindings.findChildViewById(rootView, id);
      if (lineReportForm == null) {
        break missingId;
      }

      id = R.id.tv_business_details;
      TextView tvBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessDetails == null) {
        break missingId;
      }

      id = R.id.tv_core_indicators;
      TextView tvCoreIndicators = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreIndicators == null) {
        break missingId;
      }

      id = R.id.tv_core_indicators_next;
      TextView tvCoreIndicatorsNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreIndicatorsNext == null) {
        break missingId;
      }

      id = R.id.tv_estimated_income;
      TextView tvEstimatedIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedIncome == null) {
        break missingId;
      }

      id = R.id.tv_estimated_income_title;
      TextView tvEstimatedIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_estimated_income_unit;
      TextView tvEstimatedIncomeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedIncomeUnit == null) {
        break missingId;
      }

      id = R.id.tv_number_of_orders;
      TextView tvNumberOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfOrders == null) {
        break missingId;
      }

      id = R.id.tv_number_of_orders_title;
      TextView tvNumberOfOrdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfOrdersTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_form;
      TextView tvReportForm = ViewBindings.findChildViewById(rootView, id);
      if (tvReportForm == null) {
        break missingId;
      }

      id = R.id.tv_report_form_next;
      TextView tvReportFormNext = ViewBindings.findChildViewById(rootView, id);
      if (tvReportFormNext == null) {
        break missingId;
      }

      id = R.id.tv_today_income;
      TextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tv_today_income_chart;
      // Assigning to HorizontalChart casts the found view, so a wrong element type here fails
      // before the null check.
      HorizontalChart tvTodayIncomeChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncomeChart == null) {
        break missingId;
      }

      id = R.id.tv_turnover_amount;
      TextView tvTurnoverAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverAmount == null) {
        break missingId;
      }

      id = R.id.tv_turnover_title;
      TextView tvTurnoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_turnover_unit;
      TextView tvTurnoverUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverUnit == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_business_details;
      View vBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (vBusinessDetails == null) {
        break missingId;
      }

      id = R.id.v_core_indicators;
      View vCoreIndicators = ViewBindings.findChildViewById(rootView, id);
      if (vCoreIndicators == null) {
        break missingId;
      }

      id = R.id.v_report_form;
      View vReportForm = ViewBindings.findChildViewById(rootView, id);
      if (vReportForm == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 28 views were found.
      id = R.id.v_today_income;
      View vTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (vTodayIncome == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView is the last check
      // that can fail here.
      return new LayoutDataCenterStartBinding((ConstraintLayout) rootView, dateRv, guideline,
          indicatorRv, ivCoreIndicatorsNext, ivReportFormNext, lineBusinessDetails, lineReportForm,
          tvBusinessDetails, tvCoreIndicators, tvCoreIndicatorsNext, tvEstimatedIncome,
          tvEstimatedIncomeTitle, tvEstimatedIncomeUnit, tvNumberOfOrders, tvNumberOfOrdersTitle,
          tvReportForm, tvReportFormNext, tvTodayIncome, tvTodayIncomeChart, tvTurnoverAmount,
          tvTurnoverTitle, tvTurnoverUnit, v1, v2, vBusinessDetails, vCoreIndicators, vReportForm,
          vTodayIncome);
    }
    // Turns the numeric id kept from the failed check into its package:type/entry resource name,
    // so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never gets an object with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
