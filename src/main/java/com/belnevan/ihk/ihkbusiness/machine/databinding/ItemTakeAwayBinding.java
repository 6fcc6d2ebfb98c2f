/*
 * Binds the item_take_away layout, a ConstraintLayout root holding one RedPointTextView for the
 * take-meal number. inflate creates the root detached, optionally adds it to parent, and passes it
 * to bind. bind finds the child by ID and builds the holder, or throws naming the missing ID.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.RedPointTextView;

public final class ItemTakeAwayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedPointTextView takeMealNoTv;

  private ItemTakeAwayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedPointTextView takeMealNoTv) {
    this.rootView = rootView;
    this.takeMealNoTv = takeMealNoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeAwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. The following addView is the sole attach, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_take_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeAwayBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's ID for the error message.
    int id;
    // The only lookup either succeeds and reaches the return, or breaks with id equal to
    // take_meal_no_tv, so the exception names that view's resource.
    missingId: {
      id = R.id.take_meal_no_tv;
      RedPointTextView takeMealNoTv = ViewBindings.findChildViewById(rootView, id);
      if (takeMealNoTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTakeAwayBinding((ConstraintLayout) rootView, takeMealNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
