/*
 * Holds typed references to the views of the include_top_bar_small layout, so callers can reach
 * them without searching the tree again. A caller either uses inflate, which builds the view tree
 * and passes its root to bind, or calls bind on a tree it already has. bind looks up each child by
 * id in a fixed order. It then either returns an instance with every public field filled or
 * throws, so no field of a returned instance is null. Fields never change after construction, and
 * clTopBar and the private root refer to the same ConstraintLayout.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.ShowTableStatusView;

public final class IncludeTopBarSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appNameTv;

  @NonNull
  public final ShapeableImageView avatarIv;

  /**
   * Same object as rootView, because bind assigns it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatTextView languageTv;

  /**
   * Layer is a ConstraintLayout helper that groups other views. It is still a required lookup, so
   * bind fails if the layout lacks layer_user_info.
   */
  @NonNull
  public final Layer layerUserInfo;

  @NonNull
  public final AppCompatImageView logoIv;

  /**
   * bind throws ClassCastException when assigning this field if the view with id purchased_view is
   * not a ShowTableStatusView.
   */
  @NonNull
  public final ShowTableStatusView purchasedView;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final AppCompatTextView userNameTv;

  @NonNull
  public final View vLine;

  private IncludeTopBarSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appNameTv, @NonNull ShapeableImageView avatarIv,
      @NonNull ConstraintLayout clTopBar, @NonNull AppCompatTextView languageTv,
      @NonNull Layer layerUserInfo, @NonNull AppCompatImageView logoIv,
      @NonNull ShowTableStatusView purchasedView, @NonNull ConstraintLayout statusLayout,
      @NonNull TabLayout tbLayout, @NonNull AppCompatTextView userNameTv, @NonNull View vLine) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.avatarIv = avatarIv;
    this.clTopBar = clTopBar;
    this.languageTv = languageTv;
    this.layerUserInfo = layerUserInfo;
    this.logoIv = logoIv;
    this.purchasedView = purchasedView;
    this.statusLayout = statusLayout;
    this.tbLayout = tbLayout;
    this.userNameTv = userNameTv;
    this.vLine = vLine;
  }

  /**
   * Returns the view that was handed to bind. After inflate, that is the top of the inflated
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static IncludeTopBarSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopBarSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater can still use parent to build the root's
    // layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.include_top_bar_small, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException. Lookups stop
   * at the first missing view, so one call reports at most one missing id.
   */
  @NonNull
  public static IncludeTopBarSmallBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the shared missing-view error below.
    int id;
    missingId: {
      id = R.id.app_name_tv;
      AppCompatTextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, not the root itself, so
      // the root's own view is taken by casting.
      ConstraintLayout clTopBar = (ConstraintLayout) rootView;

      id = R.id.language_tv;
      AppCompatTextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.layer_user_info;
      Layer layerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerUserInfo == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.purchased_view;
      ShowTableStatusView purchasedView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded. rootView is passed both as the root and
      // as clTopBar.
      return new IncludeTopBarSmallBinding((ConstraintLayout) rootView, appNameTv, avatarIv,
          clTopBar, languageTv, layerUserInfo, logoIv, purchasedView, statusLayout, tbLayout,
          userNameTv, vLine);
    }
    // id still holds the id of the first failed lookup. For example, if app_name_tv and avatar_iv
    // are found but language_tv is absent, the message ends with the resource name in the form
    // package:id/language_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
