/*
 * Binds `order_doshoku_table_area`, whose root is a single `TextView`. `bind` casts the root and
 * exposes it both through `getRoot` and through the field `tv`, so there is no child lookup and no
 * missing-id path.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class OrderDoshokuTableAreaBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root, so text set through `tv` is what `getRoot()` shows.
   */
  @NonNull
  public final TextView tv;

  private OrderDoshokuTableAreaBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDoshokuTableAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDoshokuTableAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_doshoku_table_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDoshokuTableAreaBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, because casting null succeeds.
    // This check makes that case fail with the message `rootView`.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws `ClassCastException` if the layout's root is not a `TextView`.
    TextView tv = (TextView) rootView;

    return new OrderDoshokuTableAreaBinding((TextView) rootView, tv);
  }
}
