/*
 * Holds typed references to twenty-two required views under a FrameLayout root. Among them are
 * three RecyclerViews, a ViewPager2, a BGABanner, a RedPointTextView and two included layouts that
 * get their own nested bindings. inflate builds the tree and passes it to bind, which searches for
 * each view in a fixed order, binds each include as soon as its root is found, and builds the
 * instance only if nothing is missing. A missing view ends the search at once and raises an
 * exception that names its ID.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.RedPointTextView;

/**
 * The constructor is private, so instances exist only through bind, and every public field is
 * non-null once an instance is returned.
 */
public final class ActivityLightPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout advertiseLayout;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final CardView cardView;

  /**
   * Nested binding for the included top bar; only the binding is stored, not the include's root
   * view.
   */
  @NonNull
  public final IncludeTopBarSmallBinding commonTopBar;

  @NonNull
  public final AppCompatTextView createTakeAwayTv;

  @NonNull
  public final AppCompatTextView demolitionTv;

  @NonNull
  public final AppCompatImageView expandIv;

  @NonNull
  public final LinearLayoutCompat expandLayout;

  @NonNull
  public final ConstraintLayout expandParentLayout;

  @NonNull
  public final AppCompatTextView expandTv;

  @NonNull
  public final FrameLayout flAppointmentContent;

  @NonNull
  public final FrameLayout flLockScreen;

  @NonNull
  public final ConstraintLayout functionPanelLayout;

  @NonNull
  public final RecyclerView functionRv;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ConstraintLayout leftNavigationLayout;

  @NonNull
  public final RecyclerView mealTypeRv;

  @NonNull
  public final RedPointTextView reverseTv;

  @NonNull
  public final RecyclerView seatNoRv;

  /**
   * Nested binding for the included shopping cart layout, built from the include's root view
   * during bind.
   */
  @NonNull
  public final LayoutShoppingCartBinding shoppingCart;

  @NonNull
  public final ConstraintLayout shoppingCartLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only assigns views that bind has already found and checked. Several parameters share a type
   * (ConstraintLayout, RecyclerView, AppCompatTextView, FrameLayout), so arguments passed in the
   * wrong order would still compile and silently put views in the wrong fields.
   */
  private ActivityLightPlaceOrderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout advertiseLayout, @NonNull BGABanner banner,
      @NonNull CardView cardView, @NonNull IncludeTopBarSmallBinding commonTopBar,
      @NonNull AppCompatTextView createTakeAwayTv, @NonNull AppCompatTextView demolitionTv,
      @NonNull AppCompatImageView expandIv, @NonNull LinearLayoutCompat expandLayout,
      @NonNull ConstraintLayout expandParentLayout, @NonNull AppCompatTextView expandTv,
      @NonNull FrameLayout flAppointmentContent, @NonNull FrameLayout flLockScreen,
      @NonNull ConstraintLayout functionPanelLayout, @NonNull RecyclerView functionRv,
      @NonNull AppCompatImageView ivCancel, @NonNull ConstraintLayout leftNavigationLayout,
      @NonNull RecyclerView mealTypeRv, @NonNull RedPointTextView reverseTv,
      @NonNull RecyclerView seatNoRv, @NonNull LayoutShoppingCartBinding shoppingCart,
      @NonNull ConstraintLayout shoppingCartLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.advertiseLayout = advertiseLayout;
    this.banner = banner;
    this.cardView = cardView;
    this.commonTopBar = commonTopBar;
    this.createTakeAwayTv = createTakeAwayTv;
    this.demolitionTv = demolitionTv;
    this.expandIv = expandIv;
    this.expandLayout = expandLayout;
    this.expandParentLayout = expandParentLayout;
    this.expandTv = expandTv;
    this.flAppointmentContent = flAppointmentContent;
    this.flLockScreen = flLockScreen;
    this.functionPanelLayout = functionPanelLayout;
    this.functionRv = functionRv;
    this.ivCancel = ivCancel;
    this.leftNavigationLayout = leftNavigationLayout;
    this.mealTypeRv = mealTypeRv;
    this.reverseTv = reverseTv;
    this.seatNoRv = seatNoRv;
    this.shoppingCart = shoppingCart;
    this.shoppingCartLayout = shoppingCartLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no parent layout params and is not attached; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the call returns the FrameLayout root
    // and not the parent, and bind then works on the right tree.
    View root = inflater.inflate(R.layout.activity_light_place_order, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightPlaceOrderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each step overwrites it before searching, so after a break it
    // names the first missing view in the order below.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path after it; the
    // return at the end of the block means that path is reached only by a break.
    missingId: {
      id = R.id.advertise_layout;
      ConstraintLayout advertiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertiseLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      // The lookup type is inferred from the variable, so a view under this ID that is not a
      // BGABanner throws ClassCastException here instead of the missing-view error.
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.common_top_bar;
      View commonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBar == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, so this nested bind runs before any of
      // the lookups that follow.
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

      id = R.id.expand_iv;
      AppCompatImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      LinearLayoutCompat expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expand_parent_layout;
      ConstraintLayout expandParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandParentLayout == null) {
        break missingId;
      }

      id = R.id.expand_tv;
      AppCompatTextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.fl_appointment_content;
      FrameLayout flAppointmentContent = ViewBindings.findChildViewById(rootView, id);
      if (flAppointmentContent == null) {
        break missingId;
      }

      id = R.id.fl_lock_screen;
      FrameLayout flLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (flLockScreen == null) {
        break missingId;
      }

      id = R.id.function_panel_layout;
      ConstraintLayout functionPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionPanelLayout == null) {
        break missingId;
      }

      id = R.id.function_rv;
      RecyclerView functionRv = ViewBindings.findChildViewById(rootView, id);
      if (functionRv == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.left_navigation_layout;
      ConstraintLayout leftNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftNavigationLayout == null) {
        break missingId;
      }

      id = R.id.meal_type_rv;
      RecyclerView mealTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeRv == null) {
        break missingId;
      }

      id = R.id.reverse_tv;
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
      // The shopping cart include is bound the same way, between the seat_no_rv and
      // shopping_cart_layout lookups; shoppingCartLayout is a separate view found under its own
      // ID.
      LayoutShoppingCartBinding binding_shoppingCart = LayoutShoppingCartBinding.bind(shoppingCart);

      id = R.id.shopping_cart_layout;
      ConstraintLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new ActivityLightPlaceOrderBinding((FrameLayout) rootView, advertiseLayout, banner,
          cardView, binding_commonTopBar, createTakeAwayTv, demolitionTv, expandIv, expandLayout,
          expandParentLayout, expandTv, flAppointmentContent, flLockScreen, functionPanelLayout,
          functionRv, ivCancel, leftNavigationLayout, mealTypeRv, reverseTv, seatNoRv,
          binding_shoppingCart, shoppingCartLayout, viewPager);
    }
    // Reached only through a break. For example, if card_view is absent, the first three lookups
    // succeed, id still holds R.id.card_view, and the message ends with that ID's resource name,
    // so it shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
