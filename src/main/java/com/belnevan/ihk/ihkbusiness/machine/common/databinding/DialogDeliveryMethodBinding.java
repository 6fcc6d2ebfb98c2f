/*
 * Holds typed references to the seven child views of the dialog_delivery_method layout, which sit
 * under a ConstraintLayout root. A caller can inflate the layout with either inflate method, and
 * both end in bind, or it can pass an already inflated view to bind directly. bind looks up each
 * child id in turn and builds an instance only when every view is found. Otherwise it throws,
 * naming the first missing id. All fields are final and set once in the private constructor, so an
 * instance keeps the same views for its whole life.
 */
package com.belnevan.ihk.ihkbusiness.machine.common.databinding;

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

import com.belnevan.ihk.ihkbusiness.machine.common.R;

public final class DialogDeliveryMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final AppCompatImageView deliveryIhkSelectIv;

  /**
   * Despite its name this field holds an AppCompatImageView, as does deliveryMerchantTv, so
   * TextView methods such as setText are not available on either.
   */
  @NonNull
  public final AppCompatImageView deliveryIhkTv;

  @NonNull
  public final AppCompatImageView deliveryMerchantSelectIv;

  @NonNull
  public final AppCompatImageView deliveryMerchantTv;

  @NonNull
  public final AppCompatTextView merchantDeliveryRemarkTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private DialogDeliveryMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmTv, @NonNull AppCompatImageView deliveryIhkSelectIv,
      @NonNull AppCompatImageView deliveryIhkTv,
      @NonNull AppCompatImageView deliveryMerchantSelectIv,
      @NonNull AppCompatImageView deliveryMerchantTv,
      @NonNull AppCompatTextView merchantDeliveryRemarkTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.deliveryIhkSelectIv = deliveryIhkSelectIv;
    this.deliveryIhkTv = deliveryIhkTv;
    this.deliveryMerchantSelectIv = deliveryMerchantSelectIv;
    this.deliveryMerchantTv = deliveryMerchantTv;
    this.merchantDeliveryRemarkTv = merchantDeliveryRemarkTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout, so callers can add it to a window
   * or parent without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static DialogDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // always false and attaching is done by hand below, so bind receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_delivery_method, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order written, so when several views are absent only the first is
    // reported. For example, if delivery_merchant_tv and title_tv are both missing, checking stops
    // at delivery_merchant_tv and that name goes into the message.
    missingId: {
      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.delivery_ihk_select_iv;
      AppCompatImageView deliveryIhkSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIhkSelectIv == null) {
        break missingId;
      }

      id = R.id.delivery_ihk_tv;
      AppCompatImageView deliveryIhkTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIhkTv == null) {
        break missingId;
      }

      id = R.id.delivery_merchant_select_iv;
      AppCompatImageView deliveryMerchantSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMerchantSelectIv == null) {
        break missingId;
      }

      id = R.id.delivery_merchant_tv;
      AppCompatImageView deliveryMerchantTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMerchantTv == null) {
        break missingId;
      }

      id = R.id.merchant_delivery_remark_tv;
      AppCompatTextView merchantDeliveryRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantDeliveryRemarkTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogDeliveryMethodBinding((ConstraintLayout) rootView, confirmTv,
          deliveryIhkSelectIv, deliveryIhkTv, deliveryMerchantSelectIv, deliveryMerchantTv,
          merchantDeliveryRemarkTv, titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message identifies the view by name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
