/*
 * Binds the item_more_order layout, a ConstraintLayout root with an AppCompatTextView and a plain
 * View, to typed fields. inflate builds the tree and hands the root to bind. bind finds
 * area_name_tv and then new_order_point and builds the holder only if both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ItemMoreOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView areaNameTv;

  @NonNull
  public final View newOrderPoint;

  private ItemMoreOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView areaNameTv, @NonNull View newOrderPoint) {
    this.rootView = rootView;
    this.areaNameTv = areaNameTv;
    this.newOrderPoint = newOrderPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets it supply layout params only; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_more_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it identifies the view that was
      // not found.
      id = R.id.area_name_tv;
      AppCompatTextView areaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      id = R.id.new_order_point;
      View newOrderPoint = ViewBindings.findChildViewById(rootView, id);
      if (newOrderPoint == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws a ClassCastException
      // here.
      return new ItemMoreOrderBinding((ConstraintLayout) rootView, areaNameTv, newOrderPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
