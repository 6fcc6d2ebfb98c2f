/*
 * Binds the ranking screen layout: a back icon, two RecyclerViews, several text views and an
 * included top bar. inflate builds R.layout.activity_rank and then calls bind. bind looks up the
 * nine children in a fixed order and only calls the private constructor once all are present.
 * Otherwise it throws naming the first ID it could not find, so callers never receive a binding
 * with null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * Field values never change after construction; each one refers to a view inside the rootView
 * tree.
 */
public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView chartRv;

  @NonNull
  public final RecyclerView dateRv;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final AppCompatTextView goodsSpinner;

  @NonNull
  public final AppCompatTextView titleLineTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final IncludeTopBarSmallBinding topBar;

  /**
   * Reached only from bind, which passes the top bar as an already-wrapped binding rather than a
   * raw view.
   */
  private ActivityRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull RecyclerView chartRv,
      @NonNull RecyclerView dateRv, @NonNull AppCompatTextView dateTv,
      @NonNull AppCompatTextView goodsNameTv, @NonNull AppCompatTextView goodsSpinner,
      @NonNull AppCompatTextView titleLineTv, @NonNull AppCompatTextView titleTv,
      @NonNull IncludeTopBarSmallBinding topBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.chartRv = chartRv;
    this.dateRv = dateRv;
    this.dateTv = dateTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsSpinner = goodsSpinner;
    this.titleLineTv = titleLineTv;
    this.titleTv = titleTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it identifies exactly the view that was null.
    int id;
    // Any break jumps past the return to the exception. Falling off the end is impossible, because
    // the block ends in a return.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.chart_rv;
      RecyclerView chartRv = ViewBindings.findChildViewById(rootView, id);
      if (chartRv == null) {
        break missingId;
      }

      id = R.id.date_rv;
      RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      // Typed as AppCompatTextView, so the layout element with this ID must be a text view of that
      // class or a subclass, or the assignment throws ClassCastException.
      id = R.id.goods_spinner;
      AppCompatTextView goodsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpinner == null) {
        break missingId;
      }

      id = R.id.title_line_tv;
      AppCompatTextView titleLineTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLineTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Looked up last, so a missing top bar is reported only when all the other eight children
      // exist.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // IncludeTopBarSmallBinding.bind applies its own checks to the included layout's children.
      IncludeTopBarSmallBinding binding_topBar = IncludeTopBarSmallBinding.bind(topBar);

      // Requires the layout root to be a ConstraintLayout, or the cast fails.
      return new ActivityRankBinding((ConstraintLayout) rootView, backIv, chartRv, dateRv, dateTv,
          goodsNameTv, goodsSpinner, titleLineTv, titleTv, binding_topBar);
    }
    // For example, if every child up to title_tv is found but top_bar is absent, the message
    // carries the name for R.id.top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
