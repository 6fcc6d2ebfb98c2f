/*
 * Holds direct references to the widgets of the history_order_invoice_switch layout, whose root is
 * a LinearLayoutCompat. Either inflate overload creates the tree and passes it to bind, and bind
 * can also be called alone on a view already inflated from that layout. bind finds the switch
 * image view and then the tips text view, and stores both in final fields. Callers then use
 * ivInvoiceSwitch and tvInvoiceTips without further lookups.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class HistoryOrderInvoiceSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivInvoiceSwitch;

  @NonNull
  public final AppCompatTextView tvInvoiceTips;

  private HistoryOrderInvoiceSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivInvoiceSwitch, @NonNull AppCompatTextView tvInvoiceTips) {
    this.rootView = rootView;
    this.ivInvoiceSwitch = ivInvoiceSwitch;
    this.tvInvoiceTips = tvInvoiceTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryOrderInvoiceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryOrderInvoiceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so addView below is the only attach
    // and the root is added exactly once.
    View root = inflater.inflate(R.layout.history_order_invoice_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryOrderInvoiceSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_invoice_switch;
      AppCompatImageView ivInvoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoiceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tips;
      AppCompatTextView tvInvoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTips == null) {
        break missingId;
      }

      return new HistoryOrderInvoiceSwitchBinding((LinearLayoutCompat) rootView, ivInvoiceSwitch,
          tvInvoiceTips);
    }
    // Reached only through a break, so id still holds the first lookup that failed; if both views
    // are missing, the message names iv_invoice_switch because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
