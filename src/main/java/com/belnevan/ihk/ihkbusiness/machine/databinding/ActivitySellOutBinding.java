/*
 * Binds the sell-out screen layout: a goods container, three RecyclerViews, three text views and
 * an included top bar. inflate builds R.layout.activity_sell_out and passes the root to bind. bind
 * looks up each child in order, wraps the include in IncludeTopBarSmallBinding, and stores the
 * results in the private constructor. The first missing view stops the lookups and is reported by
 * resource name in a NullPointerException.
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

/**
 * Every public field is final and non-null once an instance exists.
 */
public final class ActivitySellOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSellOutGoods;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvSellOutGoods;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvCancelSellOut;

  @NonNull
  public final AppCompatTextView tvSellOutTitle;

  /**
   * Only bind creates instances, after all eight children are found.
   */
  private ActivitySellOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSellOutGoods, @NonNull IncludeTopBarSmallBinding incTopBar,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvSellOutGoods,
      @NonNull RecyclerView rvType, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvCancelSellOut, @NonNull AppCompatTextView tvSellOutTitle) {
    this.rootView = rootView;
    this.clSellOutGoods = clSellOutGoods;
    this.incTopBar = incTopBar;
    this.rvGoods = rvGoods;
    this.rvSellOutGoods = rvSellOutGoods;
    this.rvType = rvType;
    this.tvBack = tvBack;
    this.tvCancelSellOut = tvCancelSellOut;
    this.tvSellOutTitle = tvSellOutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so it happens only on request. attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_sell_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellOutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still set to that view's ID. The return at
    // the end is reached only if all lookups succeed.
    missingId: {
      id = R.id.cl_sell_out_goods;
      ConstraintLayout clSellOutGoods = ViewBindings.findChildViewById(rootView, id);
      if (clSellOutGoods == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      // Found as a plain View because it is an included layout. Its children are checked by
      // IncludeTopBarSmallBinding.bind on the next line, which can throw before the RecyclerView
      // lookups run.
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_sell_out_goods;
      RecyclerView rvSellOutGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvSellOutGoods == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel_sell_out;
      AppCompatTextView tvCancelSellOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSellOut == null) {
        break missingId;
      }

      id = R.id.tv_sell_out_title;
      AppCompatTextView tvSellOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOutTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which the layout's root element must be.
      return new ActivitySellOutBinding((ConstraintLayout) rootView, clSellOutGoods,
          binding_incTopBar, rvGoods, rvSellOutGoods, rvType, tvBack, tvCancelSellOut,
          tvSellOutTitle);
    }
    // The name comes from the last value written to id. For example, a layout lacking rv_type but
    // having the earlier children reports R.id.rv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
