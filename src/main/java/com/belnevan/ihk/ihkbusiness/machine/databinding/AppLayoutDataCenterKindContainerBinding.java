/*
 * Binds a small layout whose ConstraintLayout root holds an amount text view and a title text
 * view. inflate inflates the layout unattached, adds it to the parent if asked, and passes it to
 * bind. bind requires both children and throws with the name of the first one it cannot find.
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

public final class AppLayoutDataCenterKindContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private AppLayoutDataCenterKindContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller is responsible for placing getRoot() in a view hierarchy.
   */
  @NonNull
  public static AppLayoutDataCenterKindContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutDataCenterKindContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so the view passed to bind is
    // this layout's own root and not the parent.
    View root = inflater.inflate(R.layout.app_layout_data_center_kind_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutDataCenterKindContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // amount_tv is checked first. If both children are missing, only amount_tv is named in the
    // exception.
    missingId: {
      id = R.id.amount_tv;
      AppCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AppLayoutDataCenterKindContainerBinding((ConstraintLayout) rootView, amountTv,
          titleTv);
    }
    // Reached only by a break, with id naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
