/*
 * Wraps an inflated item_combo_shopping_cart layout, whose root is a ConstraintLayout, and holds
 * typed references to five of its child views so callers need not look them up by id. Either
 * inflate overload inflates the layout and passes the root to bind. bind finds each child in a
 * fixed order and builds the instance, and the private constructor is reached only through bind.
 * All fields are final, so one binding stays tied to the views it was built from.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemComboShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goodsCountTv;

  @NonNull
  public final LinearLayoutCompat goodsNameTitleTv;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final AppCompatTextView goodsPriceTv;

  @NonNull
  public final AppCompatTextView ruleNameTv;

  private ItemComboShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goodsCountTv, @NonNull LinearLayoutCompat goodsNameTitleTv,
      @NonNull AppCompatTextView goodsNameTv, @NonNull AppCompatTextView goodsPriceTv,
      @NonNull AppCompatTextView ruleNameTv) {
    this.rootView = rootView;
    this.goodsCountTv = goodsCountTv;
    this.goodsNameTitleTv = goodsNameTitleTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.ruleNameTv = ruleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComboShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params. Attaching happens separately below, which lets bind receive the layout root rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.item_combo_shopping_cart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null even though it is marked nullable, or
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboShoppingCartBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stops at the first missing child and jumps past the return, leaving id set to
    // that child. For example, if goods_name_tv is absent, the error names goods_name_tv, and
    // rule_name_tv is never checked.
    missingId: {
      id = R.id.goods_count_tv;
      AppCompatTextView goodsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goods_name_title_tv;
      LinearLayoutCompat goodsNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTitleTv == null) {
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

      id = R.id.rule_name_tv;
      AppCompatTextView ruleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleNameTv == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's ConstraintLayout root; any other view
      // type throws ClassCastException here.
      return new ItemComboShoppingCartBinding((ConstraintLayout) rootView, goodsCountTv,
          goodsNameTitleTv, goodsNameTv, goodsPriceTv, ruleNameTv);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
