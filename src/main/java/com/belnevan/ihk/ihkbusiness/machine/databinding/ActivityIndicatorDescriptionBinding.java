/*
 * Binds a layout whose root is a ConstraintLayout holding a back image, a RecyclerView, a plain
 * View, a title text and an included top bar. Callers get an instance through inflate, which
 * builds the view tree and passes it to bind, or call bind directly on a tree they already have.
 * bind looks up each required child in a fixed order and fails as a whole if any one is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityIndicatorDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView indicatorRv;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final IncludeTopBarSmallBinding topBar;

  private ActivityIndicatorDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull RecyclerView indicatorRv, @NonNull View lineView,
      @NonNull AppCompatTextView titleTv, @NonNull IncludeTopBarSmallBinding topBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.indicatorRv = indicatorRv;
    this.lineView = lineView;
    this.titleTv = titleTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given, so this call returns the inflated
    // root rather than the parent; the parent only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_indicator_description, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorDescriptionBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when the labeled block is left early it still holds the ID
    // of the first view that was not found.
    int id;
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.indicator_rv;
      RecyclerView indicatorRv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The included top bar is found as a plain View and then wrapped in its own binding, so its
      // children are reached through topBar rather than through fields here.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_topBar = IncludeTopBarSmallBinding.bind(topBar);

      // Reached only when every lookup succeeded; the passed root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityIndicatorDescriptionBinding((ConstraintLayout) rootView, backIv,
          indicatorRv, lineView, titleTv, binding_topBar);
    }
    // Reached only through a break; the numeric ID is resolved to its resource name just for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
