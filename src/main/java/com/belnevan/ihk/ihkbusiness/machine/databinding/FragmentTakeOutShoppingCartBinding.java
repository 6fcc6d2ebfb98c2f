/*
 * Wraps the root ConstraintLayout of the take-out shopping-cart layout and exposes no child views.
 * bind therefore does no id lookups: it only checks and casts the root it is given.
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

public final class FragmentTakeOutShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTakeOutShoppingCartBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeOutShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeOutShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_take_out_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeOutShoppingCartBinding bind(@NonNull View rootView) {
    // Without child lookups this is the only null check. A non-null root that is not a
    // ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTakeOutShoppingCartBinding((ConstraintLayout) rootView);
  }
}
