/*
 * Holds direct references to the widgets of the include_business_detail_layout layout: a
 * Guideline, an MPAndroidChart BarChart and fifteen text views such as dineTv, takeAwayTv and
 * takeOutTv with their number and turnover fields. inflate creates the tree and passes it to bind,
 * which looks up all seventeen children by id in a fixed order and stops at the first one missing.
 * It then passes them to the private constructor. Callers set text and chart data through the
 * public fields, and getRoot returns the ConstraintLayout to add to a screen.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class IncludeBusinessDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Guideline, so the view with id barrier_view must be a Guideline in the layout; any
   * other view class there throws ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final Guideline barrierView;

  @NonNull
  public final AppCompatTextView businessDetailTv;

  /**
   * A BarChart from the MPAndroidChart library; bind only finds it, so axes, data and styling are
   * left to the caller.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final AppCompatTextView dineOrderNumberTv;

  @NonNull
  public final AppCompatTextView dineTurnoverTv;

  @NonNull
  public final AppCompatTextView dineTv;

  @NonNull
  public final AppCompatTextView orderNoTv;

  @NonNull
  public final AppCompatTextView orderNumberTv;

  @NonNull
  public final AppCompatTextView takeAwayNumberTv;

  @NonNull
  public final AppCompatTextView takeAwayTurnoverTv;

  @NonNull
  public final AppCompatTextView takeAwayTv;

  @NonNull
  public final AppCompatTextView takeOutNumberTv;

  @NonNull
  public final AppCompatTextView takeOutTurnoverTv;

  @NonNull
  public final AppCompatTextView takeOutTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView turnoverTv;

  /**
   * All fifteen text-view parameters share one type, so the call in bind must keep this exact
   * order; swapping two arguments would still compile and would silently bind a field to the wrong
   * widget.
   */
  private IncludeBusinessDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline barrierView, @NonNull AppCompatTextView businessDetailTv,
      @NonNull BarChart chart, @NonNull AppCompatTextView dateTv,
      @NonNull AppCompatTextView dineOrderNumberTv, @NonNull AppCompatTextView dineTurnoverTv,
      @NonNull AppCompatTextView dineTv, @NonNull AppCompatTextView orderNoTv,
      @NonNull AppCompatTextView orderNumberTv, @NonNull AppCompatTextView takeAwayNumberTv,
      @NonNull AppCompatTextView takeAwayTurnoverTv, @NonNull AppCompatTextView takeAwayTv,
      @NonNull AppCompatTextView takeOutNumberTv, @NonNull AppCompatTextView takeOutTurnoverTv,
      @NonNull AppCompatTextView takeOutTv, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatTextView turnoverTv) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.businessDetailTv = businessDetailTv;
    this.chart = chart;
    this.dateTv = dateTv;
    this.dineOrderNumberTv = dineOrderNumberTv;
    this.dineTurnoverTv = dineTurnoverTv;
    this.dineTv = dineTv;
    this.orderNoTv = orderNoTv;
    this.orderNumberTv = orderNumberTv;
    this.takeAwayNumberTv = takeAwayNumberTv;
    this.takeAwayTurnoverTv = takeAwayTurnoverTv;
    this.takeAwayTv = takeAwayTv;
    this.takeOutNumberTv = takeOutNumberTv;
    this.takeOutTurnoverTv = takeOutTurnoverTv;
    this.takeOutTv = takeOutTv;
    this.timeTv = timeTv;
    this.turnoverTv = turnoverTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBusinessDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBusinessDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_business_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBusinessDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and the first null leaves the block with id still
      // set to that view's id. For example, if chart and time_tv are both absent, only chart is
      // reported because it is looked up first.
      id = R.id.barrier_view;
      Guideline barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.business_detail_tv;
      AppCompatTextView businessDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailTv == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.date_tv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dine_order_number_tv;
      AppCompatTextView dineOrderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (dineOrderNumberTv == null) {
        break missingId;
      }

      id = R.id.dine_turnover_tv;
      AppCompatTextView dineTurnoverTv = ViewBindings.findChildViewById(rootView, id);
      if (dineTurnoverTv == null) {
        break missingId;
      }

      id = R.id.dine_tv;
      AppCompatTextView dineTv = ViewBindings.findChildViewById(rootView, id);
      if (dineTv == null) {
        break missingId;
      }

      id = R.id.order_no_tv;
      AppCompatTextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      AppCompatTextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.take_away_number_tv;
      AppCompatTextView takeAwayNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayNumberTv == null) {
        break missingId;
      }

      id = R.id.take_away_turnover_tv;
      AppCompatTextView takeAwayTurnoverTv = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayTurnoverTv == null) {
        break missingId;
      }

      id = R.id.take_away_tv;
      AppCompatTextView takeAwayTv = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayTv == null) {
        break missingId;
      }

      id = R.id.take_out_number_tv;
      AppCompatTextView takeOutNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (takeOutNumberTv == null) {
        break missingId;
      }

      id = R.id.take_out_turnover_tv;
      AppCompatTextView takeOutTurnoverTv = ViewBindings.findChildViewById(rootView, id);
      if (takeOutTurnoverTv == null) {
        break missingId;
      }

      id = R.id.take_out_tv;
      AppCompatTextView takeOutTv = ViewBindings.findChildViewById(rootView, id);
      if (takeOutTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.turnover_tv;
      AppCompatTextView turnoverTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new IncludeBusinessDetailLayoutBinding((ConstraintLayout) rootView, barrierView,
          businessDetailTv, chart, dateTv, dineOrderNumberTv, dineTurnoverTv, dineTv, orderNoTv,
          orderNumberTv, takeAwayNumberTv, takeAwayTurnoverTv, takeAwayTv, takeOutNumberTv,
          takeOutTurnoverTv, takeOutTv, timeTv, turnoverTv);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/name, so the message names the missing view, such as barrier_view, rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
