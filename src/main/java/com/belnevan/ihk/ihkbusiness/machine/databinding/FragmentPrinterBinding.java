/*
 * Holds typed references to the views of the printer screen layout so callers need no id lookups
 * of their own. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each required child by id and hands them all to the private constructor. bind can also
 * be called directly on a view that was already inflated from this layout. Every field is set once
 * at construction and never changes afterwards.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentPrinterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind requires it to be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView tvAddCashPrinter;

  @NonNull
  public final AppCompatTextView tvAddHandheldPrinter;

  @NonNull
  public final AppCompatTextView tvAddPrinter;

  @NonNull
  public final AppCompatTextView tvCashPrinter;

  @NonNull
  public final AppCompatTextView tvKitchenPrinter;

  @NonNull
  public final ViewPager2 vpPrinter;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView tvAddCashPrinter,
      @NonNull AppCompatTextView tvAddHandheldPrinter, @NonNull AppCompatTextView tvAddPrinter,
      @NonNull AppCompatTextView tvCashPrinter, @NonNull AppCompatTextView tvKitchenPrinter,
      @NonNull ViewPager2 vpPrinter) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.tvAddCashPrinter = tvAddCashPrinter;
    this.tvAddHandheldPrinter = tvAddHandheldPrinter;
    this.tvAddPrinter = tvAddPrinter;
    this.tvCashPrinter = tvCashPrinter;
    this.tvKitchenPrinter = tvKitchenPrinter;
    this.vpPrinter = vpPrinter;
  }

  /**
   * Returns the same view that was passed to bind, already typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; adding is left to the next step.
    View root = inflater.inflate(R.layout.fragment_printer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in the order the fields are declared, and
   * stops at the first one not found. rootView itself must be a ConstraintLayout, or the cast in
   * the final return throws.
   */
  @NonNull
  public static FragmentPrinterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Success returns from inside this block, so the code after it runs only when a lookup failed.
    // For example, if bottom_layout is found but tv_add_cash_printer is not, id still holds
    // tv_add_cash_printer when the break runs, and that name goes into the exception.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_cash_printer;
      AppCompatTextView tvAddCashPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCashPrinter == null) {
        break missingId;
      }

      id = R.id.tv_add_handheld_printer;
      AppCompatTextView tvAddHandheldPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHandheldPrinter == null) {
        break missingId;
      }

      id = R.id.tv_add_printer;
      AppCompatTextView tvAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPrinter == null) {
        break missingId;
      }

      id = R.id.tv_cash_printer;
      AppCompatTextView tvCashPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPrinter == null) {
        break missingId;
      }

      id = R.id.tv_kitchen_printer;
      AppCompatTextView tvKitchenPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchenPrinter == null) {
        break missingId;
      }

      id = R.id.vp_printer;
      ViewPager2 vpPrinter = ViewBindings.findChildViewById(rootView, id);
      if (vpPrinter == null) {
        break missingId;
      }

      // All seven children were found, so every @NonNull field receives a real view.
      return new FragmentPrinterBinding((ConstraintLayout) rootView, bottomLayout,
          tvAddCashPrinter, tvAddHandheldPrinter, tvAddPrinter, tvCashPrinter, tvKitchenPrinter,
          vpPrinter);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, makes a layout without any required view fail at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
