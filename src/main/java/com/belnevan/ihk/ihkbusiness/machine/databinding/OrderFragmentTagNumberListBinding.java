/*
 * Binds the order_fragment_tag_number_list layout, whose root is a ConstraintLayout, to four typed
 * child fields. Both inflate overloads feed the inflated view to bind. bind looks up each child,
 * then either builds the instance or throws a NullPointerException naming the first absent ID.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class OrderFragmentTagNumberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noMenuAvailableTv;

  @NonNull
  public final AppCompatTextView reElectionTv;

  /**
   * Only the RecyclerView instance is captured. This class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView tagNumberRecyclerView;

  @NonNull
  public final AppCompatTextView titleTv;

  private OrderFragmentTagNumberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noMenuAvailableTv, @NonNull AppCompatTextView reElectionTv,
      @NonNull RecyclerView tagNumberRecyclerView, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.noMenuAvailableTv = noMenuAvailableTv;
    this.reElectionTv = reElectionTv;
    this.tagNumberRecyclerView = tagNumberRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentTagNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so nothing is attached and the root's layout_ attributes
    // get no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentTagNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent. Attaching, when
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.order_fragment_tag_number_list, parent, false);
    // A null parent together with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentTagNumberListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Trace: if only title_tv is missing, the first three lookups pass and id becomes
    // R.id.title_tv. The break skips the return, and the message names title_tv.
    missingId: {
      id = R.id.no_menu_available_tv;
      AppCompatTextView noMenuAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (noMenuAvailableTv == null) {
        break missingId;
      }

      id = R.id.re_election_tv;
      AppCompatTextView reElectionTv = ViewBindings.findChildViewById(rootView, id);
      if (reElectionTv == null) {
        break missingId;
      }

      id = R.id.tag_number_recycler_view;
      RecyclerView tagNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagNumberRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a ConstraintLayout.
      return new OrderFragmentTagNumberListBinding((ConstraintLayout) rootView, noMenuAvailableTv,
          reElectionTv, tagNumberRecyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
