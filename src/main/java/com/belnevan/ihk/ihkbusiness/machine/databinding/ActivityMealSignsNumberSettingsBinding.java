/*
 * Binds the activity_meal_signs_number_settings layout, whose root is a ConstraintLayout, to typed
 * fields. These are a small included top bar held in its own binding, a back image, a list inside
 * a SmartRefreshLayout, and two text views. inflate builds the tree and passes it to bind, which
 * checks the six ids in declaration order and builds the instance only when all are found.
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

public final class ActivityMealSignsNumberSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNoData;

  private ActivityMealSignsNumberSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlContent,
      @NonNull TextView tvAdd, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.srlContent = srlContent;
    this.tvAdd = tvAdd;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealSignsNumberSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealSignsNumberSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added only by the explicit addView; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_meal_signs_number_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealSignsNumberSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first id not found. For example, if rv_list is absent, id ends
    // as R.id.rv_list and srl_content, tv_add and tv_no_data are never looked up.
    missingId: {
      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      // The include is bound here, so a view missing inside it fails from
      // IncludeTopBarSmallBinding.bind before iv_back is searched.
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityMealSignsNumberSettingsBinding((ConstraintLayout) rootView,
          binding_incTopBar, ivBack, rvList, srlContent, tvAdd, tvNoData);
    }
    // The exception message carries the resource name of the id that failed, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
