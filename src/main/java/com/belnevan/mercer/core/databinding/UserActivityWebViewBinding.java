/*
 * Binds the user_activity_web_view layout: a LinearLayout root with the fl_back FrameLayout, a
 * ProgressBarWebView and a title TextView, all found by id. inflate builds the tree and hands it
 * to bind. bind returns a binding only when all three children exist and otherwise throws naming
 * the first one missing.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.ProgressBarWebView;
import com.belnevan.mercer.core.R;

public final class UserActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ProgressBarWebView pwv;

  @NonNull
  public final TextView tvTitle;

  private UserActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull ProgressBarWebView pwv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.pwv = pwv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. attachToParent true adds the
    // root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookup order is fl_back, pwv, tv_title. With fl_back found and pwv absent, id is R.id.pwv at
    // the break and tv_title is never searched.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.pwv;
      ProgressBarWebView pwv = ViewBindings.findChildViewById(rootView, id);
      if (pwv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-LinearLayout root that has all
      // three children therefore throws ClassCastException rather than the missing-view error.
      return new UserActivityWebViewBinding((LinearLayout) rootView, flBack, pwv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
