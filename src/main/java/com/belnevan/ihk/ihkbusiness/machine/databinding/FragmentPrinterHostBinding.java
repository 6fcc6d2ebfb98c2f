/*
 * Holds typed references to the ten required child views of the printer host layout, plus its
 * root. The inflate overloads inflate the layout and pass the root to bind. bind finds every child
 * by id in a fixed order and gives them to the private constructor, or throws naming the first id
 * it could not find. Two of the references are ConstraintLayout Groups and one is a RecyclerView.
 * The binding only stores these views and configures none of them. All fields are final and set
 * once.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentPrinterHostBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout, so
   * any other root type throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group addPrinterGroup;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView btnNewPrinterHost;

  @NonNull
  public final AppCompatImageView ivNoPrinter;

  /**
   * Also a Group, so showing or hiding it switches all the views it references together.
   */
  @NonNull
  public final Group printerGroup;

  /**
   * Only the reference is kept here; no adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView rvPrinter;

  @NonNull
  public final AppCompatTextView tvAddPrinterHost;

  @NonNull
  public final AppCompatTextView tvBoundPrinterCount;

  @NonNull
  public final AppCompatTextView tvBoundPrinterTitle;

  @NonNull
  public final AppCompatTextView tvNoPrinter;

  /**
   * Reachable only through bind, so every argument has been null-checked before it is stored.
   */
  private FragmentPrinterHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addPrinterGroup, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView btnNewPrinterHost, @NonNull AppCompatImageView ivNoPrinter,
      @NonNull Group printerGroup, @NonNull RecyclerView rvPrinter,
      @NonNull AppCompatTextView tvAddPrinterHost, @NonNull AppCompatTextView tvBoundPrinterCount,
      @NonNull AppCompatTextView tvBoundPrinterTitle, @NonNull AppCompatTextView tvNoPrinter) {
    this.rootView = rootView;
    this.addPrinterGroup = addPrinterGroup;
    this.bottomLayout = bottomLayout;
    this.btnNewPrinterHost = btnNewPrinterHost;
    this.ivNoPrinter = ivNoPrinter;
    this.printerGroup = printerGroup;
    this.rvPrinter = rvPrinter;
    this.tvAddPrinterHost = tvAddPrinterHost;
    this.tvBoundPrinterCount = tvBoundPrinterCount;
    this.tvBoundPrinterTitle = tvBoundPrinterTitle;
    this.tvNoPrinter = tvNoPrinter;
  }

  /**
   * Gives callers the root as a ConstraintLayout, the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root is neither attached nor given parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentPrinterHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here supplies layout params while false keeps the view detached until the
    // explicit add below.
    View root = inflater.inflate(R.layout.fragment_printer_host, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten ids one after another, add_printer_group first and tv_no_printer last. A view
   * of an unexpected class under a matching id would fail on assignment to the typed local rather
   * than as a missing view.
   */
  @NonNull
  public static FragmentPrinterHostBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The block either returns a complete binding or breaks out, so the lines after it handle only
    // the failure case. If the first five lookups succeed and rv_printer is absent, id holds
    // rv_printer at the break, and that is the name reported.
    missingId: {
      id = R.id.add_printer_group;
      Group addPrinterGroup = ViewBindings.findChildViewById(rootView, id);
      if (addPrinterGroup == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_new_printer_host;
      AppCompatTextView btnNewPrinterHost = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPrinterHost == null) {
        break missingId;
      }

      id = R.id.iv_no_printer;
      AppCompatImageView ivNoPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPrinter == null) {
        break missingId;
      }

      id = R.id.printer_group;
      Group printerGroup = ViewBindings.findChildViewById(rootView, id);
      if (printerGroup == null) {
        break missingId;
      }

      id = R.id.rv_printer;
      RecyclerView rvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinter == null) {
        break missingId;
      }

      id = R.id.tv_add_printer_host;
      AppCompatTextView tvAddPrinterHost = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPrinterHost == null) {
        break missingId;
      }

      id = R.id.tv_bound_printer_count;
      AppCompatTextView tvBoundPrinterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundPrinterCount == null) {
        break missingId;
      }

      id = R.id.tv_bound_printer_title;
      AppCompatTextView tvBoundPrinterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundPrinterTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_printer;
      AppCompatTextView tvNoPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPrinter == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, matching the @NonNull promises
      // on the fields.
      return new FragmentPrinterHostBinding((ConstraintLayout) rootView, addPrinterGroup,
          bottomLayout, btnNewPrinterHost, ivNoPrinter, printerGroup, rvPrinter, tvAddPrinterHost,
          tvBoundPrinterCount, tvBoundPrinterTitle, tvNoPrinter);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps callers from ever seeing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
