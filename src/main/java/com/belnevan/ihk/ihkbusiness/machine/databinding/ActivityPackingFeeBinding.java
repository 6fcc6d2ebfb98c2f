/*
 * Binds the packing fee screen's seventeen required views to typed fields. inflate loads the
 * layout and passes its root to bind, which looks up each id below the root in a fixed order and
 * builds the binding only when all of them are found. If one is missing, bind throws and names
 * that id. Every lookup is a direct view here; there are no included layouts with nested bindings.
 * Callers reach the views through the public final fields and get the root through getRoot.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityPackingFeeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the received view to this type, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView, found by its own id.
   */
  @NonNull
  public final ConstraintLayout clWholeBillCalculation;

  @NonNull
  public final AppCompatEditText etAmountUnit;

  @NonNull
  public final AppCompatEditText etOriginalTotalPricePercentage;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSwitchFixedCharge;

  @NonNull
  public final AppCompatImageView ivSwitchOriginalPricePercentage;

  @NonNull
  public final AppCompatImageView ivSwitchSum;

  @NonNull
  public final AppCompatImageView ivSwitchWholeBillCalculation;

  /**
   * Declared as a plain TextView, so only TextView methods are available on it without a cast,
   * unlike the AppCompat-typed fields.
   */
  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvFixedCharge;

  @NonNull
  public final TextView tvOriginalPricePercentage;

  @NonNull
  public final TextView tvOriginalTotalPricePercentage;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvSwitchSum;

  @NonNull
  public final TextView tvWholeBillCalculation;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPackingFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWholeBillCalculation, @NonNull AppCompatEditText etAmountUnit,
      @NonNull AppCompatEditText etOriginalTotalPricePercentage,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSwitchFixedCharge,
      @NonNull AppCompatImageView ivSwitchOriginalPricePercentage,
      @NonNull AppCompatImageView ivSwitchSum,
      @NonNull AppCompatImageView ivSwitchWholeBillCalculation, @NonNull TextView tvAmountUnit,
      @NonNull TextView tvFixedCharge, @NonNull TextView tvOriginalPricePercentage,
      @NonNull TextView tvOriginalTotalPricePercentage, @NonNull AppCompatTextView tvSave,
      @NonNull TextView tvSwitchSum, @NonNull TextView tvWholeBillCalculation, @NonNull View vLine,
      @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.clWholeBillCalculation = clWholeBillCalculation;
    this.etAmountUnit = etAmountUnit;
    this.etOriginalTotalPricePercentage = etOriginalTotalPricePercentage;
    this.ivClose = ivClose;
    this.ivSwitchFixedCharge = ivSwitchFixedCharge;
    this.ivSwitchOriginalPricePercentage = ivSwitchOriginalPricePercentage;
    this.ivSwitchSum = ivSwitchSum;
    this.ivSwitchWholeBillCalculation = ivSwitchWholeBillCalculation;
    this.tvAmountUnit = tvAmountUnit;
    this.tvFixedCharge = tvFixedCharge;
    this.tvOriginalPricePercentage = tvOriginalPricePercentage;
    this.tvOriginalTotalPricePercentage = tvOriginalTotalPricePercentage;
    this.tvSave = tvSave;
    this.tvSwitchSum = tvSwitchSum;
    this.tvWholeBillCalculation = tvWholeBillCalculation;
    this.vLine = vLine;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached; the caller must
   * add it somewhere.
   */
  @NonNull
  public static ActivityPackingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets the inflater size the root's layout params for that
    // parent.
    View root = inflater.inflate(R.layout.activity_packing_fee, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  /**
   * The root may come from anywhere, but it must be a ConstraintLayout that contains every
   * required id below it.
   */
  @NonNull
  public static ActivityPackingFeeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks here past the return to the exception. Because the order is fixed,
    // when several views are missing the first one in this sequence is reported; for example, if
    // iv_close and tv_save are both absent, iv_close is named.
    missingId: {
      id = R.id.cl_whole_bill_calculation;
      // findChildViewById returns the view typed as the variable, so an id that points to a view
      // of another class fails with ClassCastException rather than returning null.
      ConstraintLayout clWholeBillCalculation = ViewBindings.findChildViewById(rootView, id);
      if (clWholeBillCalculation == null) {
        break missingId;
      }

      id = R.id.et_amount_unit;
      AppCompatEditText etAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (etAmountUnit == null) {
        break missingId;
      }

      id = R.id.et_original_total_price_percentage;
      AppCompatEditText etOriginalTotalPricePercentage = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalTotalPricePercentage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_switch_fixed_charge;
      AppCompatImageView ivSwitchFixedCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFixedCharge == null) {
        break missingId;
      }

      id = R.id.iv_switch_original_price_percentage;
      AppCompatImageView ivSwitchOriginalPricePercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOriginalPricePercentage == null) {
        break missingId;
      }

      id = R.id.iv_switch_sum;
      AppCompatImageView ivSwitchSum = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchSum == null) {
        break missingId;
      }

      id = R.id.iv_switch_whole_bill_calculation;
      AppCompatImageView ivSwitchWholeBillCalculation = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchWholeBillCalculation == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_fixed_charge;
      TextView tvFixedCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedCharge == null) {
        break missingId;
      }

      id = R.id.tv_original_price_percentage;
      TextView tvOriginalPricePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPricePercentage == null) {
        break missingId;
      }

      id = R.id.tv_original_total_price_percentage;
      TextView tvOriginalTotalPricePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTotalPricePercentage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_switch_sum;
      TextView tvSwitchSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchSum == null) {
        break missingId;
      }

      id = R.id.tv_whole_bill_calculation;
      TextView tvWholeBillCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeBillCalculation == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so none of these arguments is null.
      return new ActivityPackingFeeBinding((ConstraintLayout) rootView, clWholeBillCalculation,
          etAmountUnit, etOriginalTotalPricePercentage, ivClose, ivSwitchFixedCharge,
          ivSwitchOriginalPricePercentage, ivSwitchSum, ivSwitchWholeBillCalculation, tvAmountUnit,
          tvFixedCharge, tvOriginalPricePercentage, tvOriginalTotalPricePercentage, tvSave,
          tvSwitchSum, tvWholeBillCalculation, vLine, vLineTitle);
    }
    // Converts the numeric id to its full resource name so the message says which layout id is
    // missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
