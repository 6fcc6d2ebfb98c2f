/*
 * Binds the tools_top_navigation_view layout, exposing only its ConstraintLayout root; no children
 * are looked up by id. inflate creates the tree and passes it to bind, which wraps it.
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

public final class ToolsTopNavigationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ToolsTopNavigationViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsTopNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsTopNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; any attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tools_top_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsTopNavigationViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because of this cast, bind accepts only a ConstraintLayout root; any other view class throws
    // ClassCastException.
    return new ToolsTopNavigationViewBinding((ConstraintLayout) rootView);
  }
}
