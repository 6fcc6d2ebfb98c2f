/*
 * Binds the item_combo_goods_provider layout, a ConstraintLayout holding text views, a container,
 * a nested RecyclerView and an image view, to typed final fields. inflate builds the tree and
 * passes the root to bind. bind looks up all seven ids in field order, returning a fully populated
 * binding or throwing NullPointerException with the first missing id's resource name. Configuring
 * subGoodsRv is up to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemComboGoodsProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView comboTitleLine;

  @NonNull
  public final AppCompatTextView goodsCountTv;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final AppCompatTextView goodsPriceTv;

  /**
   * Typed as a LinearLayoutCompat container, not a text view, so bind throws ClassCastException if
   * goods_title_tv is any other kind of view.
   */
  @NonNull
  public final LinearLayoutCompat goodsTitleTv;

  /**
   * Only the reference is captured. Any adapter or layout manager for this nested list has to be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView subGoodsRv;

  @NonNull
  public final AppCompatImageView vipTagIv;

  private ItemComboGoodsProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView comboTitleLine, @NonNull AppCompatTextView goodsCountTv,
      @NonNull AppCompatTextView goodsNameTv, @NonNull AppCompatTextView goodsPriceTv,
      @NonNull LinearLayoutCompat goodsTitleTv, @NonNull RecyclerView subGoodsRv,
      @NonNull AppCompatImageView vipTagIv) {
    this.rootView = rootView;
    this.comboTitleLine = comboTitleLine;
    this.goodsCountTv = goodsCountTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.goodsTitleTv = goodsTitleTv;
    this.subGoodsRv = subGoodsRv;
    this.vipTagIv = vipTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemComboGoodsProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboGoodsProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_combo_goods_provider, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static ItemComboGoodsProviderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the shared missing-view error below.
    int id;
    missingId: {
      // Lookups stop at the first null, so with both combo_title_line and vip_tag_iv absent only
      // combo_title_line is reported.
      id = R.id.combo_title_line;
      AppCompatTextView comboTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (comboTitleLine == null) {
        break missingId;
      }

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

      id = R.id.goods_title_tv;
      LinearLayoutCompat goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      id = R.id.sub_goods_rv;
      RecyclerView subGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (subGoodsRv == null) {
        break missingId;
      }

      id = R.id.vip_tag_iv;
      AppCompatImageView vipTagIv = ViewBindings.findChildViewById(rootView, id);
      if (vipTagIv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ItemComboGoodsProviderBinding((ConstraintLayout) rootView, comboTitleLine,
          goodsCountTv, goodsNameTv, goodsPriceTv, goodsTitleTv, subGoodsRv, vipTagIv);
    }
    // id is the id of the failed lookup. For example, a missing sub_goods_rv gives a message
    // ending with package:id/sub_goods_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
