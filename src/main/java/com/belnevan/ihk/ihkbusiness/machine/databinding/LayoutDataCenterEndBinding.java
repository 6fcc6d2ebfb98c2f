/*
 * Binds the layout_data_center_end layout to typed fields for its HorizontalChart, combo list and
 * text views. The inflate methods inflate the layout and pass its root to bind; callers can also
 * call bind on a root they inflated themselves. bind looks up each of the sixteen required ids in
 * a fixed order and builds the binding through the private constructor only if all of them are
 * found. Otherwise it throws, naming the first id it could not find.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.mercer.core.weidget.chart.HorizontalChart;

/**
 * Several id names also appear in the center binding, such as group_title, guideline, iv_next and
 * view_line. Each binding resolves them only under the root it is given.
 */
public final class LayoutDataCenterEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as HorizontalChart, so in bind a view of any other class under this id throws
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final HorizontalChart goodsSalesChart;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNext;

  /**
   * lineView and viewLine are two distinct ids, each bound separately, as are groupTitle and
   * titleGroup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final AppCompatTextView noDataTv;

  /**
   * No adapter or layout manager is set on this list by the binding.
   */
  @NonNull
  public final RecyclerView rvCombo;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvComboName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private; only bind creates instances, and only after every argument has been found non-null.
   */
  private LayoutDataCenterEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalChart goodsSalesChart, @NonNull Group groupTitle,
      @NonNull Guideline guideline, @NonNull ImageView ivNext, @NonNull View lineView,
      @NonNull ImageView nextIv, @NonNull TextView nextTv, @NonNull AppCompatTextView noDataTv,
      @NonNull RecyclerView rvCombo, @NonNull Group titleGroup, @NonNull TextView titleTv,
      @NonNull TextView tvComboName, @NonNull TextView tvNext, @NonNull AppCompatTextView tvNoData,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.goodsSalesChart = goodsSalesChart;
    this.groupTitle = groupTitle;
    this.guideline = guideline;
    this.ivNext = ivNext;
    this.lineView = lineView;
    this.nextIv = nextIv;
    this.nextTv = nextTv;
    this.noDataTv = noDataTv;
    this.rvCombo = rvCombo;
    this.titleGroup = titleGroup;
    this.titleTv = titleTv;
    this.tvComboName = tvComboName;
    this.tvNext = tvNext;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root; without a parent, the layout_ attributes on the layout's root element
   * are dropped.
   */
  @NonNull
  public static LayoutDataCenterEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the inflater can build layout params, but passes false for attaching, then
   * adds the root itself. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LayoutDataCenterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_data_center_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root, or the cast in the return statement throws
   * ClassCastException. It never returns null.
   */
  @NonNull
  public static LayoutDataCenterEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goods_sales_chart;
      HorizontalChart goodsSalesChart = ViewBindings.findChildViewById(rootView, id);
      if (goodsSalesChart == null) {
        break missingId;
      }

      id = R.id.group_title;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed as plain View, so only the absence of line_view, not its type, can stop bind here.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      AppCompatTextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.rv_combo;
      RecyclerView rvCombo = ViewBindings.findChildViewById(rootView, id);
      if (rvCombo == null) {
        break missingId;
      }

      id = R.id.title_group;
      // The check order sets which id is reported: with both title_group and tv_title missing,
      // title_group is named.
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_combo_name;
      TextView tvComboName = ViewBindings.findChildViewById(rootView, id);
      if (tvComboName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast here.
      return new LayoutDataCenterEndBinding((ConstraintLayout) rootView, goodsSalesChart,
          groupTitle, guideline, ivNext, lineView, nextIv, nextTv, noDataTv, rvCombo, titleGroup,
          titleTv, tvComboName, tvNext, tvNoData, tvTitle, viewLine);
    }
    // Turns the int id left by the break into its package:id/name resource name, for example
    // ending in ":id/rv_combo" when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, and it names one id even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
