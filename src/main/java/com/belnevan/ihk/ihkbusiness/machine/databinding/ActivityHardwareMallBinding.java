/*
 * Binds the hardware mall layout to six typed fields. inflate builds the tree from
 * R.layout.activity_hardware_mall and passes its root to bind. bind finds each required child by
 * ID in a fixed order, wraps the included top bar in IncludeTopBarSmallBinding, and throws with
 * the name of the first view that is missing.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHardwareMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvDevices;

  /**
   * SmartRefreshLayout comes from the com.scwang refresh library. It is looked up like the
   * platform views, so the layout's element for this ID must be of that class.
   */
  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTips;

  private ActivityHardwareMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvDevices, @NonNull SmartRefreshLayout srlContent,
      @NonNull TextView tvNoData, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.rvDevices = rvDevices;
    this.srlContent = srlContent;
    this.tvNoData = tvNoData;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardwareMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardwareMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result, and parent only supplies LayoutParams. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_hardware_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardwareMallBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the exception, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      // The field stores this nested binding of the include, not the raw View found above.
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityHardwareMallBinding((ConstraintLayout) rootView, binding_incTopBar, ivBack,
          rvDevices, srlContent, tvNoData, tvTips);
    }
    // Example: if only tv_tips is absent, id holds R.id.tv_tips and the message names it as
    // package:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
