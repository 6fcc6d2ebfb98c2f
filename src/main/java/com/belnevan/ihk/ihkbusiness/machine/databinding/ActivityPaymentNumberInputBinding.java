/*
 * Binds the payment number input screen's views: an edit field, a submit text, a title text, a
 * TopNavigationView and an included top bar wrapped in its own binding. inflate loads the layout
 * and passes the root to bind, which finds each required id in a fixed order and throws on the
 * first one missing. Only a complete lookup produces an instance.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.TopNavigationView;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityPaymentNumberInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Edit field typed as AppCompatEditText, so its text and input methods are available without a
   * cast.
   */
  @NonNull
  public final AppCompatEditText customerPaymentNumberEdit;

  @NonNull
  public final AppCompatTextView submitTv;

  /**
   * Custom view class from the core widget package, looked up and cast like the AppCompat views.
   */
  @NonNull
  public final TopNavigationView titleBar;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Binding for the included top bar layout, giving typed access to its views rather than a plain
   * View.
   */
  @NonNull
  public final IncludeTopBarSmallBinding topBar;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityPaymentNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText customerPaymentNumberEdit, @NonNull AppCompatTextView submitTv,
      @NonNull TopNavigationView titleBar, @NonNull AppCompatTextView titleTv,
      @NonNull IncludeTopBarSmallBinding topBar) {
    this.rootView = rootView;
    this.customerPaymentNumberEdit = customerPaymentNumberEdit;
    this.submitTv = submitTv;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_number_input, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root that holds every required id below it; any other root type
   * fails at the cast.
   */
  @NonNull
  public static ActivityPaymentNumberInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each missing view breaks to the exception below. With the fixed order, if both submit_tv and
    // top_bar are absent, submit_tv is reported.
    missingId: {
      id = R.id.customer_payment_number_edit;
      AppCompatEditText customerPaymentNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerPaymentNumberEdit == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TopNavigationView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The included layout is found as a plain View first, then wrapped by its own bind, which
      // can throw if one of its own required views is missing.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_topBar = IncludeTopBarSmallBinding.bind(topBar);

      // Reached only when all five lookups succeeded.
      return new ActivityPaymentNumberInputBinding((ConstraintLayout) rootView,
          customerPaymentNumberEdit, submitTv, titleBar, titleTv, binding_topBar);
    }
    // getResourceName gives the id's full name, so the exception message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
