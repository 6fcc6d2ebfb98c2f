/*
 * Binds the item_print_area layout, a ConstraintLayout holding two AppCompatImageViews and a name
 * text view. Calling inflate with a parent and attachToParent false gives the root layout params
 * from that parent without adding it to the parent. bind then checks the three ids in order and
 * throws, naming the first missing one.
 */
package com.belnevan.ihk.ihkbusiness.machine.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.common.R;

public final class ItemPrintAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView printAreaIv;

  @NonNull
  public final AppCompatTextView printAreaNameTv;

  @NonNull
  public final AppCompatImageView selectIv;

  private ItemPrintAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView printAreaIv, @NonNull AppCompatTextView printAreaNameTv,
      @NonNull AppCompatImageView selectIv) {
    this.rootView = rootView;
    this.printAreaIv = printAreaIv;
    this.printAreaNameTv = printAreaNameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false keeps the returned view as
    // this layout's root.
    View root = inflater.inflate(R.layout.item_print_area, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks print_area_iv, print_area_name_tv, then select_iv. If the first and last are both
    // missing, print_area_iv is reported.
    missingId: {
      id = R.id.print_area_iv;
      AppCompatImageView printAreaIv = ViewBindings.findChildViewById(rootView, id);
      if (printAreaIv == null) {
        break missingId;
      }

      id = R.id.print_area_name_tv;
      AppCompatTextView printAreaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printAreaNameTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      AppCompatImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemPrintAreaBinding((ConstraintLayout) rootView, printAreaIv, printAreaNameTv,
          selectIv);
    }
    // The exception message carries the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
