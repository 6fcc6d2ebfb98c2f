/*
 * Binds the take-out order detail layout to typed fields. `inflate` builds the view tree from
 * `R.layout.layout_take_out_order_message` and passes the root to `bind`. `bind` looks up each
 * required child by id and hands them all to the private constructor. Since the constructor is
 * private and `bind` returns only after every lookup succeeds, each public field of a returned
 * object refers to a view in that one tree. A missing child stops `bind` with a
 * `NullPointerException` naming the resource, so a layout edit that drops or renames an id fails
 * when binding rather than on later field use.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.NextImageTextView;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutTakeOutOrderMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`. `bind` passes the root in for both this and
   * `takeOutLayout`, so the two always hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout `Group`: changing its visibility changes the visibility of every view it
   * references in the layout, so those views can be shown or hidden together through this one
   * field.
   */
  @NonNull
  public final Group contactCustomerServiceGroup;

  @NonNull
  public final AppCompatTextView contactCustomerServiceTv;

  @NonNull
  public final AppCompatTextView createOrderTimeTv;

  @NonNull
  public final AppCompatTextView deliveryDiscountTv;

  @NonNull
  public final AppCompatTextView deliveryHintTv;

  /**
   * A `ConstraintLayout` nested below the root. `bind` finds each id at any depth under the root,
   * so moving a view into or out of this container does not change how it is bound.
   */
  @NonNull
  public final ConstraintLayout deliveryInformationLayout;

  @NonNull
  public final AppCompatTextView deliveryNameTv;

  @NonNull
  public final AppCompatTextView deliveryPhoneTv;

  /**
   * Typed only as `View`, like every `*Line` field here, so callers get no widget-specific methods
   * on these; visibility and layout are what they can change.
   */
  @NonNull
  public final View deliveryTimeLine;

  /**
   * Typed as `NextImageTextView`, so the layout must declare this id with that class or a
   * subclass, or the assignment in `bind` fails.
   */
  @NonNull
  public final NextImageTextView deliveryTimeTv;

  @NonNull
  public final AppCompatTextView deliveryTypeTv;

  @NonNull
  public final View distanceLine;

  @NonNull
  public final AppCompatTextView distanceTv;

  @NonNull
  public final AppCompatTextView orderCancelTv;

  @NonNull
  public final AppCompatTextView orderIdTv;

  @NonNull
  public final View orderPersonLine;

  @NonNull
  public final AppCompatTextView orderPersonTv;

  @NonNull
  public final View orderTimeLine;

  @NonNull
  public final NextImageTextView orderTimeTv;

  @NonNull
  public final View payTimeLine;

  @NonNull
  public final NextImageTextView payTimeTv;

  @NonNull
  public final View payTradeNoLine;

  @NonNull
  public final NextImageTextView payTradeNoTv;

  @NonNull
  public final View payWayLine;

  @NonNull
  public final NextImageTextView payWayTv;

  @NonNull
  public final View remarkLine;

  @NonNull
  public final AppCompatTextView remarkTv;

  @NonNull
  public final AppCompatTextView shipperInformationTitle;

  @NonNull
  public final AppCompatTextView shippingAddressTv;

  /**
   * Not looked up by id: it is the root itself, so changes made through it and through `getRoot()`
   * affect the same layout.
   */
  @NonNull
  public final ConstraintLayout takeOutLayout;

  private LayoutTakeOutOrderMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contactCustomerServiceGroup,
      @NonNull AppCompatTextView contactCustomerServiceTv,
      @NonNull AppCompatTextView createOrderTimeTv,
      @NonNull AppCompatTextView deliveryDiscountTv, @NonNull AppCompatTextView deliveryHintTv,
      @NonNull ConstraintLayout deliveryInformationLayout,
      @NonNull AppCompatTextView deliveryNameTv, @NonNull AppCompatTextView deliveryPhoneTv,
      @NonNull View deliveryTimeLine, @NonNull NextImageTextView deliveryTimeTv,
      @NonNull AppCompatTextView deliveryTypeTv, @NonNull View distanceLine,
      @NonNull AppCompatTextView distanceTv, @NonNull AppCompatTextView orderCancelTv,
      @NonNull AppCompatTextView orderIdTv, @NonNull View orderPersonLine,
      @NonNull AppCompatTextView orderPersonTv, @NonNull View orderTimeLine,
      @NonNull NextImageTextView orderTimeTv, @NonNull View payTimeLine,
      @NonNull NextImageTextView payTimeTv, @NonNull View payTradeNoLine,
      @NonNull NextImageTextView payTradeNoTv, @NonNull View payWayLine,
      @NonNull NextImageTextView payWayTv, @NonNull View remarkLine,
      @NonNull AppCompatTextView remarkTv, @NonNull AppCompatTextView shipperInformationTitle,
      @NonNull AppCompatTextView shippingAddressTv,
      @NonNull ConstraintLayout takeOutLayout) {
    this.rootView = rootView;
    this.contactCustomerServiceGroup = contactCustomerServiceGroup;
    this.contactCustomerServiceTv = contactCustomerServiceTv;
    this.createOrderTimeTv = createOrderTimeTv;
    this.deliveryDiscountTv = deliveryDiscountTv;
    this.deliveryHintTv = deliveryHintTv;
    this.deliveryInformationLayout = deliveryInformationLayout;
    this.deliveryNameTv = deliveryNameTv;
    this.deliveryPhoneTv = deliveryPhoneTv;
    this.deliveryTimeLine = deliveryTimeLine;
    this.deliveryTimeTv = deliveryTimeTv;
    this.deliveryTypeTv = deliveryTypeTv;
    this.distanceLine = distanceLine;
    this.distanceTv = distanceTv;
    this.orderCancelTv = orderCancelTv;
    this.orderIdTv = orderIdTv;
    this.orderPersonLine = orderPersonLine;
    this.orderPersonTv = orderPersonTv;
    this.orderTimeLine = orderTimeLine;
    this.orderTimeTv = orderTimeTv;
    this.payTimeLine = payTimeLine;
    this.payTimeTv = payTimeTv;
    this.payTradeNoLine = payTradeNoLine;
    this.payTradeNoTv = payTradeNoTv;
    this.payWayLine = payWayLine;
    this.payWayTv = payWayTv;
    this.remarkLine = remarkLine;
    this.remarkTv = remarkTv;
    this.shipperInformationTitle = shipperInformationTitle;
    this.shippingAddressTv = shippingAddressTv;
    this.takeOutLayout = takeOutLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTakeOutOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container is used to build layout params for the root and nothing is
    // attached. The caller must add `getRoot()` to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakeOutOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is passed so the inflater can build the root's layout params from the parent's
    // type. Because `attachToRoot` is false, `inflate` returns the layout's own root rather than
    // `parent`, and attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.layout_take_out_order_message, parent, false);
    // When `attachToParent` is true, `parent` must be non-null: for example, `inflate(inflater,
    // null, true)` throws `NullPointerException` at `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if `bind` throws, the root has already been added to
    // `parent`.
    return bind(root);
  }

  @NonNull
  public static LayoutTakeOutOrderMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Lookups run in a fixed order, and none after the first failure runs. For example, if
    // `delivery_hint_tv` is absent, the four lookups before it succeed, the remaining ones are
    // skipped, and the exception names `delivery_hint_tv`.
    missingId: {
      id = R.id.contact_customer_service_group;
      // `ViewBindings.findChildViewById` searches the children of `rootView` and their
      // descendants, not `rootView` itself. When several views share an id, the first one found is
      // bound.
      Group contactCustomerServiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerServiceGroup == null) {
        break missingId;
      }

      id = R.id.contact_customer_service_tv;
      AppCompatTextView contactCustomerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerServiceTv == null) {
        break missingId;
      }

      id = R.id.create_order_time_tv;
      AppCompatTextView createOrderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTimeTv == null) {
        break missingId;
      }

      id = R.id.delivery_discount_tv;
      AppCompatTextView deliveryDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDiscountTv == null) {
        break missingId;
      }

      id = R.id.delivery_hint_tv;
      AppCompatTextView deliveryHintTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryHintTv == null) {
        break missingId;
      }

      id = R.id.delivery_information_layout;
      ConstraintLayout deliveryInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInformationLayout == null) {
        break missingId;
      }

      id = R.id.delivery_name_tv;
      AppCompatTextView deliveryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameTv == null) {
        break missingId;
      }

      id = R.id.delivery_phone_tv;
      AppCompatTextView deliveryPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneTv == null) {
        break missingId;
      }

      id = R.id.delivery_time_line;
      View deliveryTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLine == null) {
        break missingId;
      }

      id = R.id.delivery_time_tv;
      // The found view is cast to the declared variable type on assignment, so a view with this id
      // but another class throws `ClassCastException` here instead of reporting a missing id.
      NextImageTextView deliveryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTv == null) {
        break missingId;
      }

      id = R.id.delivery_type_tv;
      AppCompatTextView deliveryTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTv == null) {
        break missingId;
      }

      id = R.id.distance_line;
      View distanceLine = ViewBindings.findChildViewById(rootView, id);
      if (distanceLine == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      AppCompatTextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.order_cancel_tv;
      AppCompatTextView orderCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      AppCompatTextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.order_person_line;
      View orderPersonLine = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonLine == null) {
        break missingId;
      }

      id = R.id.order_person_tv;
      AppCompatTextView orderPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonTv == null) {
        break missingId;
      }

      id = R.id.order_time_line;
      View orderTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeLine == null) {
        break missingId;
      }

      id = R.id.order_time_tv;
      NextImageTextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.pay_time_line;
      View payTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (payTimeLine == null) {
        break missingId;
      }

      id = R.id.pay_time_tv;
      NextImageTextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.pay_trade_no_line;
      View payTradeNoLine = ViewBindings.findChildViewById(rootView, id);
      if (payTradeNoLine == null) {
        break missingId;
      }

      id = R.id.pay_trade_no_tv;
      NextImageTextView payTradeNoTv = ViewBindings.findChildViewById(rootView, id);
      if (payTradeNoTv == null) {
        break missingId;
      }

      id = R.id.pay_way_line;
      View payWayLine = ViewBindings.findChildViewById(rootView, id);
      if (payWayLine == null) {
        break missingId;
      }

      id = R.id.pay_way_tv;
      NextImageTextView payWayTv = ViewBindings.findChildViewById(rootView, id);
      if (payWayTv == null) {
        break missingId;
      }

      id = R.id.remark_line;
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      AppCompatTextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.shipper_information_title;
      AppCompatTextView shipperInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipperInformationTitle == null) {
        break missingId;
      }

      id = R.id.shipping_address_tv;
      AppCompatTextView shippingAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTv == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the layout's root is not a `ConstraintLayout`. The
      // same root is cast again for the constructor's first argument, which is why both fields
      // refer to one object.
      ConstraintLayout takeOutLayout = (ConstraintLayout) rootView;

      // Reached only when every lookup above found its view.
      return new LayoutTakeOutOrderMessageBinding((ConstraintLayout) rootView,
          contactCustomerServiceGroup, contactCustomerServiceTv, createOrderTimeTv,
          deliveryDiscountTv, deliveryHintTv, deliveryInformationLayout, deliveryNameTv,
          deliveryPhoneTv, deliveryTimeLine, deliveryTimeTv, deliveryTypeTv, distanceLine,
          distanceTv, orderCancelTv, orderIdTv, orderPersonLine, orderPersonTv, orderTimeLine,
          orderTimeTv, payTimeLine, payTimeTv, payTradeNoLine, payTradeNoTv, payWayLine, payWayTv,
          remarkLine, remarkTv, shipperInformationTitle, shippingAddressTv, takeOutLayout);
    }
    // Reached only through a `break`, so `id` holds the one id that was not found.
    // `getResourceName` turns that number into its `package:type/entry` name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of `bind` and `inflate` need no `throws` clause. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
