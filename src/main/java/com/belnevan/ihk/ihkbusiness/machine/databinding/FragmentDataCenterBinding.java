/*
 * Binds the data-center fragment layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_data_center and hands it to bind. bind looks up each required ID and wraps
 * three included sub-layouts in their own binding classes. bind either returns a fully populated
 * instance or throws, so a caller never receives a binding with a null field. The object keeps
 * nothing beyond the references captured at construction, and getRoot returns the top-level
 * ConstraintLayout to be shown or attached.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentDataCenterBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts it to ConstraintLayout, so a root of another
   * type fails with ClassCastException, but only after all ID lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Binding for an included sub-layout, built by passing the found container view to
   * LayoutDataCenterCenterBinding.bind rather than storing the raw view; the two fields below work
   * the same way.
   */
  @NonNull
  public final LayoutDataCenterCenterBinding dataCenterLayout;

  @NonNull
  public final LayoutDataCenterEndBinding endCenterLayout;

  @NonNull
  public final LayoutDataCenterStartBinding startCenterLayout;

  @NonNull
  public final AppCompatTextView topBar;

  private FragmentDataCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull LayoutDataCenterCenterBinding dataCenterLayout,
      @NonNull LayoutDataCenterEndBinding endCenterLayout,
      @NonNull LayoutDataCenterStartBinding startCenterLayout,
      @NonNull AppCompatTextView topBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.dataCenterLayout = dataCenterLayout;
    this.endCenterLayout = endCenterLayout;
    this.startCenterLayout = startCenterLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-supplied layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params, and attaching is done
    // by hand below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_data_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_iv;
      // Lookups search the descendants of rootView in the order back_iv, data_center_layout,
      // end_center_layout, start_center_layout, top_bar. If both data_center_layout and top_bar
      // are absent, only data_center_layout is reported.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.data_center_layout;
      View dataCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterLayout == null) {
        break missingId;
      }
      // Wrapped straight away, so a failure raised by the nested bind surfaces before the later
      // IDs are checked.
      LayoutDataCenterCenterBinding binding_dataCenterLayout = LayoutDataCenterCenterBinding.bind(dataCenterLayout);

      id = R.id.end_center_layout;
      View endCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (endCenterLayout == null) {
        break missingId;
      }
      LayoutDataCenterEndBinding binding_endCenterLayout = LayoutDataCenterEndBinding.bind(endCenterLayout);

      id = R.id.start_center_layout;
      View startCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (startCenterLayout == null) {
        break missingId;
      }
      LayoutDataCenterStartBinding binding_startCenterLayout = LayoutDataCenterStartBinding.bind(startCenterLayout);

      id = R.id.top_bar;
      AppCompatTextView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentDataCenterBinding((ConstraintLayout) rootView, backIv,
          binding_dataCenterLayout, binding_endCenterLayout, binding_startCenterLayout, topBar);
    }
    // Reached only through a break, where id still holds the ID that failed. getResourceName turns
    // it into the package:id/name form, so a missing top_bar yields a message ending in
    // id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
