/*
 * Maps the activity_store_service_charge layout onto seventeen typed child-view fields plus the
 * root. inflate builds the tree from the layout resource and always finishes through bind. bind
 * searches for each id in turn and stops at the first one it cannot find. Input fields, images,
 * text labels and bare divider Views are all held the same way, as final references, and the
 * binding itself reads or writes none of their content.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityStoreServiceChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id R.id.content and typed as ConstraintLayout; it is a child of rootView, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Only references to the two input fields are kept here; reading and parsing their text is left
   * to the caller.
   */
  @NonNull
  public final EditText etServiceChargeScale;

  @NonNull
  public final EditText etTeaCharge;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivServiceChargeScale;

  @NonNull
  public final ImageView ivTeaCharge;

  /**
   * Kept as bare View because only their presence is checked; no narrower type is asked of them.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineServiceCharge;

  @NonNull
  public final View lineTeaCharge;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvServiceChargeDesc;

  @NonNull
  public final TextView tvServiceChargeScaleUnit;

  @NonNull
  public final TextView tvServiceChargeTitle;

  @NonNull
  public final TextView tvTeaChargeDes;

  @NonNull
  public final TextView tvTeaChargeTitle;

  @NonNull
  public final TextView tvTeaChargeUnit;

  @NonNull
  public final View vLineTitle;

  /**
   * Reached only from bind, with every argument already known to be non-null.
   */
  private ActivityStoreServiceChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull EditText etServiceChargeScale,
      @NonNull EditText etTeaCharge, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivServiceChargeScale, @NonNull ImageView ivTeaCharge,
      @NonNull View lineHorizontal, @NonNull View lineServiceCharge, @NonNull View lineTeaCharge,
      @NonNull AppCompatTextView tvSave, @NonNull TextView tvServiceChargeDesc,
      @NonNull TextView tvServiceChargeScaleUnit, @NonNull TextView tvServiceChargeTitle,
      @NonNull TextView tvTeaChargeDes, @NonNull TextView tvTeaChargeTitle,
      @NonNull TextView tvTeaChargeUnit, @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.content = content;
    this.etServiceChargeScale = etServiceChargeScale;
    this.etTeaCharge = etTeaCharge;
    this.ivClose = ivClose;
    this.ivServiceChargeScale = ivServiceChargeScale;
    this.ivTeaCharge = ivTeaCharge;
    this.lineHorizontal = lineHorizontal;
    this.lineServiceCharge = lineServiceCharge;
    this.lineTeaCharge = lineTeaCharge;
    this.tvSave = tvSave;
    this.tvServiceChargeDesc = tvServiceChargeDesc;
    this.tvServiceChargeScaleUnit = tvServiceChargeScaleUnit;
    this.tvServiceChargeTitle = tvServiceChargeTitle;
    this.tvTeaChargeDes = tvTeaChargeDes;
    this.tvTeaChargeTitle = tvTeaChargeTitle;
    this.tvTeaChargeUnit = tvTeaChargeUnit;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreServiceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreServiceChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; passing
    // parent still lets it derive layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_store_service_charge, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreServiceChargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is written before each lookup and left unchanged on break, so the code after this block
    // can name exactly the view that was missing. Only the first absent id in this sequence is
    // ever reported.
    missingId: {
      id = R.id.content;
      // The generic lookup infers ConstraintLayout from this assignment; a mismatched view class
      // under this id throws ClassCastException rather than breaking out.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_service_charge_scale;
      EditText etServiceChargeScale = ViewBindings.findChildViewById(rootView, id);
      if (etServiceChargeScale == null) {
        break missingId;
      }

      id = R.id.et_tea_charge;
      EditText etTeaCharge = ViewBindings.findChildViewById(rootView, id);
      if (etTeaCharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_service_charge_scale;
      ImageView ivServiceChargeScale = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceChargeScale == null) {
        break missingId;
      }

      id = R.id.iv_tea_charge;
      ImageView ivTeaCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaCharge == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_service_charge;
      View lineServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (lineServiceCharge == null) {
        break missingId;
      }

      id = R.id.line_tea_charge;
      View lineTeaCharge = ViewBindings.findChildViewById(rootView, id);
      if (lineTeaCharge == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_desc;
      TextView tvServiceChargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_scale_unit;
      TextView tvServiceChargeScaleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeScaleUnit == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_title;
      TextView tvServiceChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_tea_charge_des;
      TextView tvTeaChargeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaChargeDes == null) {
        break missingId;
      }

      id = R.id.tv_tea_charge_title;
      TextView tvTeaChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaChargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_tea_charge_unit;
      TextView tvTeaChargeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaChargeUnit == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      // Builds the binding only after all seventeen lookups have returned non-null. The cast fails
      // with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityStoreServiceChargeBinding((ConstraintLayout) rootView, content,
          etServiceChargeScale, etTeaCharge, ivClose, ivServiceChargeScale, ivTeaCharge,
          lineHorizontal, lineServiceCharge, lineTeaCharge, tvSave, tvServiceChargeDesc,
          tvServiceChargeScaleUnit, tvServiceChargeTitle, tvTeaChargeDes, tvTeaChargeTitle,
          tvTeaChargeUnit, vLineTitle);
    }
    // The resource name gives the failing id in readable form for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
