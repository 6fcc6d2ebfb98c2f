/*
 * Binds the printer-info screen layout: a top bar include, a back icon, a TabLayout and a
 * ViewPager2. inflate builds R.layout.activity_printer_info and passes it to bind. bind looks up
 * each child by ID, wraps the include in IncludeTopBarSmallBinding, and either builds the binding
 * or throws naming the first missing ID.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityPrinterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TabLayout tbLayoutContent;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private ActivityPrinterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull TabLayout tbLayoutContent, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.tbLayoutContent = tbLayoutContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. It is attached below only when
    // attachToParent is true, which then requires the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_printer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out on null, leaving id at the failing ID for the throw after the block.
    missingId: {
      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      // The include's own bind checks that layout's children and can throw before the remaining
      // lookups run.
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tb_layout_content;
      TabLayout tbLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (tbLayoutContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityPrinterInfoBinding((ConstraintLayout) rootView, binding_incTopBar, ivBack,
          tbLayoutContent, vpContent);
    }
    // Turns the numeric ID into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
