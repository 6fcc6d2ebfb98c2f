/*
 * Binds the item_goods_spec_provider layout, a ConstraintLayout root holding four text views, a
 * LinearLayoutCompat and an image view. Both inflate overloads inflate the layout detached and end
 * in bind. bind looks up the six children by id in order and throws on the first missing one. Only
 * when all six are found is the private constructor called, and the result exposes each child
 * through a final public field.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemGoodsSpecProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goodsCountTv;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final AppCompatTextView goodsPriceTv;

  @NonNull
  public final AppCompatTextView specNameTv;

  /**
   * Bound as a LinearLayoutCompat container; bind fails if top_tv is missing.
   */
  @NonNull
  public final LinearLayoutCompat topTv;

  @NonNull
  public final AppCompatImageView vipTagIv;

  private ItemGoodsSpecProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goodsCountTv, @NonNull AppCompatTextView goodsNameTv,
      @NonNull AppCompatTextView goodsPriceTv, @NonNull AppCompatTextView specNameTv,
      @NonNull LinearLayoutCompat topTv, @NonNull AppCompatImageView vipTagIv) {
    this.rootView = rootView;
    this.goodsCountTv = goodsCountTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.specNameTv = specNameTv;
    this.topTv = topTv;
    this.vipTagIv = vipTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSpecProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSpecProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not the parent, reaches bind; the parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.item_goods_spec_provider, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent despite the nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSpecProviderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are checked in the same order the fields are passed to the constructor. A missing
    // spec_name_tv, for instance, leaves id set to it and skips top_tv and vip_tag_iv entirely.
    missingId: {
      id = R.id.goods_count_tv;
      AppCompatTextView goodsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      AppCompatTextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.spec_name_tv;
      AppCompatTextView specNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specNameTv == null) {
        break missingId;
      }

      id = R.id.top_tv;
      LinearLayoutCompat topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.vip_tag_iv;
      AppCompatImageView vipTagIv = ViewBindings.findChildViewById(rootView, id);
      if (vipTagIv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGoodsSpecProviderBinding((ConstraintLayout) rootView, goodsCountTv,
          goodsNameTv, goodsPriceTv, specNameTv, topTv, vipTagIv);
    }
    // Turns the stored id into its resource name so the message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
