/*
 * Binds the order_item_tag_number layout to an image view and a text view under a ConstraintLayout
 * root. Both inflate overloads inflate without attaching, attach by hand if requested, then pass
 * the view to bind. bind either returns an instance with both fields set or throws naming the
 * absent ID.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class OrderItemTagNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets neither the image nor the text, and both are left as the layout defines them.
   */
  @NonNull
  public final AppCompatImageView selectIv;

  @NonNull
  public final AppCompatTextView tagNumberTv;

  private OrderItemTagNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectIv, @NonNull AppCompatTextView tagNumberTv) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.tagNumberTv = tagNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemTagNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemTagNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. With false, the inflater returns the new view
    // rather than the parent.
    View root = inflater.inflate(R.layout.order_item_tag_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemTagNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // Trace: with select_iv present but tag_number_tv missing, id ends as R.id.tag_number_tv,
      // and that name appears in the exception message.
      id = R.id.select_iv;
      AppCompatImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tag_number_tv;
      AppCompatTextView tagNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (tagNumberTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new OrderItemTagNumberBinding((ConstraintLayout) rootView, selectIv, tagNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
