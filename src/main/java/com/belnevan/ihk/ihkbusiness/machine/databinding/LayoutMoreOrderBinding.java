/*
 * Wraps the view tree of layout_more_order in a holder that exposes its root and the RecyclerView
 * more_order_rv. Both inflate overloads build the tree and pass it to bind. bind looks up the
 * RecyclerView once and throws at once if it is absent.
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

public final class LayoutMoreOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreOrderRv;

  private LayoutMoreOrderBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutMoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. So a call with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_more_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.more_order_rv;
      RecyclerView moreOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (moreOrderRv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMoreOrderBinding((ConstraintLayout) rootView, moreOrderRv);
    }
    // Turns the ID left in id into its resource name, so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
