/*
 * Binds the store_item_printer_field_three layout, exposing two image views, a title text view and
 * an editable value field under a ConstraintLayout root. Both inflate overloads create the tree
 * and pass it to bind. bind resolves the four children in a fixed order and throws on the first
 * one absent, so a returned binding has every field set.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class StoreItemPrinterFieldThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivField;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Although named like the text views, this field is an AppCompatEditText, so its content can be
   * changed through the UI and read back with getText.
   */
  @NonNull
  public final AppCompatEditText tvValue;

  private StoreItemPrinterFieldThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivField, @NonNull AppCompatImageView ivTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatEditText tvValue) {
    this.rootView = rootView;
    this.ivField = ivField;
    this.ivTips = ivTips;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPrinterFieldThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemPrinterFieldThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_printer_field_three, parent, false);
    // addView runs only after inflation with attaching set to false, so the root is added exactly
    // once and bind still receives the inflated root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPrinterFieldThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_field;
      AppCompatImageView ivField = ViewBindings.findChildViewById(rootView, id);
      if (ivField == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatEditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root type
      // would throw ClassCastException here, after all children were found.
      return new StoreItemPrinterFieldThreeBinding((ConstraintLayout) rootView, ivField, ivTips,
          tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
