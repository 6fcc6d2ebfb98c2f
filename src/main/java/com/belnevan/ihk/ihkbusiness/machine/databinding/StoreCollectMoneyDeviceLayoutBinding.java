/*
 * Holds typed references to the views of the store_collect_money_device layout, so callers reach
 * them without repeated id lookups. Both inflate methods create the tree and pass its root to
 * bind; callers can also pass an existing root to bind directly. bind looks up each required child
 * by id and builds the holder only when every lookup succeeds, so a returned holder never has a
 * null field. All fields are final and set once by the private constructor, which ties each holder
 * to the single view tree it was bound to.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class StoreCollectMoneyDeviceLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance bind also stores in clCollectMoneyDevices.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activateNewDeviceTv;

  @NonNull
  public final AppCompatTextView activatedLine;

  @NonNull
  public final AppCompatTextView activatedUnitTv;

  /**
   * A ConstraintLayout helper that is positioned from the views it references, not a drawn widget,
   * but it is still looked up and required like the others.
   */
  @NonNull
  public final Barrier barrierDesc;

  @NonNull
  public final AppCompatTextView businessNameDescTv;

  @NonNull
  public final AppCompatTextView businessNameTv;

  @NonNull
  public final AppCompatTextView businessNoDescTv;

  @NonNull
  public final AppCompatTextView businessNoTv;

  /**
   * bind assigns the root view itself here, so this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clCollectMoneyDevices;

  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final AppCompatTextView storeNameDescTv;

  @NonNull
  public final AppCompatTextView storeNameTv;

  @NonNull
  public final AppCompatTextView storeNoDescTv;

  @NonNull
  public final AppCompatTextView storeNoTv;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields, so AppCompat-specific methods
   * need a cast.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * Reached only through bind, which passes arguments only after every lookup has returned
   * non-null.
   */
  private StoreCollectMoneyDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activateNewDeviceTv, @NonNull AppCompatTextView activatedLine,
      @NonNull AppCompatTextView activatedUnitTv, @NonNull Barrier barrierDesc,
      @NonNull AppCompatTextView businessNameDescTv, @NonNull AppCompatTextView businessNameTv,
      @NonNull AppCompatTextView businessNoDescTv, @NonNull AppCompatTextView businessNoTv,
      @NonNull ConstraintLayout clCollectMoneyDevices, @NonNull RecyclerView devicesRecyclerView,
      @NonNull AppCompatTextView storeNameDescTv, @NonNull AppCompatTextView storeNameTv,
      @NonNull AppCompatTextView storeNoDescTv, @NonNull AppCompatTextView storeNoTv,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.activateNewDeviceTv = activateNewDeviceTv;
    this.activatedLine = activatedLine;
    this.activatedUnitTv = activatedUnitTv;
    this.barrierDesc = barrierDesc;
    this.businessNameDescTv = businessNameDescTv;
    this.businessNameTv = businessNameTv;
    this.businessNoDescTv = businessNoDescTv;
    this.businessNoTv = businessNoTv;
    this.clCollectMoneyDevices = clCollectMoneyDevices;
    this.devicesRecyclerView = devicesRecyclerView;
    this.storeNameDescTv = storeNameDescTv;
    this.storeNameTv = storeNameTv;
    this.storeNoDescTv = storeNoDescTv;
    this.storeNoTv = storeNoTv;
    this.tvNoData = tvNoData;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attachment, the caller must add getRoot() to a hierarchy itself, and the
   * root's layout_ attributes get no LayoutParams from a parent.
   */
  @NonNull
  public static StoreCollectMoneyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCollectMoneyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not parent;
    // parent, when given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.store_collect_money_device_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so a parent
    // is required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view in the order below, and throws ClassCastException if rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static StoreCollectMoneyDeviceLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.activate_new_device_tv;
      AppCompatTextView activateNewDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (activateNewDeviceTv == null) {
        break missingId;
      }

      id = R.id.activated_line;
      AppCompatTextView activatedLine = ViewBindings.findChildViewById(rootView, id);
      if (activatedLine == null) {
        break missingId;
      }

      id = R.id.activated_unit_tv;
      AppCompatTextView activatedUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (activatedUnitTv == null) {
        break missingId;
      }

      id = R.id.barrier_desc;
      Barrier barrierDesc = ViewBindings.findChildViewById(rootView, id);
      if (barrierDesc == null) {
        break missingId;
      }

      id = R.id.business_name_desc_tv;
      AppCompatTextView businessNameDescTv = ViewBindings.findChildViewById(rootView, id);
      if (businessNameDescTv == null) {
        break missingId;
      }

      id = R.id.business_name_tv;
      AppCompatTextView businessNameTv = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTv == null) {
        break missingId;
      }

      id = R.id.business_no_desc_tv;
      AppCompatTextView businessNoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (businessNoDescTv == null) {
        break missingId;
      }

      id = R.id.business_no_tv;
      AppCompatTextView businessNoTv = ViewBindings.findChildViewById(rootView, id);
      if (businessNoTv == null) {
        break missingId;
      }

      // The root is the view itself rather than a descendant, so it is cast instead of searched
      // for; a root of another type fails here after the first eight lookups.
      ConstraintLayout clCollectMoneyDevices = (ConstraintLayout) rootView;

      id = R.id.devices_recycler_view;
      RecyclerView devicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.store_name_desc_tv;
      AppCompatTextView storeNameDescTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameDescTv == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      AppCompatTextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.store_no_desc_tv;
      AppCompatTextView storeNoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNoDescTv == null) {
        break missingId;
      }

      id = R.id.store_no_tv;
      AppCompatTextView storeNoTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNoTv == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have found their views.
      return new StoreCollectMoneyDeviceLayoutBinding((ConstraintLayout) rootView,
          activateNewDeviceTv, activatedLine, activatedUnitTv, barrierDesc, businessNameDescTv,
          businessNameTv, businessNoDescTv, businessNoTv, clCollectMoneyDevices, devicesRecyclerView,
          storeNameDescTv, storeNameTv, storeNoDescTv, storeNoTv, tvNoData);
    }
    // getResourceName returns a name of the form package:type/entry; for example, a missing
    // tv_no_data gives a message ending in ":id/tv_no_data". The exception type is
    // NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
