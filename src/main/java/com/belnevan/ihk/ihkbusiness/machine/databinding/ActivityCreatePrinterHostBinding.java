/*
 * Binds the create-printer-host layout to typed fields. inflate builds the view tree from
 * R.layout.activity_create_printer_host, can add it to a parent, and passes the root to bind. bind
 * looks up each of twenty-one required children by ID in a fixed order and throws on the first one
 * that is absent. Instances come only from bind, so every public field holds a view that was
 * present when binding ran. The included top bar is exposed as a nested IncludeTopBarSmallBinding
 * rather than a raw view, and getRoot hands back the root ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityCreatePrinterHostBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to ConstraintLayout, so a layout whose
   * top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final AppCompatEditText etPrinterName;

  /**
   * Holds the binding built from the included top bar's root view, so that bar's children are
   * reached through this object's own fields rather than by ID lookups here.
   */
  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNoPrinter;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView newPrinterHostHint;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself. Setting its visibility sets
   * the visibility of every view it references in the layout.
   */
  @NonNull
  public final Group noBoundPrinterGroup;

  @NonNull
  public final RecyclerView rvPrinterDevice;

  @NonNull
  public final AppCompatTextView tvBound;

  @NonNull
  public final AppCompatTextView tvBoundPrinterTitle;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvNoBound;

  @NonNull
  public final AppCompatTextView tvPrinterName;

  @NonNull
  public final AppCompatTextView tvPrinterNameHint;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStartLine;

  /**
   * Private, so only bind creates instances. bind reaches this call only after every lookup has
   * returned non-null.
   */
  private ActivityCreatePrinterHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout endLayout, @NonNull AppCompatEditText etPrinterName,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivNoPrinter, @NonNull View lineTop, @NonNull View lineView,
      @NonNull AppCompatTextView newPrinterHostHint, @NonNull Group noBoundPrinterGroup,
      @NonNull RecyclerView rvPrinterDevice, @NonNull AppCompatTextView tvBound,
      @NonNull AppCompatTextView tvBoundPrinterTitle, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvNoBound, @NonNull AppCompatTextView tvPrinterName,
      @NonNull AppCompatTextView tvPrinterNameHint, @NonNull AppCompatTextView tvSave,
      @NonNull TextView tvTitle, @NonNull View viewStartLine) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.bottomLayout = bottomLayout;
    this.endLayout = endLayout;
    this.etPrinterName = etPrinterName;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.ivNoPrinter = ivNoPrinter;
    this.lineTop = lineTop;
    this.lineView = lineView;
    this.newPrinterHostHint = newPrinterHostHint;
    this.noBoundPrinterGroup = noBoundPrinterGroup;
    this.rvPrinterDevice = rvPrinterDevice;
    this.tvBound = tvBound;
    this.tvBoundPrinterTitle = tvBoundPrinterTitle;
    this.tvDelete = tvDelete;
    this.tvNoBound = tvNoBound;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterNameHint = tvPrinterNameHint;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewStartLine = viewStartLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePrinterHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePrinterHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root instead of the parent. A given
    // parent is used only to build the root's LayoutParams, and attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_create_printer_host, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePrinterHostBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break out of the block it still names the lookup
    // that failed.
    int id;
    // Labeled block used as a single failure exit. Any null lookup breaks to the exception after
    // the block, and only a run in which all lookups succeed reaches the return.
    missingId: {
      id = R.id.add_layout;
      // findChildViewById returns null when no view under rootView has this ID. The result is cast
      // to the declared type, so a view of an unrelated class with this ID fails with
      // ClassCastException.
      ConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.end_layout;
      ConstraintLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.et_printer_name;
      AppCompatEditText etPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (etPrinterName == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      // The include is found as a plain View and then handed to IncludeTopBarSmallBinding.bind.
      // The field stores the nested binding, not this View.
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

      id = R.id.iv_no_printer;
      AppCompatImageView ivNoPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPrinter == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.new_printer_host_hint;
      AppCompatTextView newPrinterHostHint = ViewBindings.findChildViewById(rootView, id);
      if (newPrinterHostHint == null) {
        break missingId;
      }

      id = R.id.no_bound_printer_group;
      // The Group helper is looked up by ID exactly like the drawn views.
      Group noBoundPrinterGroup = ViewBindings.findChildViewById(rootView, id);
      if (noBoundPrinterGroup == null) {
        break missingId;
      }

      id = R.id.rv_printer_device;
      RecyclerView rvPrinterDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterDevice == null) {
        break missingId;
      }

      id = R.id.tv_bound;
      AppCompatTextView tvBound = ViewBindings.findChildViewById(rootView, id);
      if (tvBound == null) {
        break missingId;
      }

      id = R.id.tv_bound_printer_title;
      AppCompatTextView tvBoundPrinterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundPrinterTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_no_bound;
      AppCompatTextView tvNoBound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBound == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      AppCompatTextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tv_printer_name_hint;
      AppCompatTextView tvPrinterNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterNameHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_start_line;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityCreatePrinterHostBinding((ConstraintLayout) rootView, addLayout,
          bottomLayout, endLayout, etPrinterName, binding_incTopBar, ivBack, ivNoPrinter, lineTop,
          lineView, newPrinterHostHint, noBoundPrinterGroup, rvPrinterDevice, tvBound,
          tvBoundPrinterTitle, tvDelete, tvNoBound, tvPrinterName, tvPrinterNameHint, tvSave,
          tvTitle, viewStartLine);
    }
    // getResourceName turns the numeric ID into readable text. Example: if every view before
    // tv_save is found but tv_save is not, id still holds R.id.tv_save and the message ends with a
    // name of the form package:id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
