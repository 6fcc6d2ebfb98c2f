/*
 * Binds the outstanding screen's layout, which exposes no child views by id, so the binding holds
 * only the ConstraintLayout root. inflate loads the layout, optionally attaches it, and passes the
 * root to bind for a null check and a cast.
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

public final class ActivityOutstandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOutstandingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params for that parent. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutstandingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityOutstandingBinding((ConstraintLayout) rootView);
  }
}
