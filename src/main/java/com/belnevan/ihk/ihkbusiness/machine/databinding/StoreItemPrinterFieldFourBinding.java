/*
 * Wraps the store_item_printer_field_four layout, whose root is a single AppCompatTextView with no
 * children, so binding does not look up any views. inflate builds the view and bind casts it;
 * getRoot returns that same text view.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class StoreItemPrinterFieldFourBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private StoreItemPrinterFieldFourBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPrinterFieldFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemPrinterFieldFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the text view itself is returned, and parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.store_item_printer_field_four, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPrinterFieldFourBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly with the name
    // "rootView"; any non-null root that is not an AppCompatTextView throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoreItemPrinterFieldFourBinding((AppCompatTextView) rootView);
  }
}
