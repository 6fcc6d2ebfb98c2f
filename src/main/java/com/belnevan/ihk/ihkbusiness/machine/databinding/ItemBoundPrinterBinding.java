/*
 * Binds the item_bound_printer layout, a ConstraintLayout with two text views, to the fields
 * tvPrinterNo and tvUnbound. inflate builds the tree and passes it to bind. bind looks up
 * tv_printer_no and then tv_unbound, returning a binding only if both exist and otherwise throwing
 * NullPointerException with the first missing id's resource name.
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

public final class ItemBoundPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPrinterNo;

  @NonNull
  public final AppCompatTextView tvUnbound;

  private ItemBoundPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPrinterNo, @NonNull AppCompatTextView tvUnbound) {
    this.rootView = rootView;
    this.tvPrinterNo = tvPrinterNo;
    this.tvUnbound = tvUnbound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoundPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoundPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here. Attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_bound_printer, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoundPrinterBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the shared missing-view error below.
    int id;
    missingId: {
      // tv_printer_no is looked up first, so if both views are missing only its id is reported.
      id = R.id.tv_printer_no;
      AppCompatTextView tvPrinterNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterNo == null) {
        break missingId;
      }

      id = R.id.tv_unbound;
      AppCompatTextView tvUnbound = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemBoundPrinterBinding((ConstraintLayout) rootView, tvPrinterNo, tvUnbound);
    }
    // id still holds the id whose lookup returned null, for example R.id.tv_unbound when only the
    // second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
