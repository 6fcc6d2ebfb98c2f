/*
 * Binds the item_more_lite_order layout to typed fields: four AppCompatTextViews, a plain View and
 * a ConstraintLayout Group under a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves the six ids in a fixed order and builds the immutable holder only
 * after all of them are found. A missing id ends the lookups at once and is reported by resource
 * name, so only the first absent view is named even when several are missing.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemMoreLiteOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView areaNameTv;

  /**
   * Held as a plain View, so callers get no type-specific methods on it without a cast of their
   * own.
   */
  @NonNull
  public final View newOrderPoint;

  @NonNull
  public final AppCompatTextView serialNoTv;

  @NonNull
  public final Group tagNumGroup;

  @NonNull
  public final AppCompatTextView tagNumTv;

  @NonNull
  public final AppCompatTextView verticalLineTv;

  private ItemMoreLiteOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView areaNameTv, @NonNull View newOrderPoint,
      @NonNull AppCompatTextView serialNoTv, @NonNull Group tagNumGroup,
      @NonNull AppCompatTextView tagNumTv, @NonNull AppCompatTextView verticalLineTv) {
    this.rootView = rootView;
    this.areaNameTv = areaNameTv;
    this.newOrderPoint = newOrderPoint;
    this.serialNoTv = serialNoTv;
    this.tagNumGroup = tagNumGroup;
    this.tagNumTv = tagNumTv;
    this.verticalLineTv = verticalLineTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreLiteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreLiteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params; attachment below calls
    // parent.addView and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more_lite_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreLiteOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one; if both serial_no_tv and
      // tag_num_tv were absent, the break at serial_no_tv leaves id naming only serial_no_tv.
      id = R.id.area_name_tv;
      AppCompatTextView areaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      id = R.id.new_order_point;
      View newOrderPoint = ViewBindings.findChildViewById(rootView, id);
      if (newOrderPoint == null) {
        break missingId;
      }

      id = R.id.serial_no_tv;
      AppCompatTextView serialNoTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNoTv == null) {
        break missingId;
      }

      id = R.id.tag_num_group;
      // Assigning the result to Group casts the found view, so a view of another class at
      // tag_num_group fails here with a ClassCastException rather than a missing-view error.
      Group tagNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagNumGroup == null) {
        break missingId;
      }

      id = R.id.tag_num_tv;
      AppCompatTextView tagNumTv = ViewBindings.findChildViewById(rootView, id);
      if (tagNumTv == null) {
        break missingId;
      }

      id = R.id.vertical_line_tv;
      AppCompatTextView verticalLineTv = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineTv == null) {
        break missingId;
      }

      return new ItemMoreLiteOrderBinding((ConstraintLayout) rootView, areaNameTv, newOrderPoint,
          serialNoTv, tagNumGroup, tagNumTv, verticalLineTv);
    }
    // Reachable only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
