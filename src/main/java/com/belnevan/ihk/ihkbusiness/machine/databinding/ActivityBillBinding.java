/*
 * Binds the bill screen's layout, whose three children are themselves included layouts, each
 * wrapped in its own binding object. Inflation produces the root, and bind finds each include by
 * id under it and delegates to that include's own bind. The resulting object exposes the three
 * nested bindings alongside the root.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBillDetailBinding billDetailLayout;

  @NonNull
  public final LayoutPaymentBinding paymentLayout;

  @NonNull
  public final AppLayoutCommonTopBarViewBinding titleLayout;

  private ActivityBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBillDetailBinding billDetailLayout,
      @NonNull LayoutPaymentBinding paymentLayout,
      @NonNull AppLayoutCommonTopBarViewBinding titleLayout) {
    this.rootView = rootView;
    this.billDetailLayout = billDetailLayout;
    this.paymentLayout = paymentLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root is returned rather than the
    // parent; the addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // For each include, the view found under this id is the included layout's root, so the
      // nested bind resolves that layout's children against that subtree rather than against the
      // whole screen.
      id = R.id.bill_detail_layout;
      View billDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (billDetailLayout == null) {
        break missingId;
      }
      LayoutBillDetailBinding billDetailLayoutBinding = LayoutBillDetailBinding.bind(billDetailLayout);

      id = R.id.payment_layout;
      View paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }
      LayoutPaymentBinding paymentLayoutBinding = LayoutPaymentBinding.bind(paymentLayout);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      AppLayoutCommonTopBarViewBinding titleLayoutBinding = AppLayoutCommonTopBarViewBinding.bind(titleLayout);

      return new ActivityBillBinding((ConstraintLayout) rootView, billDetailLayoutBinding,
          paymentLayoutBinding, titleLayoutBinding);
    }
    // Reached only by a break: id still holds the last id assigned, which is the one whose lookup
    // returned null, and getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
