/*
 * Binds the item_meal_type layout, whose only required child is a RedPointTextView inside a
 * ConstraintLayout root. Both inflate overloads lead into bind, which throws an exception naming
 * the ID if that child is absent.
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

public final class ItemMealTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 餐种 名称
   */
  @NonNull
  public final RedPointTextView mealTypeNameTv;

  private ItemMealTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedPointTextView mealTypeNameTv) {
    this.rootView = rootView;
    this.mealTypeNameTv = mealTypeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only when attachToParent is true, which in
   * that case requires a non-null parent.
   */
  @NonNull
  public static ItemMealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealTypeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.meal_type_name_tv;
      // The lookup is typed as RedPointTextView. A different view class under meal_type_name_tv
      // therefore fails here with a ClassCastException rather than returning null.
      RedPointTextView mealTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMealTypeBinding((ConstraintLayout) rootView, mealTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
