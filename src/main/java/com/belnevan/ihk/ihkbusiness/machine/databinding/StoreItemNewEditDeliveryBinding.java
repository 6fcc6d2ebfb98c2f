/*
 * Binds the store_item_new_edit_delivery layout, a ConstraintLayout with two editable fields, an
 * image, five text views and a barrier, to typed fields. inflate creates the tree and passes it to
 * bind. bind searches the root's descendants for nine ids in a fixed order and builds the holder
 * only if all of them are present. R.id values such as tv_title are shared by every layout in the
 * module, but each lookup searches only under this rootView, so the same id in another layout does
 * not conflict.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class StoreItemNewEditDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout helper positioned from the views it references; it is looked up and required like the
   * visible views.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This field and etOffset are the two editable inputs; the other text fields are
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText etConsumptionQuota;

  @NonNull
  public final AppCompatEditText etOffset;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvConsumptionQuota;

  @NonNull
  public final AppCompatTextView tvFreeShipping;

  @NonNull
  public final AppCompatTextView tvOffset;

  @NonNull
  public final AppCompatTextView tvOffsetTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances exist only after bind has verified all nine views.
   */
  private StoreItemNewEditDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatEditText etConsumptionQuota,
      @NonNull AppCompatEditText etOffset, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatTextView tvConsumptionQuota, @NonNull AppCompatTextView tvFreeShipping,
      @NonNull AppCompatTextView tvOffset, @NonNull AppCompatTextView tvOffsetTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etConsumptionQuota = etConsumptionQuota;
    this.etOffset = etOffset;
    this.ivDelete = ivDelete;
    this.tvConsumptionQuota = tvConsumptionQuota;
    this.tvFreeShipping = tvFreeShipping;
    this.tvOffset = tvOffset;
    this.tvOffsetTips = tvOffsetTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout cast in bind, typed more narrowly than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without parent LayoutParams; the caller adds getRoot() somewhere.
   */
  @NonNull
  public static StoreItemNewEditDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemNewEditDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct LayoutParams while returning this
    // layout's root instead of parent.
    View root = inflater.inflate(R.layout.store_item_new_edit_delivery, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemNewEditDeliveryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups stop at the first missing view, and id then holds that view's id for the message
    // below.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_consumption_quota;
      AppCompatEditText etConsumptionQuota = ViewBindings.findChildViewById(rootView, id);
      if (etConsumptionQuota == null) {
        break missingId;
      }

      id = R.id.et_offset;
      AppCompatEditText etOffset = ViewBindings.findChildViewById(rootView, id);
      if (etOffset == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_consumption_quota;
      AppCompatTextView tvConsumptionQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionQuota == null) {
        break missingId;
      }

      id = R.id.tv_free_shipping;
      AppCompatTextView tvFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeShipping == null) {
        break missingId;
      }

      id = R.id.tv_offset;
      AppCompatTextView tvOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvOffset == null) {
        break missingId;
      }

      id = R.id.tv_offset_tips;
      AppCompatTextView tvOffsetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the root-first cast in the not-open binding, the cast here runs after all nine
      // lookups, so ClassCastException is thrown only when every child exists.
      return new StoreItemNewEditDeliveryBinding((ConstraintLayout) rootView, barrier,
          etConsumptionQuota, etOffset, ivDelete, tvConsumptionQuota, tvFreeShipping, tvOffset,
          tvOffsetTips, tvTitle);
    }
    // The message uses the full resource name, for example package:id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
