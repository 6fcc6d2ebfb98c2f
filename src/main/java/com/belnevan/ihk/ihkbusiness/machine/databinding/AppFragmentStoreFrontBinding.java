/*
 * Binds the app_fragment_store_front layout, whose root is a ConstraintLayout, to twenty-five
 * typed child references. inflate creates the tree without letting the inflater attach it,
 * optionally adds it to a parent, then calls bind. bind resolves each child by ID in a fixed order
 * and only then builds the binding through the private constructor, so no instance exists with an
 * unresolved field. The children mix library widgets such as RecyclerView, SwipeRefreshLayout and
 * FrameLayout with the app's own RedPointTextView, and each must be of its declared class in the
 * layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.RedPointTextView;

public final class AppFragmentStoreFrontBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out by getRoot; every public field below
   * refers to a view nested somewhere under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final references into one inflated tree, assigned once and never searched again. A
   * new inflate gives a new tree and a new binding, while fields of an older binding keep pointing
   * at the older views.
   */
  @NonNull
  public final AppCompatImageView deleteSearchConditionIv;

  @NonNull
  public final AppCompatTextView idoTv;

  @NonNull
  public final ConstraintLayout leftNavigationLayout;

  @NonNull
  public final LinearLayoutCompat lockScreenLayout;

  @NonNull
  public final AppCompatTextView lockScreenTv;

  /**
   * RedPointTextView is an app class; the view under more_tv must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RedPointTextView moreTv;

  @NonNull
  public final AppCompatTextView placeOrderTv;

  @NonNull
  public final RecyclerView quickAreaRv;

  @NonNull
  public final AppCompatTextView quickOrderTv;

  /**
   * refreshLayout is a child found by ID like the others, not the root, so it can sit at any depth
   * under the ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rightNavigationLayout;

  @NonNull
  public final LinearLayoutCompat searchConditionLayout;

  @NonNull
  public final AppCompatTextView searchConditionTv;

  @NonNull
  public final AppCompatTextView searchEmptyTv;

  @NonNull
  public final AppCompatTextView searchTable;

  @NonNull
  public final FrameLayout searchTableLayout;

  @NonNull
  public final AppCompatTextView sellOutTv;

  @NonNull
  public final AppCompatTextView serviceHintTv;

  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final RedPointTextView tableMoreTv;

  @NonNull
  public final RecyclerView tableSeatRv;

  @NonNull
  public final RedPointTextView takeAwayOutTv;

  @NonNull
  public final RecyclerView takeAwayRv;

  @NonNull
  public final RedPointTextView takeAwayTv;

  @NonNull
  public final AppCompatTextView viewCheckoutTv;

  /**
   * Private, so an instance can only come from bind, which supplies each argument after checking
   * it is not null. The parameter order must match the call at the end of bind.
   */
  private AppFragmentStoreFrontBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteSearchConditionIv, @NonNull AppCompatTextView idoTv,
      @NonNull ConstraintLayout leftNavigationLayout,
      @NonNull LinearLayoutCompat lockScreenLayout, @NonNull AppCompatTextView lockScreenTv,
      @NonNull RedPointTextView moreTv, @NonNull AppCompatTextView placeOrderTv,
      @NonNull RecyclerView quickAreaRv, @NonNull AppCompatTextView quickOrderTv,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rightNavigationLayout,
      @NonNull LinearLayoutCompat searchConditionLayout,
      @NonNull AppCompatTextView searchConditionTv, @NonNull AppCompatTextView searchEmptyTv,
      @NonNull AppCompatTextView searchTable, @NonNull FrameLayout searchTableLayout,
      @NonNull AppCompatTextView sellOutTv, @NonNull AppCompatTextView serviceHintTv,
      @NonNull ConstraintLayout serviceLayout, @NonNull RedPointTextView tableMoreTv,
      @NonNull RecyclerView tableSeatRv, @NonNull RedPointTextView takeAwayOutTv,
      @NonNull RecyclerView takeAwayRv, @NonNull RedPointTextView takeAwayTv,
      @NonNull AppCompatTextView viewCheckoutTv) {
    this.rootView = rootView;
    this.deleteSearchConditionIv = deleteSearchConditionIv;
    this.idoTv = idoTv;
    this.leftNavigationLayout = leftNavigationLayout;
    this.lockScreenLayout = lockScreenLayout;
    this.lockScreenTv = lockScreenTv;
    this.moreTv = moreTv;
    this.placeOrderTv = placeOrderTv;
    this.quickAreaRv = quickAreaRv;
    this.quickOrderTv = quickOrderTv;
    this.refreshLayout = refreshLayout;
    this.rightNavigationLayout = rightNavigationLayout;
    this.searchConditionLayout = searchConditionLayout;
    this.searchConditionTv = searchConditionTv;
    this.searchEmptyTv = searchEmptyTv;
    this.searchTable = searchTable;
    this.searchTableLayout = searchTableLayout;
    this.sellOutTv = sellOutTv;
    this.serviceHintTv = serviceHintTv;
    this.serviceLayout = serviceLayout;
    this.tableMoreTv = tableMoreTv;
    this.tableSeatRv = tableSeatRv;
    this.takeAwayOutTv = takeAwayOutTv;
    this.takeAwayRv = takeAwayRv;
    this.takeAwayTv = takeAwayTv;
    this.viewCheckoutTv = viewCheckoutTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared to return ConstraintLayout rather than View, so callers can use its layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static AppFragmentStoreFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentStoreFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind casts; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.app_fragment_store_front, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root object that inflate created, already attached when requested.
    return bind(root);
  }

  @NonNull
  public static AppFragmentStoreFrontBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Leaving this block by break skips the return and reaches the error code below, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.delete_search_condition_iv;
      // The generic result is cast by the assignment, so a view of a different class under this ID
      // throws ClassCastException instead of reaching the null check.
      AppCompatImageView deleteSearchConditionIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearchConditionIv == null) {
        break missingId;
      }

      id = R.id.ido_tv;
      AppCompatTextView idoTv = ViewBindings.findChildViewById(rootView, id);
      if (idoTv == null) {
        break missingId;
      }

      id = R.id.left_navigation_layout;
      ConstraintLayout leftNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftNavigationLayout == null) {
        break missingId;
      }

      id = R.id.lock_screen_layout;
      LinearLayoutCompat lockScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenLayout == null) {
        break missingId;
      }

      id = R.id.lock_screen_tv;
      AppCompatTextView lockScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      RedPointTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.place_order_tv;
      AppCompatTextView placeOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderTv == null) {
        break missingId;
      }

      id = R.id.quick_area_rv;
      RecyclerView quickAreaRv = ViewBindings.findChildViewById(rootView, id);
      if (quickAreaRv == null) {
        break missingId;
      }

      id = R.id.quick_order_tv;
      AppCompatTextView quickOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (quickOrderTv == null) {
        break missingId;
      }

      // If both refresh_layout and search_table were absent, the error would name refresh_layout,
      // since it is checked earlier; the order changes only which missing ID is reported.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_navigation_layout;
      ConstraintLayout rightNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightNavigationLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_layout;
      LinearLayoutCompat searchConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_tv;
      AppCompatTextView searchConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionTv == null) {
        break missingId;
      }

      id = R.id.search_empty_tv;
      AppCompatTextView searchEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTv == null) {
        break missingId;
      }

      // search_table and search_table_layout are separate IDs looked up independently: the first
      // must be an AppCompatTextView and the second a FrameLayout.
      id = R.id.search_table;
      AppCompatTextView searchTable = ViewBindings.findChildViewById(rootView, id);
      if (searchTable == null) {
        break missingId;
      }

      id = R.id.search_table_layout;
      FrameLayout searchTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTableLayout == null) {
        break missingId;
      }

      id = R.id.sell_out_tv;
      AppCompatTextView sellOutTv = ViewBindings.findChildViewById(rootView, id);
      if (sellOutTv == null) {
        break missingId;
      }

      id = R.id.service_hint_tv;
      AppCompatTextView serviceHintTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceHintTv == null) {
        break missingId;
      }

      id = R.id.service_layout;
      ConstraintLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.table_more_tv;
      RedPointTextView tableMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (tableMoreTv == null) {
        break missingId;
      }

      id = R.id.table_seat_rv;
      RecyclerView tableSeatRv = ViewBindings.findChildViewById(rootView, id);
      if (tableSeatRv == null) {
        break missingId;
      }

      id = R.id.take_away_out_tv;
      RedPointTextView takeAwayOutTv = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayOutTv == null) {
        break missingId;
      }

      id = R.id.take_away_rv;
      RecyclerView takeAwayRv = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayRv == null) {
        break missingId;
      }

      id = R.id.take_away_tv;
      RedPointTextView takeAwayTv = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayTv == null) {
        break missingId;
      }

      // Last lookup; passing this check means all twenty-five children were found and the return
      // below runs.
      id = R.id.view_checkout_tv;
      AppCompatTextView viewCheckoutTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutTv == null) {
        break missingId;
      }

      // The root is cast only after every child is resolved, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than a missing-view error.
      return new AppFragmentStoreFrontBinding((ConstraintLayout) rootView, deleteSearchConditionIv,
          idoTv, leftNavigationLayout, lockScreenLayout, lockScreenTv, moreTv, placeOrderTv,
          quickAreaRv, quickOrderTv, refreshLayout, rightNavigationLayout, searchConditionLayout,
          searchConditionTv, searchEmptyTv, searchTable, searchTableLayout, sellOutTv,
          serviceHintTv, serviceLayout, tableMoreTv, tableSeatRv, takeAwayOutTv, takeAwayRv,
          takeAwayTv, viewCheckoutTv);
    }
    // Converts the failing ID to its full resource name. If service_layout were missing, the
    // message would end with the package name followed by :id/service_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that handles
    // a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
