/*
 * Binds the item_lite_order layout, exposing six children of a ConstraintLayout root: a plain
 * View, a constraint Group and four AppCompatTextViews. Both inflate overloads feed bind, which
 * requires every child to exist before the private constructor stores them. The fields are final
 * and set once, so the holder keeps pointing at the views it was bound to.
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

public final class ItemLiteOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 小红点控件
   */
  @NonNull
  public final View redPointView;

  /**
   * 订单流水号
   */
  @NonNull
  public final AppCompatTextView serialNoTv;

  /**
   * 标签号
   */
  @NonNull
  public final Group tagNumGroup;

  @NonNull
  public final AppCompatTextView tagNumTv;

  @NonNull
  public final AppCompatTextView tvSerial;

  @NonNull
  public final AppCompatTextView verticalLineTv;

  private ItemLiteOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View redPointView,
      @NonNull AppCompatTextView serialNoTv, @NonNull Group tagNumGroup,
      @NonNull AppCompatTextView tagNumTv, @NonNull AppCompatTextView tvSerial,
      @NonNull AppCompatTextView verticalLineTv) {
    this.rootView = rootView;
    this.redPointView = redPointView;
    this.serialNoTv = serialNoTv;
    this.tagNumGroup = tagNumGroup;
    this.tagNumTv = tagNumTv;
    this.tvSerial = tvSerial;
    this.verticalLineTv = verticalLineTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without LayoutParams derived from a parent.
   */
  @NonNull
  public static ItemLiteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent is handled by a separate addView call, so callers must pass a parent in
   * that case.
   */
  @NonNull
  public static ItemLiteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lite_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiteOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.red_point_view;
      // redPointView is typed as a plain View, so any view class with the ID red_point_view
      // satisfies this lookup.
      View redPointView = ViewBindings.findChildViewById(rootView, id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.serial_no_tv;
      AppCompatTextView serialNoTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNoTv == null) {
        break missingId;
      }

      id = R.id.tag_num_group;
      // The Group is a ConstraintLayout helper found by ID like any other child, and bind treats
      // it as required just like the visible views.
      Group tagNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagNumGroup == null) {
        break missingId;
      }

      id = R.id.tag_num_tv;
      AppCompatTextView tagNumTv = ViewBindings.findChildViewById(rootView, id);
      if (tagNumTv == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      AppCompatTextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.vertical_line_tv;
      AppCompatTextView verticalLineTv = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineTv == null) {
        break missingId;
      }

      // This runs only after all six lookups succeed. The ConstraintLayout cast fails with a
      // ClassCastException for any other root type.
      return new ItemLiteOrderBinding((ConstraintLayout) rootView, redPointView, serialNoTv,
          tagNumGroup, tagNumTv, tvSerial, verticalLineTv);
    }
    // Only break statements reach here. For example, a layout without vertical_line_tv passes five
    // lookups and then reports that ID through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
