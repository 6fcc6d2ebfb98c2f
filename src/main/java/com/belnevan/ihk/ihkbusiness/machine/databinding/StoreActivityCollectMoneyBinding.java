/*
 * Binds store_activity_collect_money, a ConstraintLayout screen with a back image, a top-bar line
 * view and three included sub-layouts. For each include, bind finds the include's root by ID and
 * passes it at once to that sub-layout's own bind, so those fields hold nested bindings rather
 * than views. Checks run in field order and stop at the first absent ID, throwing
 * NullPointerException with its name; a nested bind may also throw for an ID inside its own
 * layout.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class StoreActivityCollectMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the collect_money_device_layout include; its views are reached through this
   * object's fields.
   */
  @NonNull
  public final StoreCollectMoneyDeviceLayoutBinding collectMoneyDeviceLayout;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LayoutCollectMoneyNotOpenBinding notOpenLayout;

  @NonNull
  public final View topBarLineView;

  private StoreActivityCollectMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoreCollectMoneyDeviceLayoutBinding collectMoneyDeviceLayout,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull LayoutCollectMoneyNotOpenBinding notOpenLayout, @NonNull View topBarLineView) {
    this.rootView = rootView;
    this.collectMoneyDeviceLayout = collectMoneyDeviceLayout;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.notOpenLayout = notOpenLayout;
    this.topBarLineView = topBarLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityCollectMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_activity_collect_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityCollectMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collect_money_device_layout;
      // Found as a plain View first, so a missing include is reported with this screen's ID before
      // any nested lookup happens.
      View collectMoneyDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectMoneyDeviceLayout == null) {
        break missingId;
      }
      // Runs the nested bind right away, so a child missing inside this include surfaces before
      // iv_back or any later ID is checked.
      StoreCollectMoneyDeviceLayoutBinding binding_collectMoneyDeviceLayout = StoreCollectMoneyDeviceLayoutBinding.bind(collectMoneyDeviceLayout);

      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      // Same pattern for the top bar include: an absent inc_top_bar breaks out with this ID, and a
      // broken include throws from IncludeTopBarSmallBinding.bind.
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.not_open_layout;
      View notOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (notOpenLayout == null) {
        break missingId;
      }
      // The nested binding is stored, not the raw view; callers reach the include root through
      // that binding's getRoot.
      LayoutCollectMoneyNotOpenBinding binding_notOpenLayout = LayoutCollectMoneyNotOpenBinding.bind(notOpenLayout);

      id = R.id.top_bar_line_view;
      View topBarLineView = ViewBindings.findChildViewById(rootView, id);
      if (topBarLineView == null) {
        break missingId;
      }

      return new StoreActivityCollectMoneyBinding((ConstraintLayout) rootView,
          binding_collectMoneyDeviceLayout, binding_incTopBar, ivBack, binding_notOpenLayout,
          topBarLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
