/*
 * Binds a layout whose root is a LinearLayoutCompat and which holds two text views, mediator_tv
 * and menus_name_tv. inflate inflates it unattached, adds it to a parent when asked, and hands it
 * to bind. bind finds both children in that order and throws an exception naming the first one it
 * cannot find.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class AppUniteItemMainActionBinding implements ViewBinding {
  /**
   * The root is typed LinearLayoutCompat, unlike the ConstraintLayout roots of the sibling
   * bindings; getRoot returns the same type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView mediatorTv;

  @NonNull
  public final AppCompatTextView menusNameTv;

  private AppUniteItemMainActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView mediatorTv, @NonNull AppCompatTextView menusNameTv) {
    this.rootView = rootView;
    this.mediatorTv = mediatorTv;
    this.menusNameTv = menusNameTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUniteItemMainActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUniteItemMainActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below, so the view given to bind is this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.app_unite_item_main_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUniteItemMainActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both ids are absent, the exception names mediator_tv, because it is checked first.
    missingId: {
      id = R.id.mediator_tv;
      AppCompatTextView mediatorTv = ViewBindings.findChildViewById(rootView, id);
      if (mediatorTv == null) {
        break missingId;
      }

      id = R.id.menus_name_tv;
      AppCompatTextView menusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (menusNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new AppUniteItemMainActionBinding((LinearLayoutCompat) rootView, mediatorTv,
          menusNameTv);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
