/*
 * Binds the item_sell_out_goods layout, a LinearLayoutCompat root with a goods name text and a
 * sell-out tag text. inflate creates the root without attaching it, adds it to the parent only on
 * request, and then hands it to bind. bind resolves both children by ID and builds the holder, or
 * throws naming the first ID it could not find.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemSellOutGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvSellOutTag;

  private ItemSellOutGoodsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvSellOutTag) {
    this.rootView = rootView;
    this.tvGoodsName = tvGoodsName;
    this.tvSellOutTag = tvSellOutTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellOutGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellOutGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout parameters without
    // adding the view twice. The addView below does the single attach, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sell_out_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellOutGoodsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's ID for the error message.
    int id;
    // Lookups run in field order and stop at the first absent view. Breaking out of the block
    // skips the constructor, so a half-filled binding is never returned.
    missingId: {
      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_sell_out_tag;
      AppCompatTextView tvSellOutTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOutTag == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException.
      return new ItemSellOutGoodsBinding((LinearLayoutCompat) rootView, tvGoodsName, tvSellOutTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
