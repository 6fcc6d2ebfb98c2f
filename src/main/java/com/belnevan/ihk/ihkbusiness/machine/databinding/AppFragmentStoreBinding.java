/*
 * Connects the app_fragment_store layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up twelve child views by ID and passes them, with the
 * root cast to LinearLayoutCompat, to the private constructor. Because the constructor is
 * reachable only through bind, every public field of a returned binding points at a view that was
 * found in the tree. A missing child ends the lookup with a NullPointerException that names the
 * resource, so callers never get a partly filled binding.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class AppFragmentStoreBinding implements ViewBinding {
  /**
   * getRoot returns this same instance on every call, and all the public fields below refer to
   * views nested somewhere under it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is final and set once by the constructor to a view inside the tree under
   * rootView, so changes made through a field show in that tree.
   */
  @NonNull
  public final ConstraintLayout clShopInfo;

  @NonNull
  public final ImageFilterView ivStoreAvatar;

  @NonNull
  public final AppCompatImageView ivStoreLocation;

  @NonNull
  public final RecyclerView rvMoreTools;

  @NonNull
  public final RecyclerView rvOthersTools;

  @NonNull
  public final RecyclerView rvValueAdded;

  @NonNull
  public final RecyclerView rvWorkSetting;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final AppCompatTextView tvStoreLocation;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final TextView tvValueAdd;

  @NonNull
  public final TextView tvWorkSetting;

  private AppFragmentStoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clShopInfo, @NonNull ImageFilterView ivStoreAvatar,
      @NonNull AppCompatImageView ivStoreLocation, @NonNull RecyclerView rvMoreTools,
      @NonNull RecyclerView rvOthersTools, @NonNull RecyclerView rvValueAdded,
      @NonNull RecyclerView rvWorkSetting, @NonNull TextView tvBack,
      @NonNull AppCompatTextView tvStoreLocation, @NonNull AppCompatTextView tvStoreName,
      @NonNull TextView tvValueAdd, @NonNull TextView tvWorkSetting) {
    this.rootView = rootView;
    this.clShopInfo = clShopInfo;
    this.ivStoreAvatar = ivStoreAvatar;
    this.ivStoreLocation = ivStoreLocation;
    this.rvMoreTools = rvMoreTools;
    this.rvOthersTools = rvOthersTools;
    this.rvValueAdded = rvValueAdded;
    this.rvWorkSetting = rvWorkSetting;
    this.tvBack = tvBack;
    this.tvStoreLocation = tvStoreLocation;
    this.tvStoreName = tvStoreName;
    this.tvValueAdd = tvValueAdd;
    this.tvWorkSetting = tvWorkSetting;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams and the
    // view is not attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is still used to
    // build the root's LayoutParams, and inflate then returns the layout's own root, which bind
    // needs to cast, rather than the parent.
    View root = inflater.inflate(R.layout.app_fragment_store, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly; the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentStoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. id
    // always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    missingId: {
      id = R.id.cl_shop_info;
      // findChildViewById returns null when the ID is not found. Its result is cast to the
      // declared type by the assignment, so a view of another class under this ID gives a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (clShopInfo == null) {
        break missingId;
      }

      id = R.id.iv_store_avatar;
      ImageFilterView ivStoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreAvatar == null) {
        break missingId;
      }

      id = R.id.iv_store_location;
      AppCompatImageView ivStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLocation == null) {
        break missingId;
      }

      id = R.id.rv_more_tools;
      RecyclerView rvMoreTools = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreTools == null) {
        break missingId;
      }

      id = R.id.rv_others_tools;
      RecyclerView rvOthersTools = ViewBindings.findChildViewById(rootView, id);
      if (rvOthersTools == null) {
        break missingId;
      }

      // Lookups run in field order, which only decides which ID is reported when several are
      // missing: with rv_value_added and tv_back both absent, the message names rv_value_added.
      id = R.id.rv_value_added;
      RecyclerView rvValueAdded = ViewBindings.findChildViewById(rootView, id);
      if (rvValueAdded == null) {
        break missingId;
      }

      id = R.id.rv_work_setting;
      RecyclerView rvWorkSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkSetting == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_store_location;
      AppCompatTextView tvStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      AppCompatTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_value_add;
      TextView tvValueAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAdd == null) {
        break missingId;
      }

      id = R.id.tv_work_setting;
      TextView tvWorkSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSetting == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new AppFragmentStoreBinding((LinearLayoutCompat) rootView, clShopInfo, ivStoreAvatar,
          ivStoreLocation, rvMoreTools, rvOthersTools, rvValueAdded, rvWorkSetting, tvBack,
          tvStoreLocation, tvStoreName, tvValueAdd, tvWorkSetting);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // store-name view gives a message ending in :id/tv_store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
