/*
 * Holds direct references to the widgets of the include_goods_sales_rank_layout layout: a
 * RecyclerView, a text view and the project's HorizontalChart, under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which looks up the three children by id and
 * stores them in final fields. The binding sets no adapter, layout manager or chart data. Callers
 * fill dateRv and goodsSalesChart through these fields.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.mercer.core.weidget.chart.HorizontalChart;

public final class IncludeGoodsSalesRankLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dateRv;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final HorizontalChart goodsSalesChart;

  private IncludeGoodsSalesRankLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dateRv, @NonNull AppCompatTextView dateTv,
      @NonNull HorizontalChart goodsSalesChart) {
    this.rootView = rootView;
    this.dateRv = dateRv;
    this.dateTv = dateTv;
    this.goodsSalesChart = goodsSalesChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoodsSalesRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGoodsSalesRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while leaving the single attach to addView below.
    View root = inflater.inflate(R.layout.include_goods_sales_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGoodsSalesRankLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date_rv;
      // findChildViewById searches the views under rootView, so the root itself never matches
      // these ids. A null result breaks out with id set to the missing view's id.
      RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.goods_sales_chart;
      HorizontalChart goodsSalesChart = ViewBindings.findChildViewById(rootView, id);
      if (goodsSalesChart == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException before any binding is returned.
      return new IncludeGoodsSalesRankLayoutBinding((ConstraintLayout) rootView, dateRv, dateTv,
          goodsSalesChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
