/*
 * Holds typed references to the views of layout_order_message. These are text views for the order
 * ID, the times, the people, the remark and the take-meal details, plain Views for three divider
 * lines, and paymentLayout. Both inflate overloads build the tree and pass it to bind. bind
 * resolves eleven child IDs in a fixed order, stops at the first one that is missing and throws a
 * NullPointerException with its resource name. paymentLayout is not looked up as a child: it is
 * the layout root itself.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutOrderMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView createOrderTimeTv;

  @NonNull
  public final AppCompatTextView orderIdTv;

  @NonNull
  public final AppCompatTextView orderPayPersonTv;

  /**
   * Typed as plain View, so callers reach only View methods on it, such as visibility, not text.
   */
  @NonNull
  public final View orderPersonLine;

  @NonNull
  public final AppCompatTextView orderPersonTv;

  @NonNull
  public final View payPersonLine;

  @NonNull
  public final AppCompatTextView payTimeTv;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final AppCompatTextView remarkTv;

  @NonNull
  public final View takeMealLine;

  @NonNull
  public final AppCompatTextView takeMealNameTv;

  @NonNull
  public final AppCompatTextView takeMealTimeTv;

  /**
   * The arguments come in the order bind resolves them. The rootView and paymentLayout arguments
   * are the same view.
   */
  private LayoutOrderMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView createOrderTimeTv, @NonNull AppCompatTextView orderIdTv,
      @NonNull AppCompatTextView orderPayPersonTv, @NonNull View orderPersonLine,
      @NonNull AppCompatTextView orderPersonTv, @NonNull View payPersonLine,
      @NonNull AppCompatTextView payTimeTv, @NonNull ConstraintLayout paymentLayout,
      @NonNull AppCompatTextView remarkTv, @NonNull View takeMealLine,
      @NonNull AppCompatTextView takeMealNameTv, @NonNull AppCompatTextView takeMealTimeTv) {
    this.rootView = rootView;
    this.createOrderTimeTv = createOrderTimeTv;
    this.orderIdTv = orderIdTv;
    this.orderPayPersonTv = orderPayPersonTv;
    this.orderPersonLine = orderPersonLine;
    this.orderPersonTv = orderPersonTv;
    this.payPersonLine = payPersonLine;
    this.payTimeTv = payTimeTv;
    this.paymentLayout = paymentLayout;
    this.remarkTv = remarkTv;
    this.takeMealLine = takeMealLine;
    this.takeMealNameTv = takeMealNameTv;
    this.takeMealTimeTv = takeMealTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is left
    // to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_message, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params built during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      // Lookups run in this order, so the first absent view in the sequence is the one reported.
      // For example, if both order_id_tv and remark_tv are missing, the exception names
      // order_id_tv.
      id = R.id.create_order_time_tv;
      // The lookup result is cast to AppCompatTextView on assignment. A view of another class
      // under this ID throws ClassCastException instead of breaking out.
      AppCompatTextView createOrderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTimeTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      AppCompatTextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.order_pay_person_tv;
      AppCompatTextView orderPayPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayPersonTv == null) {
        break missingId;
      }

      id = R.id.order_person_line;
      // Any View subclass under this ID is accepted, since the variable is typed as plain View.
      View orderPersonLine = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonLine == null) {
        break missingId;
      }

      id = R.id.order_person_tv;
      AppCompatTextView orderPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonTv == null) {
        break missingId;
      }

      id = R.id.pay_person_line;
      View payPersonLine = ViewBindings.findChildViewById(rootView, id);
      if (payPersonLine == null) {
        break missingId;
      }

      id = R.id.pay_time_tv;
      AppCompatTextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTv == null) {
        break missingId;
      }

      // No ID is looked up here, so id keeps its previous value. This cast and the one in the
      // return both require the root to be a ConstraintLayout.
      ConstraintLayout paymentLayout = (ConstraintLayout) rootView;

      id = R.id.remark_tv;
      AppCompatTextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.take_meal_line;
      View takeMealLine = ViewBindings.findChildViewById(rootView, id);
      if (takeMealLine == null) {
        break missingId;
      }

      id = R.id.take_meal_name_tv;
      AppCompatTextView takeMealNameTv = ViewBindings.findChildViewById(rootView, id);
      if (takeMealNameTv == null) {
        break missingId;
      }

      id = R.id.take_meal_time_tv;
      AppCompatTextView takeMealTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (takeMealTimeTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new LayoutOrderMessageBinding((ConstraintLayout) rootView, createOrderTimeTv,
          orderIdTv, orderPayPersonTv, orderPersonLine, orderPersonTv, payPersonLine, payTimeTv,
          paymentLayout, remarkTv, takeMealLine, takeMealNameTv, takeMealTimeTv);
    }
    // Maps the ID of the first view that was missing to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
