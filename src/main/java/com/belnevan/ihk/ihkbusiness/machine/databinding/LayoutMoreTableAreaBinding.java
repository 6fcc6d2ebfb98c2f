/*
 * Wraps the view tree of layout_more_table_area in a holder that exposes its root and a
 * RecyclerView. The RecyclerView is found under the ID more_order_rv, the same ID
 * LayoutMoreOrderBinding looks up, and is stored in moreOrderRv. Both inflate overloads build the
 * tree and hand it to bind, which throws if the view is absent.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutMoreTableAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreOrderRv;

  private LayoutMoreTableAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moreOrderRv) {
    this.rootView = rootView;
    this.moreOrderRv = moreOrderRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreTableAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreTableAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately below. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_more_table_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreTableAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.more_order_rv;
      RecyclerView moreOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (moreOrderRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMoreTableAreaBinding((ConstraintLayout) rootView, moreOrderRv);
    }
    // Converts the ID left in id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
