/*
 * Binds the item_hardware layout to typed fields. Both inflate overloads end in bind, which looks
 * up one image view and five text views under a ConstraintLayout root and wraps them in a holder
 * with final fields. A missing child stops construction with an exception, so a returned instance
 * always has every field set.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemHardwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivHardware;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvPriceUnit;

  private ItemHardwareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivHardware,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceOriginal, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.ivHardware = ivHardware;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no LayoutParams from a container and stays detached.
   */
  @NonNull
  public static ItemHardwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; addView does it afterwards, so bind always receives the
   * inflated root itself. Passing true requires a non-null parent.
   */
  @NonNull
  public static ItemHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hardware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHardwareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_hardware;
      ImageFilterView ivHardware = ViewBindings.findChildViewById(rootView, id);
      if (ivHardware == null) {
        break missingId;
      }

      // Each id assignment comes before its lookup, so a break leaves id on the failing view. If
      // iv_hardware is found but tv_desc is not, the error names tv_desc even when later views are
      // also absent.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_original;
      TextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root fails here with a
      // ClassCastException.
      return new ItemHardwareBinding((ConstraintLayout) rootView, ivHardware, tvDesc, tvName,
          tvPrice, tvPriceOriginal, tvPriceUnit);
    }
    // Only a break reaches this line. The numeric ID becomes its full resource name, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
