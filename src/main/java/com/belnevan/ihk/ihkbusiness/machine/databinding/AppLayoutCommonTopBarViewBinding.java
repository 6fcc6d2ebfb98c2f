/*
 * Wraps an inflated top bar layout and exposes its eleven child views as public final fields, with
 * the ConstraintLayout root available through getRoot. A caller either passes a LayoutInflater to
 * inflate, which inflates the layout resource, optionally adds it to a parent and hands it on, or
 * passes an existing view tree straight to bind. bind looks up every child by id in a fixed order
 * and builds the instance only when all of them are found. The first id that is not found ends the
 * search and is reported by its resource name. The instance keeps no state beyond these view
 * references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.ShowTableStatusView;

public final class AppLayoutCommonTopBarViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appNameTv;

  @NonNull
  public final ShapeableImageView avatarIv;

  /**
   * This is one of three ShowTableStatusView children, each found under its own id, so bind fails
   * if any one of the three is absent.
   */
  @NonNull
  public final ShowTableStatusView duringMealView;

  @NonNull
  public final ShowTableStatusView emptyTableView;

  @NonNull
  public final AppCompatTextView languageTv;

  /**
   * A ConstraintLayout Layer helper; bind requires it exactly like the other children.
   */
  @NonNull
  public final Layer layerUserInfo;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final ShowTableStatusView purchasedView;

  @NonNull
  public final ConstraintLayout statusLayout;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager, so the
   * caller has to configure the list.
   */
  @NonNull
  public final RecyclerView tabRv;

  @NonNull
  public final AppCompatTextView userNameTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private AppLayoutCommonTopBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appNameTv, @NonNull ShapeableImageView avatarIv,
      @NonNull ShowTableStatusView duringMealView, @NonNull ShowTableStatusView emptyTableView,
      @NonNull AppCompatTextView languageTv, @NonNull Layer layerUserInfo,
      @NonNull AppCompatImageView logoIv, @NonNull ShowTableStatusView purchasedView,
      @NonNull ConstraintLayout statusLayout, @NonNull RecyclerView tabRv,
      @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.avatarIv = avatarIv;
    this.duringMealView = duringMealView;
    this.emptyTableView = emptyTableView;
    this.languageTv = languageTv;
    this.layerUserInfo = layerUserInfo;
    this.logoIv = logoIv;
    this.purchasedView = purchasedView;
    this.statusLayout = statusLayout;
    this.tabRv = tabRv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is unattached and the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static AppLayoutCommonTopBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutCommonTopBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so that the root of this
    // layout is what reaches bind rather than the parent. Passing parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.app_layout_common_top_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutCommonTopBarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed. The
    // success path returns from inside the block, so the code after it runs only on failure.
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

      id = R.id.during_meal_view;
      ShowTableStatusView duringMealView = ViewBindings.findChildViewById(rootView, id);
      if (duringMealView == null) {
        break missingId;
      }

      id = R.id.empty_table_view;
      ShowTableStatusView emptyTableView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTableView == null) {
        break missingId;
      }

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

      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new AppLayoutCommonTopBarViewBinding((ConstraintLayout) rootView, appNameTv, avatarIv,
          duringMealView, emptyTableView, languageTv, layerUserInfo, logoIv, purchasedView,
          statusLayout, tabRv, userNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
