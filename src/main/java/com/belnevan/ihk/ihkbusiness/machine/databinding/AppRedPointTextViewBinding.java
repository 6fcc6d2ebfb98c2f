/*
 * Binds a text layout that carries a red point marker and an order count text. The root is exposed
 * twice, as getRoot and as the rootLayout field. inflate inflates the layout unattached,
 * optionally adds it to a parent, and calls bind. bind requires order_count_tv, red_point_view and
 * text_tv, in that order, and throws with the first missing one's name.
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

public final class AppRedPointTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView orderCountTv;

  @NonNull
  public final View redPointView;

  /**
   * Refers to the very same object as getRoot(). It is taken from the root itself, not found by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textTv;

  /**
   * Private; the only caller is bind, which passes the root object for both rootView and
   * rootLayout.
   */
  private AppRedPointTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView orderCountTv, @NonNull View redPointView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView textTv) {
    this.rootView = rootView;
    this.orderCountTv = orderCountTv;
    this.redPointView = redPointView;
    this.rootLayout = rootLayout;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRedPointTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRedPointTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root. Adding it to the parent happens
    // next, and only on request.
    View root = inflater.inflate(R.layout.app_red_point_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRedPointTextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only three lookups can fail here; the root needs no search.
    missingId: {
      id = R.id.order_count_tv;
      AppCompatTextView orderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.red_point_view;
      View redPointView = ViewBindings.findChildViewById(rootView, id);
      if (redPointView == null) {
        break missingId;
      }

      // No id is assigned before this step because the root is cast directly. A missing root view
      // therefore can never be reported, and a root of the wrong type throws ClassCastException
      // instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text_tv;
      AppCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new AppRedPointTextViewBinding((ConstraintLayout) rootView, orderCountTv, redPointView,
          rootLayout, textTv);
    }
    // id still holds the last child id that was attempted, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
