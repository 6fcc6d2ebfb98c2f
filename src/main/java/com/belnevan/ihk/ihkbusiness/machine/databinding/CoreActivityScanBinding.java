/*
 * Binds a scan screen layout with a back image, a payment text and a ZXingView scanner view under
 * a ConstraintLayout root. inflate inflates it unattached, adds it to a parent on request, and
 * passes it to bind. bind finds back_iv, then enter_payment_tv, then zxingview, and throws with
 * the first missing id's name. Only references are stored: nothing here starts, stops or
 * configures the scanner.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class CoreActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView enterPaymentTv;

  /**
   * Typed as the library's ZXingView, so the lookup in bind returns this type directly without a
   * separate cast.
   */
  @NonNull
  public final ZXingView zxingview;

  private CoreActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView enterPaymentTv,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.enterPaymentTv = enterPaymentTv;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so that bind receives
    // this layout's root.
    View root = inflater.inflate(R.layout.core_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the checks decides the message. For example, if enter_payment_tv and zxingview
    // are both missing, enter_payment_tv is the one reported.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.enter_payment_tv;
      AppCompatTextView enterPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (enterPaymentTv == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CoreActivityScanBinding((ConstraintLayout) rootView, backIv, enterPaymentTv,
          zxingview);
    }
    // Reached only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
