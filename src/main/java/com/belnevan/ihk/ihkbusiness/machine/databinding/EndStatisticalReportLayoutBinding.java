/*
 * Binds the layout of the end-of-day statistics report, whose root is a scroll view holding an
 * offline and an online payment section. The inflate methods inflate the layout and hand its root
 * to bind, which looks up both sections by id and wraps each in its own nested binding. The
 * private constructor stores the root and the two nested bindings once, in final fields. Callers
 * reach the payment views through these nested bindings.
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

/**
 * Binds end_statistical_report_layout. Its two payment sections are both payment_report_layout,
 * so each field is a PaymentReportLayoutBinding, not a view.
 */
public final class EndStatisticalReportLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PaymentReportLayoutBinding offlinePaymentLayout;

  @NonNull
  public final PaymentReportLayoutBinding onlinePaymentLayout;

  private EndStatisticalReportLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull PaymentReportLayoutBinding offlinePaymentLayout,
      @NonNull PaymentReportLayoutBinding onlinePaymentLayout) {
    this.rootView = rootView;
    this.offlinePaymentLayout = offlinePaymentLayout;
    this.onlinePaymentLayout = onlinePaymentLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EndStatisticalReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndStatisticalReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind always receives the layout's own root;
    // when attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.end_statistical_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndStatisticalReportLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so that the first missing view is named in the exception.
    int id;
    // Any break leaves this labelled block past the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.offline_payment_layout;
      View offlinePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlinePaymentLayout == null) {
        break missingId;
      }
      PaymentReportLayoutBinding binding_offlinePaymentLayout = PaymentReportLayoutBinding.bind(offlinePaymentLayout);

      // The offline section is looked up first, so if both sections are missing the exception
      // names offline_payment_layout.
      id = R.id.online_payment_layout;
      View onlinePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentLayout == null) {
        break missingId;
      }
      PaymentReportLayoutBinding binding_onlinePaymentLayout = PaymentReportLayoutBinding.bind(onlinePaymentLayout);

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new EndStatisticalReportLayoutBinding((NestedScrollView) rootView,
          binding_offlinePaymentLayout, binding_onlinePaymentLayout);
    }
    // getResourceName returns the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
