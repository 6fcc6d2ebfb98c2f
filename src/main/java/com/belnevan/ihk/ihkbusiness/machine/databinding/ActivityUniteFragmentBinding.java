/*
 * Gives typed access to a layout that holds an included top bar and a ViewPager2. Both inflate
 * overloads inflate R.layout.activity_unite_fragment and pass the root to bind. bind wraps the
 * include's view in AppLayoutCommonTopBarViewBinding, finds the pager, and builds the binding only
 * when both are present.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityUniteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the included layout rather than a view, created in bind from the view
   * under R.id.inc_top_bar.
   */
  @NonNull
  public final AppLayoutCommonTopBarViewBinding incTopBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUniteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppLayoutCommonTopBarViewBinding incTopBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first missing id breaks out to the throw. inc_top_bar is checked and bound before
    // view_pager, so if that nested bind throws, view_pager is never checked.
    missingId: {
      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      AppLayoutCommonTopBarViewBinding binding_incTopBar = AppLayoutCommonTopBarViewBinding.bind(incTopBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUniteFragmentBinding((ConstraintLayout) rootView, binding_incTopBar,
          viewPager);
    }
    // Names the failed id in package:id/entry form; rootView must be a ConstraintLayout for the
    // cast in the return above to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
