/*
 * Binds the order-detail fragment layout, a ConstraintLayout that includes three sub-layouts and a
 * FrameLayout. inflate builds R.layout.fragment_order_detail and hands it to bind. bind finds each
 * included container, wraps it in its own binding class via that class's bind, and finally locates
 * the FrameLayout. The result is a tree of bindings reached through public fields, all set once
 * this object exists.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a binding, not a View. Its own fields and getRoot give access to the included layout's
   * views.
   */
  @NonNull
  public final LayoutMerchantChargesBinding layoutMerchantCharges;

  @NonNull
  public final LayoutOrderMessageBinding layoutOrderMessage;

  @NonNull
  public final LayoutTakeOutOrderMessageBinding layoutTakeOutOrderMessage;

  /**
   * Plain FrameLayout kept as a raw view, unlike the three included layouts above.
   */
  @NonNull
  public final FrameLayout orderMessageLayout;

  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMerchantChargesBinding layoutMerchantCharges,
      @NonNull LayoutOrderMessageBinding layoutOrderMessage,
      @NonNull LayoutTakeOutOrderMessageBinding layoutTakeOutOrderMessage,
      @NonNull FrameLayout orderMessageLayout) {
    this.rootView = rootView;
    this.layoutMerchantCharges = layoutMerchantCharges;
    this.layoutOrderMessage = layoutOrderMessage;
    this.layoutTakeOutOrderMessage = layoutTakeOutOrderMessage;
    this.orderMessageLayout = orderMessageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and so no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_merchant_charges;
      // Containers are searched among the descendants of rootView in the order
      // layout_merchant_charges, layout_order_message, layout_take_out_order_message,
      // order_message_layout.
      View layoutMerchantCharges = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantCharges == null) {
        break missingId;
      }
      // The nested bind runs before the next ID is checked, so a failure raised inside this
      // included layout comes ahead of any missing sibling.
      LayoutMerchantChargesBinding binding_layoutMerchantCharges = LayoutMerchantChargesBinding.bind(layoutMerchantCharges);

      id = R.id.layout_order_message;
      View layoutOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderMessage == null) {
        break missingId;
      }
      LayoutOrderMessageBinding binding_layoutOrderMessage = LayoutOrderMessageBinding.bind(layoutOrderMessage);

      id = R.id.layout_take_out_order_message;
      View layoutTakeOutOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeOutOrderMessage == null) {
        break missingId;
      }
      LayoutTakeOutOrderMessageBinding binding_layoutTakeOutOrderMessage = LayoutTakeOutOrderMessageBinding.bind(layoutTakeOutOrderMessage);

      id = R.id.order_message_layout;
      FrameLayout orderMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderMessageLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, binding_layoutMerchantCharges, binding_layoutOrderMessage, binding_layoutTakeOutOrderMessage, orderMessageLayout);
    }
    // id names the failed lookup, so a missing order_message_layout yields a message ending in
    // id/order_message_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
