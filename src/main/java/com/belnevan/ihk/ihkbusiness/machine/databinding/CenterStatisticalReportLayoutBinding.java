/*
 * Binds a scrolling report layout whose NestedScrollView root contains three sections of the same
 * included layout. Each section is found by its own id and then wrapped in its own
 * MealTypeLayoutBinding. inflate inflates the layout unattached, optionally attaches it, and calls
 * bind. The checks run in a fixed order: dine_layout, then take_away_layout, then take_out_layout.
 * Any missing section, or any exception thrown while binding a section, stops the whole bind.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class CenterStatisticalReportLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three fields share one binding type, so the sections differ only by the id each was found
   * under.
   */
  @NonNull
  public final MealTypeLayoutBinding dineLayout;

  @NonNull
  public final MealTypeLayoutBinding takeAwayLayout;

  @NonNull
  public final MealTypeLayoutBinding takeOutLayout;

  private CenterStatisticalReportLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MealTypeLayoutBinding dineLayout, @NonNull MealTypeLayoutBinding takeAwayLayout,
      @NonNull MealTypeLayoutBinding takeOutLayout) {
    this.rootView = rootView;
    this.dineLayout = dineLayout;
    this.takeAwayLayout = takeAwayLayout;
    this.takeOutLayout = takeOutLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterStatisticalReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterStatisticalReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the NestedScrollView root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.center_statistical_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterStatisticalReportLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dine_layout;
      // The section is first found as a plain View and then given to the nested bind. A missing
      // section is reported here under this layout's id.
      View dineLayout = ViewBindings.findChildViewById(rootView, id);
      if (dineLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, and in that case take_away_layout
      // and take_out_layout are never looked up.
      MealTypeLayoutBinding binding_dineLayout = MealTypeLayoutBinding.bind(dineLayout);

      id = R.id.take_away_layout;
      View takeAwayLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayLayout == null) {
        break missingId;
      }
      MealTypeLayoutBinding binding_takeAwayLayout = MealTypeLayoutBinding.bind(takeAwayLayout);

      id = R.id.take_out_layout;
      View takeOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeOutLayout == null) {
        break missingId;
      }
      MealTypeLayoutBinding binding_takeOutLayout = MealTypeLayoutBinding.bind(takeOutLayout);

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new CenterStatisticalReportLayoutBinding((NestedScrollView) rootView,
          binding_dineLayout, binding_takeAwayLayout, binding_takeOutLayout);
    }
    // Only section ids reach this point. Failures inside a nested bind leave through that call
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
