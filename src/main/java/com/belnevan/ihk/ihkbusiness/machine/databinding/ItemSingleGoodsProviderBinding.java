/*
 * Binds the item_single_goods_provider layout: a LinearLayoutCompat root holding text views for
 * goods count, name and price, plus a VIP tag image. Callers inflate a fresh root or bind an
 * existing one. bind resolves the four children by ID in field order, then passes them and the
 * cast root to the private constructor. The first missing child aborts the whole bind with an
 * exception that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemSingleGoodsProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView goodsCountTv;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final AppCompatTextView goodsPriceTv;

  @NonNull
  public final AppCompatImageView vipTagIv;

  private ItemSingleGoodsProviderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView goodsCountTv, @NonNull AppCompatTextView goodsNameTv,
      @NonNull AppCompatTextView goodsPriceTv, @NonNull AppCompatImageView vipTagIv) {
    this.rootView = rootView;
    this.goodsCountTv = goodsCountTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.vipTagIv = vipTagIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleGoodsProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleGoodsProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here. The root joins parent through
    // addView alone, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_single_goods_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleGoodsProviderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's ID for the error message.
    int id;
    // Each lookup sets id before searching, so a break carries the failing ID out of the block. If
    // goods_price_tv is absent, the count and name views are found, then the break skips
    // vip_tag_iv and the constructor, and the message names goods_price_tv.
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

      id = R.id.vip_tag_iv;
      AppCompatImageView vipTagIv = ViewBindings.findChildViewById(rootView, id);
      if (vipTagIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemSingleGoodsProviderBinding((LinearLayoutCompat) rootView, goodsCountTv,
          goodsNameTv, goodsPriceTv, vipTagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
