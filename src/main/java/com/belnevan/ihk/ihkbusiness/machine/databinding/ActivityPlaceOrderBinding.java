/*
 * Binds the views of the order-placing screen layout to typed fields, so callers reach them
 * without repeated ID lookups. Either inflate overload builds the view tree from
 * R.layout.activity_place_order and passes it to bind. bind fetches every required child by ID in
 * a fixed order, wraps the two included layouts in their own binding classes, and stores
 * everything in the private constructor. A missing child does not produce a partial binding: bind
 * throws with that view's resource name instead.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.RedPointTextView;

/**
 * Holds the root and every looked-up child; all fields are final and set once by the constructor,
 * so a binding always points at one fixed view tree.
 */
public final class ActivityPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backTv;

  /**
   * Wraps the included top bar in its own binding object rather than a raw View, so its children
   * are reached through that object.
   */
  @NonNull
  public final IncludeTopBarSmallBinding commonTopBar;

  @NonNull
  public final AppCompatTextView createTakeAwayTv;

  @NonNull
  public final AppCompatTextView demolitionTv;

  @NonNull
  public final FrameLayout flAppointmentContent;

  @NonNull
  public final ConstraintLayout leftNavigationLayout;

  @NonNull
  public final RedPointTextView reverseTv;

  @NonNull
  public final RecyclerView seatNoRv;

  /**
   * Included layout wrapped in its own binding, like commonTopBar.
   */
  @NonNull
  public final LayoutShoppingCartBinding shoppingCart;

  @NonNull
  public final ConstraintLayout shoppingCartLayout;

  @NonNull
  public final AppCompatTextView tableSeatNameTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityPlaceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backTv, @NonNull IncludeTopBarSmallBinding commonTopBar,
      @NonNull AppCompatTextView createTakeAwayTv, @NonNull AppCompatTextView demolitionTv,
      @NonNull FrameLayout flAppointmentContent, @NonNull ConstraintLayout leftNavigationLayout,
      @NonNull RedPointTextView reverseTv, @NonNull RecyclerView seatNoRv,
      @NonNull LayoutShoppingCartBinding shoppingCart,
      @NonNull ConstraintLayout shoppingCartLayout, @NonNull AppCompatTextView tableSeatNameTv,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.commonTopBar = commonTopBar;
    this.createTakeAwayTv = createTakeAwayTv;
    this.demolitionTv = demolitionTv;
    this.flAppointmentContent = flAppointmentContent;
    this.leftNavigationLayout = leftNavigationLayout;
    this.reverseTv = reverseTv;
    this.seatNoRv = seatNoRv;
    this.shoppingCart = shoppingCart;
    this.shoppingCartLayout = shoppingCartLayout;
    this.tableSeatNameTv = tableSeatNameTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params from
    // the parent without attaching. Attaching is done by hand below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. Reaching
    // the end of the block means all twelve children were found.
    missingId: {
      id = R.id.back_tv;
      AppCompatTextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.common_top_bar;
      // Fetched as a plain View because it is an included layout. The next line hands it to that
      // layout's own bind, which makes its own required-view checks and may throw from there.
      View commonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_commonTopBar = IncludeTopBarSmallBinding.bind(commonTopBar);

      id = R.id.create_take_away_tv;
      AppCompatTextView createTakeAwayTv = ViewBindings.findChildViewById(rootView, id);
      if (createTakeAwayTv == null) {
        break missingId;
      }

      id = R.id.demolition_tv;
      AppCompatTextView demolitionTv = ViewBindings.findChildViewById(rootView, id);
      if (demolitionTv == null) {
        break missingId;
      }

      id = R.id.fl_appointment_content;
      FrameLayout flAppointmentContent = ViewBindings.findChildViewById(rootView, id);
      if (flAppointmentContent == null) {
        break missingId;
      }

      id = R.id.left_navigation_layout;
      ConstraintLayout leftNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftNavigationLayout == null) {
        break missingId;
      }

      id = R.id.reverse_tv;
      // The assignment casts to RedPointTextView, so the element with this ID must be that class
      // or a subclass, or a ClassCastException follows.
      RedPointTextView reverseTv = ViewBindings.findChildViewById(rootView, id);
      if (reverseTv == null) {
        break missingId;
      }

      id = R.id.seat_no_rv;
      RecyclerView seatNoRv = ViewBindings.findChildViewById(rootView, id);
      if (seatNoRv == null) {
        break missingId;
      }

      id = R.id.shopping_cart;
      View shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }
      LayoutShoppingCartBinding binding_shoppingCart = LayoutShoppingCartBinding.bind(shoppingCart);

      id = R.id.shopping_cart_layout;
      ConstraintLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.table_seat_name_tv;
      AppCompatTextView tableSeatNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableSeatNameTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new ActivityPlaceOrderBinding((ConstraintLayout) rootView, backTv, binding_commonTopBar,
          createTakeAwayTv, demolitionTv, flAppointmentContent, leftNavigationLayout, reverseTv,
          seatNoRv, binding_shoppingCart, shoppingCartLayout, tableSeatNameTv, viewPager);
    }
    // The first missing view in lookup order is the one reported. For example, if back_tv is
    // present but common_top_bar is absent, id is R.id.common_top_bar, and getResourceName gives a
    // name of the form package:id/common_top_bar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
