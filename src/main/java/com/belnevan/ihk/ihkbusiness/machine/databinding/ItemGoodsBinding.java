/*
 * Binds the item_goods layout, a ConstraintLayout root with six children: a nested
 * ConstraintLayout, three text views and two image views. inflate inflates the layout detached,
 * optionally attaches it to parent, and hands the root to bind. bind resolves the six ids in a
 * fixed order, stops at the first one that is absent, and only then constructs the binding.
 * Callers read the children through the public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout goodsLayout;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  /**
   * bind looks this id up as an AppCompatImageView, so it holds an image view.
   */
  @NonNull
  public final AppCompatImageView goodsShowTv;

  @NonNull
  public final AppCompatTextView goodsStatusTv;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatImageView vipTagIv;

  private ItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodsLayout, @NonNull AppCompatTextView goodsNameTv,
      @NonNull AppCompatImageView goodsShowTv, @NonNull AppCompatTextView goodsStatusTv,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatImageView vipTagIv) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.goodsNameTv = goodsNameTv;
    this.goodsShowTv = goodsShowTv;
    this.goodsStatusTv = goodsStatusTv;
    this.tvTag = tvTag;
    this.vipTagIv = vipTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each found view is held in a local until all six succeed, so a binding is never built with a
    // null field. On failure, id names the first child not found; for example, tv_tag if the first
    // four were found.
    missingId: {
      id = R.id.goods_layout;
      ConstraintLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_show_tv;
      AppCompatImageView goodsShowTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsShowTv == null) {
        break missingId;
      }

      id = R.id.goods_status_tv;
      AppCompatTextView goodsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsStatusTv == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vip_tag_iv;
      AppCompatImageView vipTagIv = ViewBindings.findChildViewById(rootView, id);
      if (vipTagIv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, or ClassCastException is thrown after
      // all lookups pass.
      return new ItemGoodsBinding((ConstraintLayout) rootView, goodsLayout, goodsNameTv,
          goodsShowTv, goodsStatusTv, tvTag, vipTagIv);
    }
    // The numeric id is converted to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
