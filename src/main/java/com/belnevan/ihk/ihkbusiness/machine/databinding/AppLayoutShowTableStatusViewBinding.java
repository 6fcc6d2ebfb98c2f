/*
 * Binds a table status layout with a ConstraintLayout root, a point view, a table number text and
 * a status text. inflate creates the layout unattached, optionally adds it to the given parent,
 * and hands it to bind. bind finds the three children in order, point_view then table_no_tv then
 * table_status_tv. The first one that is missing aborts the bind with an exception naming it.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class AppLayoutShowTableStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so just View methods such as background or visibility are available
   * without a cast.
   */
  @NonNull
  public final View pointView;

  @NonNull
  public final AppCompatTextView tableNoTv;

  @NonNull
  public final AppCompatTextView tableStatusTv;

  private AppLayoutShowTableStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View pointView, @NonNull AppCompatTextView tableNoTv,
      @NonNull AppCompatTextView tableStatusTv) {
    this.rootView = rootView;
    this.pointView = pointView;
    this.tableNoTv = tableNoTv;
    this.tableStatusTv = tableStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached anywhere; the caller adds getRoot() to its own hierarchy.
   */
  @NonNull
  public static AppLayoutShowTableStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutShowTableStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done separately so
    // that bind always receives this layout's root.
    View root = inflater.inflate(R.layout.app_layout_show_table_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutShowTableStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. For example, if both table_no_tv and
    // table_status_tv are absent, the message names table_no_tv.
    missingId: {
      id = R.id.point_view;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.table_no_tv;
      AppCompatTextView tableNoTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNoTv == null) {
        break missingId;
      }

      id = R.id.table_status_tv;
      AppCompatTextView tableStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tableStatusTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new AppLayoutShowTableStatusViewBinding((ConstraintLayout) rootView, pointView,
          tableNoTv, tableStatusTv);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
