/*
 * Holds typed references to the views of the popup_dialog_user_info layout: a version row with its
 * image and name text, a phone text and an option list. Both inflate overloads build the tree from
 * that layout and pass its root to bind. bind looks up the five children by ID in a fixed order
 * and constructs the binding only when all are present; otherwise it throws with the name of the
 * first missing ID.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class PopupDialogUserInfoBinding implements ViewBinding {
  /**
   * Root of the tree, typed as LinearLayoutCompat because bind casts the given view to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivNewVersion;

  @NonNull
  public final LinearLayoutCompat llVersion;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersionName;

  private PopupDialogUserInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivNewVersion, @NonNull LinearLayoutCompat llVersion,
      @NonNull RecyclerView rvOption, @NonNull TextView tvPhone, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivNewVersion = ivNewVersion;
    this.llVersion = llVersion;
    this.rvOption = rvOption;
    this.tvPhone = tvPhone;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.popup_dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first ID not found; if tv_phone
    // and tv_version_name are both absent, only tv_phone is named.
    missingId: {
      id = R.id.iv_new_version;
      AppCompatImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVersion == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayoutCompat llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat, even when every child
      // was found.
      return new PopupDialogUserInfoBinding((LinearLayoutCompat) rootView, ivNewVersion, llVersion,
          rvOption, tvPhone, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
