/*
 * Binds the order_item_ranking_pie_chart layout to a ConstraintLayout root holding two required
 * children, a chart view and a text view. Each inflate path hands its view to bind, which returns
 * an instance only if both children exist and otherwise throws a NullPointerException naming the
 * missing ID.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class OrderItemRankingPieChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The PieChart type comes from the MPAndroidChart library. This class only hands over the
   * instance and applies no data or styling.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final AppCompatTextView titleTv;

  private OrderItemRankingPieChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart chart, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.chart = chart;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemRankingPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemRankingPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the returned root. The optional attach happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item_ranking_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemRankingPieChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // chart is checked first, so if both children are absent, the error names chart rather than
      // title_tv.
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new OrderItemRankingPieChartBinding((ConstraintLayout) rootView, chart, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
