/*
 * Wraps the item_payment layout, whose root is a single AppCompatTextView, so getRoot and
 * paymentTv both return that same view.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView paymentTv;

  private ItemPaymentBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView paymentTv) {
    this.rootView = rootView;
    this.paymentTv = paymentTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params; the attachment below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null argument fail here, with the name rootView, instead of
    // being cast and stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // paymentTv is the root view itself, so no child lookup or missing-view error can occur.
    AppCompatTextView paymentTv = (AppCompatTextView) rootView;

    return new ItemPaymentBinding((AppCompatTextView) rootView, paymentTv);
  }
}
