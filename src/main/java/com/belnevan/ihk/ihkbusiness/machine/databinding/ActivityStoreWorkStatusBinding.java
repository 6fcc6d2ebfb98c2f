/*
 * Gives typed, non-null access to the views of the store work status layout. Both inflate
 * overloads inflate R.layout.activity_store_work_status and pass its root to bind. bind finds
 * sixteen required children by id and hands them, with the root, to the private constructor. An
 * instance is created only after every lookup succeeds; otherwise bind throws before any object
 * exists. All fields are final and assigned once, so one binding stays tied to the single view
 * tree it was built from.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ActivityStoreWorkStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivStoreWorkStatus;

  @NonNull
  public final Layer layerStoreWorkStatus;

  @NonNull
  public final Layer layerTime;

  @NonNull
  public final TextView tvChangeWorkStatus;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvRunTimeTitle;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvStopTimeTitle;

  @NonNull
  public final TextView tvStoreTimeInterval;

  @NonNull
  public final TextView tvStoreTimeIntervalHint;

  @NonNull
  public final TextView tvStoreWorkStatus;

  @NonNull
  public final TextView tvStoreWorkStatusDesc;

  /**
   * Called only from bind, after each argument was checked non-null. The argument order in bind
   * must match this parameter list, since most parameters are TextView and a swap would still
   * compile.
   */
  private ActivityStoreWorkStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull Guideline guideVertical,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivStoreWorkStatus,
      @NonNull Layer layerStoreWorkStatus, @NonNull Layer layerTime,
      @NonNull TextView tvChangeWorkStatus, @NonNull TextView tvInterval,
      @NonNull TextView tvRunTime, @NonNull TextView tvRunTimeTitle, @NonNull TextView tvStopTime,
      @NonNull TextView tvStopTimeTitle, @NonNull TextView tvStoreTimeInterval,
      @NonNull TextView tvStoreTimeIntervalHint, @NonNull TextView tvStoreWorkStatus,
      @NonNull TextView tvStoreWorkStatusDesc) {
    this.rootView = rootView;
    this.content = content;
    this.guideVertical = guideVertical;
    this.ivBack = ivBack;
    this.ivStoreWorkStatus = ivStoreWorkStatus;
    this.layerStoreWorkStatus = layerStoreWorkStatus;
    this.layerTime = layerTime;
    this.tvChangeWorkStatus = tvChangeWorkStatus;
    this.tvInterval = tvInterval;
    this.tvRunTime = tvRunTime;
    this.tvRunTimeTitle = tvRunTimeTitle;
    this.tvStopTime = tvStopTime;
    this.tvStopTimeTitle = tvStopTimeTitle;
    this.tvStoreTimeInterval = tvStoreTimeInterval;
    this.tvStoreTimeIntervalHint = tvStoreTimeIntervalHint;
    this.tvStoreWorkStatus = tvStoreWorkStatus;
    this.tvStoreWorkStatusDesc = tvStoreWorkStatusDesc;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy or set it as content itself.
   */
  @NonNull
  public static ActivityStoreWorkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreWorkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root, which is what bind
    // must search, rather than parent; parent, when given, only supplies the layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_store_work_status, parent, false);
    // A true attachToParent needs a non-null parent: with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root remains added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout, e.g. one from setContentView. rootView must
   * be a LinearLayout, or the cast at the end throws ClassCastException once all lookups pass.
   */
  @NonNull
  public static ActivityStoreWorkStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this block through any break leads to the throw below; only the return at its end
    // exits normally. Lookups run in this order and stop at the first miss, so if both content and
    // iv_back are absent, only content is reported.
    missingId: {
      id = R.id.content;
      // The generic lookup takes its type from the variable, so a view with this id but another
      // class throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guide_vertical;
      Guideline guideVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_store_work_status;
      ImageView ivStoreWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreWorkStatus == null) {
        break missingId;
      }

      id = R.id.layer_store_work_status;
      Layer layerStoreWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (layerStoreWorkStatus == null) {
        break missingId;
      }

      id = R.id.layer_time;
      Layer layerTime = ViewBindings.findChildViewById(rootView, id);
      if (layerTime == null) {
        break missingId;
      }

      id = R.id.tv_change_work_status;
      TextView tvChangeWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_run_time_title;
      TextView tvRunTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_time_title;
      TextView tvStopTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_time_interval;
      TextView tvStoreTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTimeInterval == null) {
        break missingId;
      }

      id = R.id.tv_store_time_interval_hint;
      TextView tvStoreTimeIntervalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTimeIntervalHint == null) {
        break missingId;
      }

      id = R.id.tv_store_work_status;
      TextView tvStoreWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_work_status_desc;
      TextView tvStoreWorkStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreWorkStatusDesc == null) {
        break missingId;
      }

      // Reaching here means all sixteen lookups found a view, which upholds the @NonNull on every
      // public field.
      return new ActivityStoreWorkStatusBinding((LinearLayout) rootView, content, guideVertical,
          ivBack, ivStoreWorkStatus, layerStoreWorkStatus, layerTime, tvChangeWorkStatus,
          tvInterval, tvRunTime, tvRunTimeTitle, tvStopTime, tvStopTimeTitle, tvStoreTimeInterval,
          tvStoreTimeIntervalHint, tvStoreWorkStatus, tvStoreWorkStatusDesc);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into a full name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block, and a layout lacking one of
    // these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
