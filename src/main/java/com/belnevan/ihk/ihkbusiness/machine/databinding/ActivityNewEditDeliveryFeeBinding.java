/*
 * Gives typed access to the four required child views of the activity_new_edit_delivery_fee
 * layout, including a TopNavigationView from the core widget package. The inflate overloads create
 * the tree and hand it to bind. bind looks up each id under the root in a fixed order and either
 * builds an instance or throws, naming the first id it could not find.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.TopNavigationView;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityNewEditDeliveryFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddRule;

  @NonNull
  public final TopNavigationView widgetTopNavigation;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private ActivityNewEditDeliveryFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvList,
      @NonNull TextView tvAddRule, @NonNull TopNavigationView widgetTopNavigation) {
    this.rootView = rootView;
    this.nsvContent = nsvContent;
    this.rvList = rvList;
    this.tvAddRule = tvAddRule;
    this.widgetTopNavigation = widgetTopNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEditDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent is still passed to the inflater so the root gets layout
   * params from it.
   */
  @NonNull
  public static ActivityNewEditDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_edit_delivery_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order nsv_content, rv_list, tv_add_rule, widget_top_navigation. If rv_list
   * and tv_add_rule are both missing, the message names rv_list.
   */
  @NonNull
  public static ActivityNewEditDeliveryFeeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add_rule;
      TextView tvAddRule = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRule == null) {
        break missingId;
      }

      id = R.id.widget_top_navigation;
      // The result is cast to TopNavigationView, so a view with this id of another class throws
      // ClassCastException rather than reaching the missing-id path.
      TopNavigationView widgetTopNavigation = ViewBindings.findChildViewById(rootView, id);
      if (widgetTopNavigation == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws only after all four
      // children were found.
      return new ActivityNewEditDeliveryFeeBinding((ConstraintLayout) rootView, nsvContent, rvList,
          tvAddRule, widgetTopNavigation);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
