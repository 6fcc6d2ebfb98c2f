/*
 * Binds the dialog_tools_coupon_manage layout, whose root is a LinearLayoutCompat, to three typed
 * child fields. The inflate overloads build the tree and delegate to bind. bind finds iv_close,
 * iv_qrcode_download and tv_title in that order, then either builds the binding or throws, naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * path : dialog_tools_coupon_manage.xml
 */
public final class DialogToolsCouponManageBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot. The three child fields all lie beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivQrcodeDownload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind after all three lookups succeeded.
   */
  private DialogToolsCouponManageBinding(@NonNull LinearLayoutCompat rootView,
                                         @NonNull AppCompatImageView ivClose,
                                         @NonNull AppCompatImageView ivQrcodeDownload,
                                         @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrcodeDownload = ivQrcodeDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolsCouponManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching and uses parent only for layout params. The manual
   * addView requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogToolsCouponManageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tools_coupon_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById returns null when no view under rootView has the id. The first
   * null found, in the order iv_close, iv_qrcode_download, tv_title, ends the labeled block with
   * id still set to that lookup.
   */
  @NonNull
  public static DialogToolsCouponManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_download;
      AppCompatImageView ivQrcodeDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeDownload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here.
      return new DialogToolsCouponManageBinding((LinearLayoutCompat) rootView, ivClose,
          ivQrcodeDownload, tvTitle);
    }
    // Turns the failed id into its resource name, such as one ending in id/iv_close, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
