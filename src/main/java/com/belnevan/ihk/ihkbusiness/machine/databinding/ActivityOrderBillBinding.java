/*
 * Binds the order bill screen's views to typed fields, so screen code can reach them without doing
 * its own lookups. Both inflate overloads load the layout and pass its root to bind. bind finds
 * each required child by id, wraps the three report sections and the top bar in their own nested
 * bindings, and builds one instance whose fields do not change afterwards. If any required view is
 * absent, bind stops at the first missing one and throws rather than returning a partial binding.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityOrderBillBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to ConstraintLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Nested binding over the included center section, which gives typed access to the views inside
   * that section instead of a plain View.
   */
  @NonNull
  public final CenterStatisticalReportLayoutBinding centerLayout;

  @NonNull
  public final EndStatisticalReportLayoutBinding endLayout;

  @NonNull
  public final AppCompatEditText endTimeEdit;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final AppCompatTextView printTv;

  @NonNull
  public final AppCompatTextView searchTv;

  @NonNull
  public final StartStatisticalReportLayoutBinding startLayout;

  @NonNull
  public final AppCompatTextView startTimeTv;

  @NonNull
  public final AppCompatEditText startingTimeEdit;

  @NonNull
  public final AppCompatTextView statisticalReportTitleTv;

  @NonNull
  public final View titleLine;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final IncludeTopBarSmallBinding topBar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private ActivityOrderBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull CenterStatisticalReportLayoutBinding centerLayout,
      @NonNull EndStatisticalReportLayoutBinding endLayout,
      @NonNull AppCompatEditText endTimeEdit, @NonNull AppCompatTextView endTimeTv,
      @NonNull AppCompatTextView printTv, @NonNull AppCompatTextView searchTv,
      @NonNull StartStatisticalReportLayoutBinding startLayout,
      @NonNull AppCompatTextView startTimeTv, @NonNull AppCompatEditText startingTimeEdit,
      @NonNull AppCompatTextView statisticalReportTitleTv, @NonNull View titleLine,
      @NonNull AppCompatTextView titleTv, @NonNull IncludeTopBarSmallBinding topBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.centerLayout = centerLayout;
    this.endLayout = endLayout;
    this.endTimeEdit = endTimeEdit;
    this.endTimeTv = endTimeTv;
    this.printTv = printTv;
    this.searchTv = searchTv;
    this.startLayout = startLayout;
    this.startTimeTv = startTimeTv;
    this.startingTimeEdit = startingTimeEdit;
    this.statisticalReportTitleTv = statisticalReportTitleTv;
    this.titleLine = titleLine;
    this.titleTv = titleTv;
    this.topBar = topBar;
  }

  /**
   * Returns the same root on every call; no lookup or inflation happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller has to place it, for example with setContentView.
   */
  @NonNull
  public static ActivityOrderBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params that suit that
    // parent and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.activity_order_bill, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a layout inflated elsewhere; it must be a
   * ConstraintLayout with every required id somewhere below it.
   */
  @NonNull
  public static ActivityOrderBillBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skips the return and falls through to the
    // exception. The lookups run in a fixed order, so if both back_iv and title_tv are absent,
    // back_iv is the one reported.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.center_layout;
      // An included layout is first found as a plain View and then wrapped. The nested bind can
      // throw on its own if the included layout lacks one of its required views.
      View centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }
      CenterStatisticalReportLayoutBinding binding_centerLayout = CenterStatisticalReportLayoutBinding.bind(centerLayout);

      id = R.id.end_layout;
      View endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }
      EndStatisticalReportLayoutBinding binding_endLayout = EndStatisticalReportLayoutBinding.bind(endLayout);

      id = R.id.end_time_edit;
      AppCompatEditText endTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (endTimeEdit == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      AppCompatTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.print_tv;
      AppCompatTextView printTv = ViewBindings.findChildViewById(rootView, id);
      if (printTv == null) {
        break missingId;
      }

      id = R.id.search_tv;
      AppCompatTextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.start_layout;
      View startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }
      StartStatisticalReportLayoutBinding binding_startLayout = StartStatisticalReportLayoutBinding.bind(startLayout);

      id = R.id.start_time_tv;
      AppCompatTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.starting_time_edit;
      AppCompatEditText startingTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (startingTimeEdit == null) {
        break missingId;
      }

      id = R.id.statistical_report_title_tv;
      AppCompatTextView statisticalReportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statisticalReportTitleTv == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_topBar = IncludeTopBarSmallBinding.bind(topBar);

      // Reached only when all fourteen lookups succeeded, so every argument is non-null.
      return new ActivityOrderBillBinding((ConstraintLayout) rootView, backIv, binding_centerLayout,
          binding_endLayout, endTimeEdit, endTimeTv, printTv, searchTv, binding_startLayout,
          startTimeTv, startingTimeEdit, statisticalReportTitleTv, titleLine, titleTv,
          binding_topBar);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/back_iv, so the message names the exact id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
