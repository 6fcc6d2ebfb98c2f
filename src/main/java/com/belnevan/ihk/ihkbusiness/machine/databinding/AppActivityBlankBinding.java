/*
 * Gives typed, non-null access to four required views of the app_activity_blank layout: a Group,
 * an image view and two text views. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks the views up by id and builds the binding only when all four exist, throwing
 * on the first missing one. Fields are final and set once.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class AppActivityBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group references other views by id rather than containing them; it is
   * looked up here like any other child.
   */
  @NonNull
  public final Group groupAdvertise;

  @NonNull
  public final AppCompatImageView ivAdvertise;

  @NonNull
  public final AppCompatTextView tvAdvertiseDetail;

  @NonNull
  public final AppCompatTextView tvSkip;

  private AppActivityBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAdvertise, @NonNull AppCompatImageView ivAdvertise,
      @NonNull AppCompatTextView tvAdvertiseDetail, @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.groupAdvertise = groupAdvertise;
    this.ivAdvertise = ivAdvertise;
    this.tvAdvertiseDetail = tvAdvertiseDetail;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root; attaching, which needs a
    // non-null parent, happens below.
    View root = inflater.inflate(R.layout.app_activity_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Checks run group_advertise, iv_advertise, tv_advertise_detail and tv_skip in that order and
    // stop at the first miss; e.g. with iv_advertise and tv_skip both absent, only iv_advertise is
    // named.
    missingId: {
      id = R.id.group_advertise;
      Group groupAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (groupAdvertise == null) {
        break missingId;
      }

      id = R.id.iv_advertise;
      AppCompatImageView ivAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.tv_advertise_detail;
      AppCompatTextView tvAdvertiseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseDetail == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new AppActivityBlankBinding((ConstraintLayout) rootView, groupAdvertise, ivAdvertise,
          tvAdvertiseDetail, tvSkip);
    }
    // id holds the failed lookup's id, which is expanded to package:id/entry form before the
    // unchecked exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
