/*
 * Gives typed, final references to the views of the activity_store_info layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up twelve child views by id in a fixed order, wraps the included top bar in
 * its own binding, and passes the results to the private constructor. The instance never changes
 * after construction, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.DescTextView;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityStoreInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the root it was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DescTextView dtvAddress;

  @NonNull
  public final DescTextView dtvDetailAddress;

  @NonNull
  public final DescTextView dtvOperateType;

  @NonNull
  public final DescTextView dtvPhone;

  @NonNull
  public final DescTextView dtvShopName;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by R.id.inc_top_bar
   * and passes that view to IncludeTopBarSmallBinding.bind.
   */
  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivAppletCode;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBusinessLicense;

  @NonNull
  public final AppCompatImageView ivShopCoverPicture;

  @NonNull
  public final TextView tvImageTitle;

  private ActivityStoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DescTextView dtvAddress, @NonNull DescTextView dtvDetailAddress,
      @NonNull DescTextView dtvOperateType, @NonNull DescTextView dtvPhone,
      @NonNull DescTextView dtvShopName, @NonNull IncludeTopBarSmallBinding incTopBar,
      @NonNull AppCompatImageView ivAppletCode, @NonNull ImageFilterView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBusinessLicense,
      @NonNull AppCompatImageView ivShopCoverPicture, @NonNull TextView tvImageTitle) {
    this.rootView = rootView;
    this.dtvAddress = dtvAddress;
    this.dtvDetailAddress = dtvDetailAddress;
    this.dtvOperateType = dtvOperateType;
    this.dtvPhone = dtvPhone;
    this.dtvShopName = dtvShopName;
    this.incTopBar = incTopBar;
    this.ivAppletCode = ivAppletCode;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBusinessLicense = ivBusinessLicense;
    this.ivShopCoverPicture = ivShopCoverPicture;
    this.tvImageTitle = tvImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving the root detached. As a result, bind always receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_store_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed. The first missing view in this order is the one reported: if both
    // dtv_phone and iv_back are absent, the message names dtv_phone.
    missingId: {
      id = R.id.dtv_address;
      DescTextView dtvAddress = ViewBindings.findChildViewById(rootView, id);
      if (dtvAddress == null) {
        break missingId;
      }

      id = R.id.dtv_detail_address;
      DescTextView dtvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (dtvDetailAddress == null) {
        break missingId;
      }

      id = R.id.dtv_operate_type;
      DescTextView dtvOperateType = ViewBindings.findChildViewById(rootView, id);
      if (dtvOperateType == null) {
        break missingId;
      }

      id = R.id.dtv_phone;
      DescTextView dtvPhone = ViewBindings.findChildViewById(rootView, id);
      if (dtvPhone == null) {
        break missingId;
      }

      id = R.id.dtv_shop_name;
      DescTextView dtvShopName = ViewBindings.findChildViewById(rootView, id);
      if (dtvShopName == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and reaches the caller
      // unchanged.
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_applet_code;
      AppCompatImageView ivAppletCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletCode == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_business_license;
      AppCompatImageView ivBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      id = R.id.iv_shop_cover_picture;
      AppCompatImageView ivShopCoverPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCoverPicture == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException, and only after all twelve lookups have succeeded.
      return new ActivityStoreInfoBinding((ConstraintLayout) rootView, dtvAddress, dtvDetailAddress,
          dtvOperateType, dtvPhone, dtvShopName, binding_incTopBar, ivAppletCode, ivAvatar, ivBack,
          ivBusinessLicense, ivShopCoverPicture, tvImageTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
