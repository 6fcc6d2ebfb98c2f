/*
 * Binds the item_table_seat layout, whose root is a ConstraintLayout. The layout has no children
 * to expose, so the binding holds only that root, and bind only null-checks and casts it.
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

public final class ItemTableSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTableSeatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters without attaching the root; addView attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableSeatBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at run time, so this check raises an NPE naming rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout fails here with ClassCastException.
    return new ItemTableSeatBinding((ConstraintLayout) rootView);
  }
}
