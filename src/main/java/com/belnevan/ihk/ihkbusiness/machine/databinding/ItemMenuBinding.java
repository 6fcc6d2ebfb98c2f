/*
 * Binds the item_menu layout, a ConstraintLayout holding two AppCompatTextViews, to typed fields.
 * inflate builds the tree and hands its root to bind. bind looks up indicator_tv and then
 * mnus_name_tv and stores both with the root. If either is absent, bind throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView indicatorTv;

  @NonNull
  public final AppCompatTextView mnusNameTv;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView indicatorTv, @NonNull AppCompatTextView mnusNameTv) {
    this.rootView = rootView;
    this.indicatorTv = indicatorTv;
    this.mnusNameTv = mnusNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so the failure path below can name the view that was absent,
      // for example mnus_name_tv when only indicator_tv exists.
      id = R.id.indicator_tv;
      AppCompatTextView indicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv == null) {
        break missingId;
      }

      id = R.id.mnus_name_tv;
      AppCompatTextView mnusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mnusNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemMenuBinding((ConstraintLayout) rootView, indicatorTv, mnusNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
