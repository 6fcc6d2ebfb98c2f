/*
 * Gives typed access to the views of the collect-money device activation screen. The inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind finds nine
 * required children, wraps the top-bar include in its own binding, and passes them with the
 * ConstraintLayout root to the private constructor. Every field is final and set once, so callers
 * act on these views and never replace them. If any required id is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class StoreActivityCollectMoneyDeviceActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etDeviceName;

  /**
   * Holds a nested binding rather than the raw included view; bind builds it from the child found
   * under inc_top_bar.
   */
  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatTextView tvActivation;

  @NonNull
  public final AppCompatTextView tvCurrentActivationDevice;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvTip1;

  /**
   * Private, so an instance can only come from bind, which passes an argument here only after
   * finding it in the tree.
   */
  private StoreActivityCollectMoneyDeviceActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etDeviceName,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivScan, @NonNull AppCompatTextView tvActivation,
      @NonNull AppCompatTextView tvCurrentActivationDevice,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvTip1) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etDeviceName = etDeviceName;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.tvActivation = tvActivation;
    this.tvCurrentActivationDevice = tvCurrentActivationDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityCollectMoneyDeviceActivationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityCollectMoneyDeviceActivationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent, and bind can cast it. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.store_activity_collect_money_device_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityCollectMoneyDeviceActivationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      id = R.id.et_code;
      // findChildViewById searches the descendants of rootView but not rootView itself, and it
      // returns the first match in child order.
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      AppCompatEditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_activation;
      AppCompatTextView tvActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvActivation == null) {
        break missingId;
      }

      id = R.id.tv_current_activation_device;
      AppCompatTextView tvCurrentActivationDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentActivationDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new StoreActivityCollectMoneyDeviceActivationBinding((ConstraintLayout) rootView,
          etCode, etDeviceName, binding_incTopBar, ivBack, ivScan, tvActivation,
          tvCurrentActivationDevice, tvDeviceName, tvTip1);
    }
    // Suppose et_code and et_device_name are found but inc_top_bar is not: the break leaves id at
    // R.id.inc_top_bar, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
