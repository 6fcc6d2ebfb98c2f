/*
 * Gives typed access to the two id-bearing children of the layout_history_order_info layout, a
 * RecyclerView and an AppCompatTextView, under a LinearLayoutCompat root. inflate builds the tree
 * and delegates to bind. bind returns a binding only when both views are found; otherwise it
 * throws, naming the first id it could not find.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutHistoryOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvTimeLine;

  @NonNull
  public final AppCompatTextView tvRemark;

  private LayoutHistoryOrderInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvTimeLine, @NonNull AppCompatTextView tvRemark) {
    this.rootView = rootView;
    this.rvTimeLine = rvTimeLine;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams, because inflate is told not to attach and so returns
   * the layout root that bind needs. addView then attaches it, which requires a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static LayoutHistoryOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_history_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv_time_line is checked before tv_remark, so if both are absent the exception names
   * rv_time_line and tv_remark is never searched.
   */
  @NonNull
  public static LayoutHistoryOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_time_line;
      RecyclerView rvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayoutCompat, even
      // though both child lookups succeeded.
      return new LayoutHistoryOrderInfoBinding((LinearLayoutCompat) rootView, rvTimeLine, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
