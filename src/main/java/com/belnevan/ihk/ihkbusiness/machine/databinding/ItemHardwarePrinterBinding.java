/*
 * Binds the item_hardware_printer layout to typed fields: a LinearLayoutCompat root holding four
 * image views and two text views. Inflation and binding are separate steps. Both inflate overloads
 * hand the new root to bind, which checks every child before the private constructor stores them.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * Only bind calls the private constructor, so any binding that exists has passed all six lookups.
 */
public final class ItemHardwarePrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvState;

  private ItemHardwarePrinterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivState, @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivNext = ivNext;
    this.ivState = ivState;
    this.ivSwitch = ivSwitch;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  /**
   * The narrowed return type lets callers treat the root as a LinearLayoutCompat without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHardwarePrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true, the root is added to
   * parent afterwards, which needs a non-null parent. bind still gets the root rather than the
   * parent.
   */
  @NonNull
  public static ItemHardwarePrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hardware_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHardwarePrinterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // tvName is looked up as an AppCompatTextView and tvState as a plain TextView. If the layout
      // changed either view to an unrelated class, the ClassCastException would surface at this
      // assignment.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // This runs only when none of the six lookups broke out. The cast fails if the root is not a
      // LinearLayoutCompat.
      return new ItemHardwarePrinterBinding((LinearLayoutCompat) rootView, ivLogo, ivNext, ivState,
          ivSwitch, tvName, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
