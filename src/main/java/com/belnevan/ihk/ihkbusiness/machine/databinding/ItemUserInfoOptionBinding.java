/*
 * Binds the item_user_info_option layout, whose root is an AppCompatTextView that is also exposed
 * as text1. bind performs no child lookups: it null-checks the root and casts it once for each
 * field.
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

public final class ItemUserInfoOptionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This refers to the same view as rootView, assigned from the cast root in bind, so text set
   * here shows on the root itself.
   */
  @NonNull
  public final AppCompatTextView text1;

  private ItemUserInfoOptionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the parent's layout parameters. addView
    // attaches the root only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_info_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoOptionBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root fails here with an NPE naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView text1 = (AppCompatTextView) rootView;
    return new ItemUserInfoOptionBinding((AppCompatTextView) rootView, text1);
  }
}
