/*
 * Wraps the item_seat_no layout, a ConstraintLayout root that holds a red point view and a seat
 * number text view, and exposes those views as final fields. Callers either inflate the layout,
 * which inflates and then binds, or bind a root they already have. bind looks up each child by ID
 * in a fixed order. If a child is absent, it throws with that child's resource name, so a binding
 * is built only when every view was found.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemSeatNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View redPointView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView seatNoTv;

  private ItemSeatNoBinding(@NonNull ConstraintLayout rootView, @NonNull View redPointView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView seatNoTv) {
    this.rootView = rootView;
    this.redPointView = redPointView;
    this.rootLayout = rootLayout;
    this.seatNoTv = seatNoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout parameters, and false keeps the
    // root detached for now. The addView call below does the only attach, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seat_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatNoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's ID for the error message.
    int id;
    // The labelled block lets any failed lookup break straight to the throw below, skipping the
    // return. id then names the first missing view; for example, it is red_point_view when both
    // views are absent.
    missingId: {
      id = R.id.red_point_view;
      View redPointView = ViewBindings.findChildViewById(rootView, id);
      if (redPointView == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.seat_no_tv;
      AppCompatTextView seatNoTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNoTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemSeatNoBinding((ConstraintLayout) rootView, redPointView, rootLayout, seatNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
