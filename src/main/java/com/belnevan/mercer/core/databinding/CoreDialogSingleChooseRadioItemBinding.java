/*
 * Wraps the core_dialog_single_choose_radio_item layout, whose root is itself a RadioButton. No
 * children are looked up, so the binding holds only that root.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnevan.mercer.core.R;

public final class CoreDialogSingleChooseRadioItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private CoreDialogSingleChooseRadioItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogSingleChooseRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogSingleChooseRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only. Attaching is done afterwards through
    // addView, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.core_dialog_single_choose_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogSingleChooseRadioItemBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException naming rootView, instead of
    // a failure at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RadioButton throws ClassCastException here.
    return new CoreDialogSingleChooseRadioItemBinding((RadioButton) rootView);
  }
}
