/*
 * Binds a layout that has only a ConstraintLayout root and no named children, so getRoot is the
 * only view it exposes. inflate inflates it unattached, optionally adds it to a parent, and passes
 * it to bind, which only checks for null and casts.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class AppStoreFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppStoreFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the returned binding always wraps this layout's
    // root.
    View root = inflater.inflate(R.layout.app_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppStoreFragmentBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check. A null root fails here with the message
    // rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new AppStoreFragmentBinding((ConstraintLayout) rootView);
  }
}
