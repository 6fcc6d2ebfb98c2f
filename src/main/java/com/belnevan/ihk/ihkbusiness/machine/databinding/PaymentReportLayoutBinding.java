/*
 * Binds the payment_report_layout layout to five typed child fields under a ConstraintLayout root.
 * Both inflate overloads produce the root view and route it through bind. bind checks the five
 * children in declaration order and throws on the first absent one, so a returned instance always
 * has every field set. The root is private and reached through getRoot.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class PaymentReportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying actual_income_line satisfies the lookup, and
   * callers get only View methods on it.
   */
  @NonNull
  public final View actualIncomeLine;

  @NonNull
  public final AppCompatTextView actualIncomeTitleTv;

  @NonNull
  public final AppCompatTextView actualIncomeTv;

  /**
   * The binding captures the RecyclerView instance only. This class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView finishRv;

  @NonNull
  public final AppCompatTextView finishTv;

  private PaymentReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actualIncomeLine, @NonNull AppCompatTextView actualIncomeTitleTv,
      @NonNull AppCompatTextView actualIncomeTv, @NonNull RecyclerView finishRv,
      @NonNull AppCompatTextView finishTv) {
    this.rootView = rootView;
    this.actualIncomeLine = actualIncomeLine;
    this.actualIncomeTitleTv = actualIncomeTitleTv;
    this.actualIncomeTv = actualIncomeTv;
    this.finishRv = finishRv;
    this.finishTv = finishTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the binding's root. When attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.payment_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentReportLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Example: if finish_rv is missing, the three lookups before it pass, id holds R.id.finish_rv
    // at the break, and finish_tv is never looked up.
    missingId: {
      id = R.id.actual_income_line;
      View actualIncomeLine = ViewBindings.findChildViewById(rootView, id);
      if (actualIncomeLine == null) {
        break missingId;
      }

      id = R.id.actual_income_title_tv;
      AppCompatTextView actualIncomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actualIncomeTitleTv == null) {
        break missingId;
      }

      id = R.id.actual_income_tv;
      AppCompatTextView actualIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (actualIncomeTv == null) {
        break missingId;
      }

      id = R.id.finish_rv;
      RecyclerView finishRv = ViewBindings.findChildViewById(rootView, id);
      if (finishRv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      AppCompatTextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new PaymentReportLayoutBinding((ConstraintLayout) rootView, actualIncomeLine,
          actualIncomeTitleTv, actualIncomeTv, finishRv, finishTv);
    }
    // Converts the failed integer ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
