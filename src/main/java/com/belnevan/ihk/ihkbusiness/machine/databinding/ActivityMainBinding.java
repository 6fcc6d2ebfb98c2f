/*
 * Binds the views of the activity_main layout to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which finds each required child by id and then calls the private constructor. bind also accepts
 * a tree that was inflated elsewhere. The nested top bar is held as its own binding object rather
 * than as a plain view. A missing id makes bind throw, so a returned instance has every field set.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout advertiseLayout;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final CardView cardViewBanner;

  @NonNull
  public final FrameLayout flLockScreen;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppLayoutCommonTopBarViewBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout advertiseLayout, @NonNull BGABanner banner,
      @NonNull CardView cardViewBanner, @NonNull FrameLayout flLockScreen,
      @NonNull AppCompatImageView ivCancel, @NonNull AppLayoutCommonTopBarViewBinding topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.advertiseLayout = advertiseLayout;
    this.banner = banner;
    this.cardViewBanner = cardViewBanner;
    this.flLockScreen = flLockScreen;
    this.ivCancel = ivCancel;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the addView below is the only place the root is
    // attached; attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after any break the variable holds the id that
    // failed. For example, if banner is absent, id ends as R.id.banner and the later ids are never
    // searched.
    missingId: {
      id = R.id.advertise_layout;
      ConstraintLayout advertiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertiseLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_view_banner;
      CardView cardViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBanner == null) {
        break missingId;
      }

      id = R.id.fl_lock_screen;
      FrameLayout flLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (flLockScreen == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar's own bind runs at once, so a view missing inside the included layout throws
      // from that call before view_pager is checked here.
      AppLayoutCommonTopBarViewBinding binding_topBar = AppLayoutCommonTopBarViewBinding.bind(topBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws a ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, advertiseLayout, banner,
          cardViewBanner, flLockScreen, ivCancel, binding_topBar, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
