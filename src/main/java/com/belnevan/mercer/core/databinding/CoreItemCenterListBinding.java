/*
 * Wraps the core_item_center_list layout, whose root is a single TextView. The binding exposes
 * that one view twice: through getRoot and through the public tv field.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnevan.mercer.core.R;

public final class CoreItemCenterListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * tv and rootView hold the same object, so a change made through either one affects the same
   * view.
   */
  @NonNull
  public final TextView tv;

  private CoreItemCenterListBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching, when requested, is a separate addView
    // call that needs a non-null parent.
    View root = inflater.inflate(R.layout.core_item_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemCenterListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView. The same reference is then
    // passed as both constructor arguments.
    TextView tv = (TextView) rootView;

    return new CoreItemCenterListBinding((TextView) rootView, tv);
  }
}
