/*
 * Binds the views of the dialog_hardware_details layout to typed fields, so callers can reach them
 * without their own id lookups. Callers start with inflate, which inflates the layout and hands
 * the root to bind, or they call bind directly on a root they already have. bind looks up each
 * required child by id in a fixed order and builds the object only when all of them are present.
 * Otherwise it throws and names the first id it could not find. Once built, the fields and root
 * never change, and the object holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.DescTextView;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class DialogHardwareDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the supplied root to LinearLayoutCompat before
   * storing it here, and getRoot returns it as is.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DescTextView dtvCashierArea;

  @NonNull
  public final DescTextView dtvPageSize;

  @NonNull
  public final DescTextView dtvPrinterDevicesType;

  @NonNull
  public final DescTextView dtvPrinterNumber;

  @NonNull
  public final DescTextView dtvPrinterPosition;

  @NonNull
  public final DescTextView dtvPrinterType;

  @NonNull
  public final DescTextView dtvVoiceType;

  /**
   * A ConstraintLayout Group holds no content of its own; setting its visibility applies to each
   * view it references in the layout.
   */
  @NonNull
  public final Group groupOnlyDesktop;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final ConstraintLayout llState;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final AppCompatTextView tvStateDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one, and bind calls this only after every lookup
   * returned a view. That is why each field can be marked non-null.
   */
  private DialogHardwareDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DescTextView dtvCashierArea, @NonNull DescTextView dtvPageSize,
      @NonNull DescTextView dtvPrinterDevicesType, @NonNull DescTextView dtvPrinterNumber,
      @NonNull DescTextView dtvPrinterPosition, @NonNull DescTextView dtvPrinterType,
      @NonNull DescTextView dtvVoiceType, @NonNull Group groupOnlyDesktop,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivState,
      @NonNull ConstraintLayout llState, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvSave, @NonNull TextView tvState,
      @NonNull AppCompatTextView tvStateDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dtvCashierArea = dtvCashierArea;
    this.dtvPageSize = dtvPageSize;
    this.dtvPrinterDevicesType = dtvPrinterDevicesType;
    this.dtvPrinterNumber = dtvPrinterNumber;
    this.dtvPrinterPosition = dtvPrinterPosition;
    this.dtvPrinterType = dtvPrinterType;
    this.dtvVoiceType = dtvVoiceType;
    this.groupOnlyDesktop = groupOnlyDesktop;
    this.ivClose = ivClose;
    this.ivState = ivState;
    this.llState = llState;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvState = tvState;
    this.tvStateDesc = tvStateDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHardwareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive the root's layout parameters
    // from, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHardwareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root gets layout parameters that match that container, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_hardware_details, parent, false);
    // If the flag is true and parent is null, this fails with a NullPointerException from addView
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHardwareDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that comes back null breaks out of this block with id still set to the id being
    // looked up, so the code after the block knows which view was missing. If several are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.dtv_cashier_area;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches. A view found with this id but of another class fails the assignment with
      // a ClassCastException instead.
      DescTextView dtvCashierArea = ViewBindings.findChildViewById(rootView, id);
      if (dtvCashierArea == null) {
        break missingId;
      }

      id = R.id.dtv_page_size;
      DescTextView dtvPageSize = ViewBindings.findChildViewById(rootView, id);
      if (dtvPageSize == null) {
        break missingId;
      }

      id = R.id.dtv_printer_devices_type;
      DescTextView dtvPrinterDevicesType = ViewBindings.findChildViewById(rootView, id);
      if (dtvPrinterDevicesType == null) {
        break missingId;
      }

      id = R.id.dtv_printer_number;
      DescTextView dtvPrinterNumber = ViewBindings.findChildViewById(rootView, id);
      if (dtvPrinterNumber == null) {
        break missingId;
      }

      id = R.id.dtv_printer_position;
      DescTextView dtvPrinterPosition = ViewBindings.findChildViewById(rootView, id);
      if (dtvPrinterPosition == null) {
        break missingId;
      }

      id = R.id.dtv_printer_type;
      DescTextView dtvPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (dtvPrinterType == null) {
        break missingId;
      }

      id = R.id.dtv_voice_type;
      DescTextView dtvVoiceType = ViewBindings.findChildViewById(rootView, id);
      if (dtvVoiceType == null) {
        break missingId;
      }

      id = R.id.group_only_desktop;
      Group groupOnlyDesktop = ViewBindings.findChildViewById(rootView, id);
      if (groupOnlyDesktop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_state;
      ConstraintLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      AppCompatTextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new DialogHardwareDetailsBinding((LinearLayoutCompat) rootView, dtvCashierArea,
          dtvPageSize, dtvPrinterDevicesType, dtvPrinterNumber, dtvPrinterPosition,
          dtvPrinterType, dtvVoiceType, groupOnlyDesktop, ivClose, ivState, llState, tvDelete,
          tvSave, tvState, tvStateDesc, tvTitle);
    }
    // For example, if the layout has no view with id tv_save, every earlier lookup succeeds and id
    // holds R.id.tv_save at the break. getResourceName turns that into a name of the form
    // package:id/tv_save for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
