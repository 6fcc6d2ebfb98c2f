/*
 * Inflates the table search layout and holds typed references to its root LinearLayoutCompat and
 * eight child views: an edit field, an image, several text views and an inner ConstraintLayout.
 * The one-argument inflate calls the three-argument form, which inflates and then passes the root
 * to bind. bind looks up each child by id and builds the holder only when all of them exist, so
 * every public field is non-null once construction succeeds. Otherwise it throws, naming the first
 * missing id.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutSearchTableBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as LinearLayoutCompat, which is the type
   * bind casts to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final AppCompatTextView emptyTableTv;

  @NonNull
  public final AppCompatEditText numberEt;

  @NonNull
  public final AppCompatTextView numberPeopleDiningTv;

  @NonNull
  public final AppCompatTextView searchCancelTv;

  @NonNull
  public final AppCompatTextView searchConfirmTv;

  @NonNull
  public final ConstraintLayout searchTableLayout;

  @NonNull
  public final AppCompatTextView tableSearchTitleTv;

  /**
   * Only bind calls this constructor, after each of the eight lookups has returned a view.
   * Parameters are in the same order as the fields.
   */
  private LayoutSearchTableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView clearIv, @NonNull AppCompatTextView emptyTableTv,
      @NonNull AppCompatEditText numberEt, @NonNull AppCompatTextView numberPeopleDiningTv,
      @NonNull AppCompatTextView searchCancelTv, @NonNull AppCompatTextView searchConfirmTv,
      @NonNull ConstraintLayout searchTableLayout, @NonNull AppCompatTextView tableSearchTitleTv) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.emptyTableTv = emptyTableTv;
    this.numberEt = numberEt;
    this.numberPeopleDiningTv = numberPeopleDiningTv;
    this.searchCancelTv = searchCancelTv;
    this.searchConfirmTv = searchConfirmTv;
    this.searchTableLayout = searchTableLayout;
    this.tableSearchTitleTv = tableSearchTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view but still uses parent for
    // layout parameters. Attaching by hand below means a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_search_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each found view is a local that is used only if the block reaches its return. With eight
    // lookups, a miss at search_confirm_tv, the sixth, breaks with id set to
    // R.id.search_confirm_tv, and search_table_layout and table_search_title_tv are never
    // searched.
    missingId: {
      id = R.id.clear_iv;
      AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.empty_table_tv;
      AppCompatTextView emptyTableTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTableTv == null) {
        break missingId;
      }

      id = R.id.number_et;
      AppCompatEditText numberEt = ViewBindings.findChildViewById(rootView, id);
      if (numberEt == null) {
        break missingId;
      }

      id = R.id.number_people_dining_tv;
      AppCompatTextView numberPeopleDiningTv = ViewBindings.findChildViewById(rootView, id);
      if (numberPeopleDiningTv == null) {
        break missingId;
      }

      id = R.id.search_cancel_tv;
      AppCompatTextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelTv == null) {
        break missingId;
      }

      id = R.id.search_confirm_tv;
      AppCompatTextView searchConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (searchConfirmTv == null) {
        break missingId;
      }

      id = R.id.search_table_layout;
      ConstraintLayout searchTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTableLayout == null) {
        break missingId;
      }

      id = R.id.table_search_title_tv;
      AppCompatTextView tableSearchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tableSearchTitleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's top view to
      // be a LinearLayoutCompat, or ClassCastException is thrown.
      return new LayoutSearchTableBinding((LinearLayoutCompat) rootView, clearIv, emptyTableTv,
          numberEt, numberPeopleDiningTv, searchCancelTv, searchConfirmTv, searchTableLayout,
          tableSearchTitleTv);
    }
    // Runs only after a break. id still holds the failed lookup's id, and getResourceName gives
    // its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
