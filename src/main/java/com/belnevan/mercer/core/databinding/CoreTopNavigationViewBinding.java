/*
 * Wraps the core_top_navigation_view layout, holding just its ConstraintLayout root with no child
 * lookups. Every path ends in bind, which checks and casts the root.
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

public final class CoreTopNavigationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CoreTopNavigationViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreTopNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so the result is detached and its root layout
    // attributes are unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreTopNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout parameters. Attachment follows through addView, which
    // throws for a null parent.
    View root = inflater.inflate(R.layout.core_top_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreTopNavigationViewBinding bind(@NonNull View rootView) {
    // A null argument fails here, naming rootView in the NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException when the root is not a ConstraintLayout.
    return new CoreTopNavigationViewBinding((ConstraintLayout) rootView);
  }
}
