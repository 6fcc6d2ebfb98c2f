/*
 * Inflates the shopping cart layout and holds typed references to its root ConstraintLayout and
 * eight children, among them a RecyclerView, an AutoHeightViewPager, two inner LinearLayoutCompat
 * rows and four text views. Creation always goes through bind: the inflate overloads inflate the
 * layout, attach it if asked, and hand the root to bind. bind checks each child id in turn and
 * either returns a fully filled holder or throws naming the first id it could not find.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.mercer.core.weidget.AutoHeightViewPager;

public final class LayoutShoppingCartBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountUnitTv;

  @NonNull
  public final AppCompatTextView deleteTv;

  @NonNull
  public final AppCompatTextView minusTv;

  @NonNull
  public final LinearLayoutCompat operatorLayout;

  /**
   * Typed as the custom pager class, so a view of another class under operator_view_pager fails
   * with ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final AutoHeightViewPager operatorViewPager;

  @NonNull
  public final AppCompatTextView plusTv;

  @NonNull
  public final RecyclerView shoppingCartRv;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * Private; bind is the only caller and supplies views it has already found.
   */
  private LayoutShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountUnitTv, @NonNull AppCompatTextView deleteTv,
      @NonNull AppCompatTextView minusTv, @NonNull LinearLayoutCompat operatorLayout,
      @NonNull AutoHeightViewPager operatorViewPager, @NonNull AppCompatTextView plusTv,
      @NonNull RecyclerView shoppingCartRv, @NonNull LinearLayoutCompat titleLayout) {
    this.rootView = rootView;
    this.amountUnitTv = amountUnitTv;
    this.deleteTv = deleteTv;
    this.minusTv = minusTv;
    this.operatorLayout = operatorLayout;
    this.operatorViewPager = operatorViewPager;
    this.plusTv = plusTv;
    this.shoppingCartRv = shoppingCartRv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Adding the view is done separately
    // below, so callers passing attachToParent true must also pass a parent.
    View root = inflater.inflate(R.layout.layout_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the error. If amount_unit_tv and delete_tv are present but minus_tv
    // is absent, id is left at R.id.minus_tv and the message names minus_tv, even if later ids are
    // missing too.
    missingId: {
      id = R.id.amount_unit_tv;
      AppCompatTextView amountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (amountUnitTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      AppCompatTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.minus_tv;
      AppCompatTextView minusTv = ViewBindings.findChildViewById(rootView, id);
      if (minusTv == null) {
        break missingId;
      }

      id = R.id.operator_layout;
      LinearLayoutCompat operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.operator_view_pager;
      AutoHeightViewPager operatorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (operatorViewPager == null) {
        break missingId;
      }

      id = R.id.plus_tv;
      AppCompatTextView plusTv = ViewBindings.findChildViewById(rootView, id);
      if (plusTv == null) {
        break missingId;
      }

      id = R.id.shopping_cart_rv;
      RecyclerView shoppingCartRv = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartRv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new LayoutShoppingCartBinding((ConstraintLayout) rootView, amountUnitTv, deleteTv,
          minusTv, operatorLayout, operatorViewPager, plusTv, shoppingCartRv, titleLayout);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
