/*
 * Binds app_item_main_action, a layout made of a single AppCompatTextView. The root and the public
 * field mainActionTv are the same object, so bind never searches for children, and text set
 * through either reference changes the one view.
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

public final class AppItemMainActionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView mainActionTv;

  private AppItemMainActionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView mainActionTv) {
    this.rootView = rootView;
    this.mainActionTv = mainActionTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemMainActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemMainActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the text view itself because attachToRoot is false; a true attachToParent needs a
    // non-null parent, and the view is added before bind.
    View root = inflater.inflate(R.layout.app_item_main_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemMainActionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here; nothing is searched, so there is no
    // missing-view error.
    AppCompatTextView mainActionTv = (AppCompatTextView) rootView;

    return new AppItemMainActionBinding((AppCompatTextView) rootView, mainActionTv);
  }
}
