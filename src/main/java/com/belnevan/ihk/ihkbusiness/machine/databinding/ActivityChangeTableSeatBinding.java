/*
 * Binds the change-table-seat screen: four text views, two RecyclerViews and an included small top
 * bar wrapped in its own binding. Inflation produces the view tree, and bind resolves every child
 * once by id. It either returns a fully populated object or throws, naming the first absent id.
 * Callers then reach the lists and text views through the public fields; the object holds only
 * those references and the private root.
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

public final class ActivityChangeTableSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backTv;

  @NonNull
  public final AppCompatTextView confirmReplacementTv;

  @NonNull
  public final AppCompatTextView searchEmptyTv;

  @NonNull
  public final RecyclerView tableAreaRv;

  @NonNull
  public final AppCompatTextView tableAreaTitleTv;

  @NonNull
  public final RecyclerView tableSeatRv;

  @NonNull
  public final IncludeTopBarSmallBinding topBar;

  private ActivityChangeTableSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backTv, @NonNull AppCompatTextView confirmReplacementTv,
      @NonNull AppCompatTextView searchEmptyTv, @NonNull RecyclerView tableAreaRv,
      @NonNull AppCompatTextView tableAreaTitleTv, @NonNull RecyclerView tableSeatRv,
      @NonNull IncludeTopBarSmallBinding topBar) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.confirmReplacementTv = confirmReplacementTv;
    this.searchEmptyTv = searchEmptyTv;
    this.tableAreaRv = tableAreaRv;
    this.tableAreaTitleTv = tableAreaTitleTv;
    this.tableSeatRv = tableSeatRv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTableSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the root's
    // layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTableSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, so bind always
    // receives that root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_change_table_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTableSeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single throw after it; the block can
    // only be left by a break or by the return at its end.
    missingId: {
      id = R.id.back_tv;
      AppCompatTextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.confirm_replacement_tv;
      AppCompatTextView confirmReplacementTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmReplacementTv == null) {
        break missingId;
      }

      id = R.id.search_empty_tv;
      AppCompatTextView searchEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTv == null) {
        break missingId;
      }

      // The RecyclerViews use the same generic lookup as the text views; the declared local type
      // fixes the returned type, so a view with this id but a different class fails the implicit
      // cast.
      id = R.id.table_area_rv;
      RecyclerView tableAreaRv = ViewBindings.findChildViewById(rootView, id);
      if (tableAreaRv == null) {
        break missingId;
      }

      id = R.id.table_area_title_tv;
      AppCompatTextView tableAreaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tableAreaTitleTv == null) {
        break missingId;
      }

      id = R.id.table_seat_rv;
      RecyclerView tableSeatRv = ViewBindings.findChildViewById(rootView, id);
      if (tableSeatRv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is the only include here, so it alone is found as a plain View and then
      // wrapped by its own binding's bind.
      IncludeTopBarSmallBinding topBarBinding = IncludeTopBarSmallBinding.bind(topBar);

      // The root is cast to ConstraintLayout, so a layout with another root type fails here even
      // after all children were found.
      return new ActivityChangeTableSeatBinding((ConstraintLayout) rootView, backTv,
          confirmReplacementTv, searchEmptyTv, tableAreaRv, tableAreaTitleTv, tableSeatRv,
          topBarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
