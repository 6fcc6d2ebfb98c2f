/*
 * Binds the item_goods_type layout, a ConstraintLayout root holding an image view and a text view.
 * inflate inflates the layout detached, adds it to parent when asked, then calls bind. bind finds
 * goods_show_tv before goods_type_tv and builds the binding only if both exist. Views passed
 * straight to bind must have the same structure.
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

public final class ItemGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView goodsShowTv;

  @NonNull
  public final AppCompatTextView goodsTypeTv;

  private ItemGoodsTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goodsShowTv, @NonNull AppCompatTextView goodsTypeTv) {
    this.rootView = rootView;
    this.goodsShowTv = goodsShowTv;
    this.goodsTypeTv = goodsTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which is what bind casts and searches.
    View root = inflater.inflate(R.layout.item_goods_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If goods_show_tv is missing, goods_type_tv is never looked up, and the error names
    // goods_show_tv.
    missingId: {
      id = R.id.goods_show_tv;
      AppCompatImageView goodsShowTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsShowTv == null) {
        break missingId;
      }

      id = R.id.goods_type_tv;
      AppCompatTextView goodsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemGoodsTypeBinding((ConstraintLayout) rootView, goodsShowTv, goodsTypeTv);
    }
    // The failing id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
