/*
 * Binds the store_item_printer_field_two layout, whose ConstraintLayout root holds two image views
 * and two text views. The layout is inflated detached, optionally added to a parent, and then
 * passed to bind, which looks up each child by id and throws naming the first one it cannot find.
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

public final class StoreItemPrinterFieldTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivField;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Private, so bind is the only source of instances, and it passes views in only after each
   * lookup succeeded.
   */
  private StoreItemPrinterFieldTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivField, @NonNull AppCompatImageView ivTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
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
  public static StoreItemPrinterFieldTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemPrinterFieldTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_printer_field_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPrinterFieldTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same ids iv_field, iv_tips, tv_title and tv_value occur in the field-three layout, but
      // each lookup searches only below this rootView, so the ids do not clash between the
      // layouts.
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
      // Here tv_value is read as an AppCompatTextView, unlike the field-three binding, where the
      // same id is an AppCompatEditText.
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new StoreItemPrinterFieldTwoBinding((ConstraintLayout) rootView, ivField, ivTips,
          tvTitle, tvValue);
    }
    // id still holds the last id tried, e.g. R.id.iv_tips if iv_field was found but iv_tips was
    // not, and the resource name of that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
