/*
 * Binds start_statistical_report_layout, a NestedScrollView holding three RecyclerViews (finish,
 * refund, subtotal), their texts, an actual-income title and value, and a plain View with the ID
 * actual_income_line. The inflate overloads build this layout and pass its root to bind. bind
 * checks ten child IDs one after another and builds the binding only when all ten are present. The
 * first absent ID stops the checks and is named in a NullPointerException; the root must also be a
 * NestedScrollView, or the final cast fails.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class StartStatisticalReportLayoutBinding implements ViewBinding {
  /**
   * Root of the report; because it is a NestedScrollView, content taller than the view scrolls
   * inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound as a plain View, so only View members are reachable through this field.
   */
  @NonNull
  public final View actualIncomeLine;

  @NonNull
  public final AppCompatTextView actualIncomeTitleTv;

  @NonNull
  public final AppCompatTextView actualIncomeTv;

  @NonNull
  public final RecyclerView finishRv;

  @NonNull
  public final AppCompatTextView finishTv;

  @NonNull
  public final RecyclerView refundRv;

  @NonNull
  public final AppCompatTextView refundTv;

  @NonNull
  public final RecyclerView subtotalRv;

  @NonNull
  public final AppCompatTextView subtotalTitleTv;

  @NonNull
  public final AppCompatTextView subtotalTv;

  private StartStatisticalReportLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull View actualIncomeLine, @NonNull AppCompatTextView actualIncomeTitleTv,
      @NonNull AppCompatTextView actualIncomeTv, @NonNull RecyclerView finishRv,
      @NonNull AppCompatTextView finishTv, @NonNull RecyclerView refundRv,
      @NonNull AppCompatTextView refundTv, @NonNull RecyclerView subtotalRv,
      @NonNull AppCompatTextView subtotalTitleTv, @NonNull AppCompatTextView subtotalTv) {
    this.rootView = rootView;
    this.actualIncomeLine = actualIncomeLine;
    this.actualIncomeTitleTv = actualIncomeTitleTv;
    this.actualIncomeTv = actualIncomeTv;
    this.finishRv = finishRv;
    this.finishTv = finishTv;
    this.refundRv = refundRv;
    this.refundTv = refundTv;
    this.subtotalRv = subtotalRv;
    this.subtotalTitleTv = subtotalTitleTv;
    this.subtotalTv = subtotalTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartStatisticalReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartStatisticalReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent for layout params while passing false leaves attachment to the flag below; a
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.start_statistical_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartStatisticalReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups share one id variable, updated before each search, so the exception reports
    // the earliest missing view in this order: actual_income_line, actual_income_title_tv,
    // actual_income_tv, finish_rv, finish_tv, refund_rv, refund_tv, subtotal_rv,
    // subtotal_title_tv, subtotal_tv.
    missingId: {
      id = R.id.actual_income_line;
      // Declared as View, so any widget with this ID is accepted; the typed lookups that follow
      // throw ClassCastException at assignment if their view has another class.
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

      id = R.id.refund_rv;
      RecyclerView refundRv = ViewBindings.findChildViewById(rootView, id);
      if (refundRv == null) {
        break missingId;
      }

      id = R.id.refund_tv;
      AppCompatTextView refundTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTv == null) {
        break missingId;
      }

      id = R.id.subtotal_rv;
      RecyclerView subtotalRv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalRv == null) {
        break missingId;
      }

      id = R.id.subtotal_title_tv;
      AppCompatTextView subtotalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTitleTv == null) {
        break missingId;
      }

      id = R.id.subtotal_tv;
      AppCompatTextView subtotalTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two views of the same
      // type, such as finishRv and refundRv, would compile but bind the wrong lists.
      return new StartStatisticalReportLayoutBinding((NestedScrollView) rootView, actualIncomeLine,
          actualIncomeTitleTv, actualIncomeTv, finishRv, finishTv, refundRv, refundTv, subtotalRv,
          subtotalTitleTv, subtotalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
