/*
 * Binds the views of the activity_store_manage layout to public final fields so a caller can reach
 * each one without searching the tree. inflate creates the views from the layout resource and
 * delegates to bind. bind resolves nineteen child ids one after another, wraps the included top
 * bar in IncludeTopBarSmallBinding, and builds the binding only when every lookup succeeds. If a
 * lookup fails, it throws a NullPointerException that names the missing id instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.DescTextView;
import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.TextCheckView;

public final class ActivityStoreManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container inside the layout, separate from rootView, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clMealSignsNumber;

  @NonNull
  public final DescTextView dtvBusinessModel;

  @NonNull
  public final DescTextView dtvMealSignsNumber;

  @NonNull
  public final DescTextView dtvPackingFee;

  @NonNull
  public final DescTextView dtvServicesFee;

  /**
   * Holds the nested binding for the included top bar, not the included view itself.
   */
  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivWorkState;

  @NonNull
  public final LinearLayoutCompat llWork;

  @NonNull
  public final LinearLayoutCompat llWorkState;

  /**
   * The eight TextCheckView fields are filled from ids that share the tcv_ prefix; each one is
   * looked up and null-checked on its own in bind.
   */
  @NonNull
  public final TextCheckView tcvAutoConfirmOrder;

  @NonNull
  public final TextCheckView tcvAutoWipeZero;

  @NonNull
  public final TextCheckView tcvDineInAutoPrintInvoice;

  @NonNull
  public final TextCheckView tcvDineInFuturePay;

  @NonNull
  public final TextCheckView tcvOnlinePay;

  @NonNull
  public final TextCheckView tcvPrintCashierReceipt;

  @NonNull
  public final TextCheckView tcvPrinterReprint;

  @NonNull
  public final TextCheckView tcvTableSharing;

  @NonNull
  public final TextView tvWorkState;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only once every view
   * has been found.
   */
  private ActivityStoreManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMealSignsNumber, @NonNull DescTextView dtvBusinessModel,
      @NonNull DescTextView dtvMealSignsNumber, @NonNull DescTextView dtvPackingFee,
      @NonNull DescTextView dtvServicesFee, @NonNull IncludeTopBarSmallBinding incTopBar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivWorkState,
      @NonNull LinearLayoutCompat llWork, @NonNull LinearLayoutCompat llWorkState,
      @NonNull TextCheckView tcvAutoConfirmOrder, @NonNull TextCheckView tcvAutoWipeZero,
      @NonNull TextCheckView tcvDineInAutoPrintInvoice, @NonNull TextCheckView tcvDineInFuturePay,
      @NonNull TextCheckView tcvOnlinePay, @NonNull TextCheckView tcvPrintCashierReceipt,
      @NonNull TextCheckView tcvPrinterReprint, @NonNull TextCheckView tcvTableSharing,
      @NonNull TextView tvWorkState) {
    this.rootView = rootView;
    this.clMealSignsNumber = clMealSignsNumber;
    this.dtvBusinessModel = dtvBusinessModel;
    this.dtvMealSignsNumber = dtvMealSignsNumber;
    this.dtvPackingFee = dtvPackingFee;
    this.dtvServicesFee = dtvServicesFee;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.ivWorkState = ivWorkState;
    this.llWork = llWork;
    this.llWorkState = llWorkState;
    this.tcvAutoConfirmOrder = tcvAutoConfirmOrder;
    this.tcvAutoWipeZero = tcvAutoWipeZero;
    this.tcvDineInAutoPrintInvoice = tcvDineInAutoPrintInvoice;
    this.tcvDineInFuturePay = tcvDineInFuturePay;
    this.tcvOnlinePay = tcvOnlinePay;
    this.tcvPrintCashierReceipt = tcvPrintCashierReceipt;
    this.tcvPrinterReprint = tcvPrinterReprint;
    this.tcvTableSharing = tcvTableSharing;
    this.tvWorkState = tvWorkState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a container; the result is detached and its root has no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityStoreManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only so it can generate fitting layout params; attaching is
    // left to the explicit addView below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_store_manage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // After a break, control falls out of this block to the error lines, where id still names the
    // view that failed. Views checked earlier in the sequence are reported first: with both
    // cl_meal_signs_number and tv_work_state absent, the message names cl_meal_signs_number.
    missingId: {
      id = R.id.cl_meal_signs_number;
      // findChildViewById is generic, so the target type comes from this assignment. A view of
      // another class under this id would throw ClassCastException here instead of yielding null.
      ConstraintLayout clMealSignsNumber = ViewBindings.findChildViewById(rootView, id);
      if (clMealSignsNumber == null) {
        break missingId;
      }

      id = R.id.dtv_business_model;
      DescTextView dtvBusinessModel = ViewBindings.findChildViewById(rootView, id);
      if (dtvBusinessModel == null) {
        break missingId;
      }

      id = R.id.dtv_meal_signs_number;
      DescTextView dtvMealSignsNumber = ViewBindings.findChildViewById(rootView, id);
      if (dtvMealSignsNumber == null) {
        break missingId;
      }

      id = R.id.dtv_packing_fee;
      DescTextView dtvPackingFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvPackingFee == null) {
        break missingId;
      }

      id = R.id.dtv_services_fee;
      DescTextView dtvServicesFee = ViewBindings.findChildViewById(rootView, id);
      if (dtvServicesFee == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      // Found as a plain View because only its id is checked here; the typed wrapping happens in
      // the next step.
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an error raised by the nested bind surfaces ahead of
      // any later missing-view error.
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_work_state;
      AppCompatImageView ivWorkState = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkState == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayoutCompat llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.ll_work_state;
      LinearLayoutCompat llWorkState = ViewBindings.findChildViewById(rootView, id);
      if (llWorkState == null) {
        break missingId;
      }

      id = R.id.tcv_auto_confirm_order;
      TextCheckView tcvAutoConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (tcvAutoConfirmOrder == null) {
        break missingId;
      }

      id = R.id.tcv_auto_wipe_zero;
      TextCheckView tcvAutoWipeZero = ViewBindings.findChildViewById(rootView, id);
      if (tcvAutoWipeZero == null) {
        break missingId;
      }

      id = R.id.tcv_dine_in_auto_print_invoice;
      TextCheckView tcvDineInAutoPrintInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tcvDineInAutoPrintInvoice == null) {
        break missingId;
      }

      id = R.id.tcv_dine_in_future_pay;
      TextCheckView tcvDineInFuturePay = ViewBindings.findChildViewById(rootView, id);
      if (tcvDineInFuturePay == null) {
        break missingId;
      }

      id = R.id.tcv_online_pay;
      TextCheckView tcvOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (tcvOnlinePay == null) {
        break missingId;
      }

      id = R.id.tcv_print_cashier_receipt;
      TextCheckView tcvPrintCashierReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tcvPrintCashierReceipt == null) {
        break missingId;
      }

      id = R.id.tcv_printer_reprint;
      TextCheckView tcvPrinterReprint = ViewBindings.findChildViewById(rootView, id);
      if (tcvPrinterReprint == null) {
        break missingId;
      }

      id = R.id.tcv_table_sharing;
      TextCheckView tcvTableSharing = ViewBindings.findChildViewById(rootView, id);
      if (tcvTableSharing == null) {
        break missingId;
      }

      id = R.id.tv_work_state;
      TextView tvWorkState = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it is reached only when
      // all nineteen lookups have returned non-null.
      return new ActivityStoreManageBinding((ConstraintLayout) rootView, clMealSignsNumber,
          dtvBusinessModel, dtvMealSignsNumber, dtvPackingFee, dtvServicesFee, binding_incTopBar,
          ivBack, ivWorkState, llWork, llWorkState, tcvAutoConfirmOrder, tcvAutoWipeZero,
          tcvDineInAutoPrintInvoice, tcvDineInFuturePay, tcvOnlinePay, tcvPrintCashierReceipt,
          tcvPrinterReprint, tcvTableSharing, tvWorkState);
    }
    // Converts the failing id to its resource name so the exception message reads as an id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
