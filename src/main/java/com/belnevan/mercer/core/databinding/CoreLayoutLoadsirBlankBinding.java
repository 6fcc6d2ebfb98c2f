/*
 * Wraps the core_layout_loadsir_blank layout, whose root ConstraintLayout has no children looked
 * up by id, so the binding holds only that root.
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

public final class CoreLayoutLoadsirBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CoreLayoutLoadsirBlankBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutLoadsirBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutLoadsirBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent provides layout parameters. Attaching happens afterwards through addView,
    // which throws on a null parent.
    View root = inflater.inflate(R.layout.core_layout_loadsir_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutLoadsirBlankBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new CoreLayoutLoadsirBlankBinding((ConstraintLayout) rootView);
  }
}
