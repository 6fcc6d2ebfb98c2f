/*
 * Gives typed access to the twenty-three required child views of the activity_new_printer layout.
 * These are a RadioGroup and five RadioButtons, a RecyclerView, a constraint Group, text and image
 * views, two plain Views, a nested ConstraintLayout, and the included top bar, which is wrapped in
 * its own IncludeTopBarSmallBinding. Both inflate overloads create the tree and pass it to bind,
 * which searches the root for each id in a fixed order, stops at the first one missing, and only
 * otherwise builds an instance through the private constructor. The radio buttons are looked up
 * from the root one by one, and the binding never checks that they sit inside
 * radio_group_printing_method.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * Fixed once built: all fields are final, and the private constructor is reached only from bind.
 */
public final class ActivityNewPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout nested under the root and distinct from rootView, found by
   * bottom_layout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A constraint Group is looked up like any other view; bind only requires that the id exists,
   * not which views it references.
   */
  @NonNull
  public final Group groupPrinterMethod;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPrinterMethod;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind without a cast failure;
   * the same holds for lineVertical.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final RadioButton radioBluetoothPrinter;

  @NonNull
  public final RadioButton radioCloudPrinter;

  /**
   * Held separately from the five radio buttons; the binding neither checks nor sets that they are
   * its children.
   */
  @NonNull
  public final RadioGroup radioGroupPrintingMethod;

  @NonNull
  public final RadioButton radioNetPrinter;

  @NonNull
  public final RadioButton radioUsbPrinter;

  @NonNull
  public final RadioButton radioWifiPrinter;

  @NonNull
  public final RecyclerView rvPrinterMessage;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvPrinterMethod;

  @NonNull
  public final AppCompatTextView tvPrinterMethodHint;

  @NonNull
  public final AppCompatTextView tvPrinterMethodIllustrate;

  @NonNull
  public final AppCompatTextView tvPrinterMethodLink;

  @NonNull
  public final AppCompatTextView tvPrintingMethodTitle;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTestPrinter;

  @NonNull
  public final TextView tvTitle;

  private ActivityNewPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull Group groupPrinterMethod,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPrinterMethod, @NonNull View lineTop,
      @NonNull View lineVertical, @NonNull RadioButton radioBluetoothPrinter,
      @NonNull RadioButton radioCloudPrinter, @NonNull RadioGroup radioGroupPrintingMethod,
      @NonNull RadioButton radioNetPrinter, @NonNull RadioButton radioUsbPrinter,
      @NonNull RadioButton radioWifiPrinter, @NonNull RecyclerView rvPrinterMessage,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvPrinterMethod,
      @NonNull AppCompatTextView tvPrinterMethodHint,
      @NonNull AppCompatTextView tvPrinterMethodIllustrate,
      @NonNull AppCompatTextView tvPrinterMethodLink,
      @NonNull AppCompatTextView tvPrintingMethodTitle, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTestPrinter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.groupPrinterMethod = groupPrinterMethod;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.ivPrinterMethod = ivPrinterMethod;
    this.lineTop = lineTop;
    this.lineVertical = lineVertical;
    this.radioBluetoothPrinter = radioBluetoothPrinter;
    this.radioCloudPrinter = radioCloudPrinter;
    this.radioGroupPrintingMethod = radioGroupPrintingMethod;
    this.radioNetPrinter = radioNetPrinter;
    this.radioUsbPrinter = radioUsbPrinter;
    this.radioWifiPrinter = radioWifiPrinter;
    this.rvPrinterMessage = rvPrinterMessage;
    this.tvDelete = tvDelete;
    this.tvPrinterMethod = tvPrinterMethod;
    this.tvPrinterMethodHint = tvPrinterMethodHint;
    this.tvPrinterMethodIllustrate = tvPrinterMethodIllustrate;
    this.tvPrinterMethodLink = tvPrinterMethodLink;
    this.tvPrintingMethodTitle = tvPrintingMethodTitle;
    this.tvSave = tvSave;
    this.tvTestPrinter = tvTestPrinter;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root given to bind, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied until the caller adds
   * it to a container.
   */
  @NonNull
  public static ActivityNewPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only for layout params, and attaching is done afterwards by
   * addView, so attachToParent true requires a non-null parent. With a parent given and
   * attachToParent false, the caller gets a detached root sized for that parent.
   */
  @NonNull
  public static ActivityNewPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Order matters only for the error: ids are tried from bottom_layout to tv_title as listed, and
   * the first null ends the search. For example, if radio_usb_printer and tv_save are both absent,
   * radio_usb_printer comes first and is the one reported.
   */
  @NonNull
  public static ActivityNewPrinterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Leaving this block by break skips the return, so control reaches the exception with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.bottom_layout;
      // The generic lookup is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.group_printer_method;
      Group groupPrinterMethod = ViewBindings.findChildViewById(rootView, id);
      if (groupPrinterMethod == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      // Found as a plain View, then wrapped by IncludeTopBarSmallBinding.bind so the top bar's own
      // views are reached through its binding.
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_printer_method;
      AppCompatImageView ivPrinterMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterMethod == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.radio_bluetooth_printer;
      RadioButton radioBluetoothPrinter = ViewBindings.findChildViewById(rootView, id);
      if (radioBluetoothPrinter == null) {
        break missingId;
      }

      id = R.id.radio_cloud_printer;
      RadioButton radioCloudPrinter = ViewBindings.findChildViewById(rootView, id);
      if (radioCloudPrinter == null) {
        break missingId;
      }

      id = R.id.radio_group_printing_method;
      RadioGroup radioGroupPrintingMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPrintingMethod == null) {
        break missingId;
      }

      id = R.id.radio_net_printer;
      RadioButton radioNetPrinter = ViewBindings.findChildViewById(rootView, id);
      if (radioNetPrinter == null) {
        break missingId;
      }

      id = R.id.radio_usb_printer;
      RadioButton radioUsbPrinter = ViewBindings.findChildViewById(rootView, id);
      if (radioUsbPrinter == null) {
        break missingId;
      }

      id = R.id.radio_wifi_printer;
      RadioButton radioWifiPrinter = ViewBindings.findChildViewById(rootView, id);
      if (radioWifiPrinter == null) {
        break missingId;
      }

      id = R.id.rv_printer_message;
      RecyclerView rvPrinterMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterMessage == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_printer_method;
      AppCompatTextView tvPrinterMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterMethod == null) {
        break missingId;
      }

      id = R.id.tv_printer_method_hint;
      AppCompatTextView tvPrinterMethodHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterMethodHint == null) {
        break missingId;
      }

      id = R.id.tv_printer_method_illustrate;
      AppCompatTextView tvPrinterMethodIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterMethodIllustrate == null) {
        break missingId;
      }

      id = R.id.tv_printer_method_link;
      AppCompatTextView tvPrinterMethodLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterMethodLink == null) {
        break missingId;
      }

      id = R.id.tv_printing_method_title;
      AppCompatTextView tvPrintingMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintingMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_test_printer;
      AppCompatTextView tvTestPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPrinter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is held as TextView while the other text views are AppCompatTextView; the wider
      // type accepts either class at this id, since AppCompatTextView extends TextView.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all twenty-three children were found.
      return new ActivityNewPrinterBinding((ConstraintLayout) rootView, bottomLayout,
          groupPrinterMethod, binding_incTopBar, ivBack, ivPrinterMethod, lineTop, lineVertical,
          radioBluetoothPrinter, radioCloudPrinter, radioGroupPrintingMethod, radioNetPrinter,
          radioUsbPrinter, radioWifiPrinter, rvPrinterMessage, tvDelete, tvPrinterMethod,
          tvPrinterMethodHint, tvPrinterMethodIllustrate, tvPrinterMethodLink, tvPrintingMethodTitle,
          tvSave, tvTestPrinter, tvTitle);
    }
    // getResourceName converts the int left in id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout missing any required id, callers see a NullPointerException rather than a
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
