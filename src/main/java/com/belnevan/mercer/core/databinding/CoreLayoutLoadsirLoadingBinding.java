/*
 * Wraps the core_layout_loadsir_loading layout, a lone ConstraintLayout root with no children
 * bound by id. Every inflate path ends in bind, which only checks and casts the root.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnevan.mercer.core.R;

public final class CoreLayoutLoadsirLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CoreLayoutLoadsirLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutLoadsirLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back detached and its root layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutLoadsirLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, if one is given. A true attachToParent then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.core_layout_loadsir_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutLoadsirLoadingBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new CoreLayoutLoadsirLoadingBinding((ConstraintLayout) rootView);
  }
}
