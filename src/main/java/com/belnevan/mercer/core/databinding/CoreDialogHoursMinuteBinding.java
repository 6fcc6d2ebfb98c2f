/*
 * Turns the inflated hours-and-minutes layout into a binding that holds the LinearLayout root, a
 * plain view, two text views and four WheelViews. Inflation always goes through bind. bind checks
 * seven ids in a fixed order and stops at the first one it cannot find. A returned binding
 * therefore has every one of its seven view fields set. The fields are final and public, so
 * callers configure the wheels and buttons through them directly.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.mercer.core.R;
import com.contrarywind.view.WheelView;

/**
 * Binds R.layout.core_dialog_hours_minute: start and stop hour and minute wheels, the cover over
 * the stop-minute wheel and the cancel and confirm buttons.
 */
public final class CoreDialogHoursMinuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View members such as visibility or background can be used without
   * a cast.
   */
  @NonNull
  public final View shapeStopMin;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * All four wheels share the WheelView type. The run and stop pair for hours and minutes differ
   * only in the id each was found by.
   */
  @NonNull
  public final WheelView wheelRunHour;

  @NonNull
  public final WheelView wheelRunMin;

  @NonNull
  public final WheelView wheelStopHour;

  @NonNull
  public final WheelView wheelStopMin;

  private CoreDialogHoursMinuteBinding(@NonNull LinearLayout rootView, @NonNull View shapeStopMin,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull WheelView wheelRunHour, @NonNull WheelView wheelRunMin,
      @NonNull WheelView wheelStopHour, @NonNull WheelView wheelStopMin) {
    this.rootView = rootView;
    this.shapeStopMin = shapeStopMin;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelRunHour = wheelRunHour;
    this.wheelRunMin = wheelRunMin;
    this.wheelStopHour = wheelStopHour;
    this.wheelStopMin = wheelStopMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogHoursMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogHoursMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root, which bind needs in
    // order to search for the seven ids beneath it.
    View root = inflater.inflate(R.layout.core_dialog_hours_minute, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogHoursMinuteBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so that the first missing view is named in the exception.
    int id;
    // Seven lookups share this one labelled block. Any null among them leaves the block, and the
    // constructor call at its end runs only after all seven succeed.
    missingId: {
      // Lookup order is shape_stop_min, tv_cancel, tv_confirm, then the four wheels. If both
      // wheel_run_min and wheel_stop_min are missing, the exception names wheel_run_min because it
      // is checked first.
      id = R.id.shape_stop_min;
      View shapeStopMin = ViewBindings.findChildViewById(rootView, id);
      if (shapeStopMin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_run_hour;
      // The generic return type of findChildViewById is fixed by this assignment. A view with this
      // id that is not a WheelView throws ClassCastException here.
      WheelView wheelRunHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelRunHour == null) {
        break missingId;
      }

      id = R.id.wheel_run_min;
      WheelView wheelRunMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelRunMin == null) {
        break missingId;
      }

      id = R.id.wheel_stop_hour;
      WheelView wheelStopHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelStopHour == null) {
        break missingId;
      }

      id = R.id.wheel_stop_min;
      WheelView wheelStopMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelStopMin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoreDialogHoursMinuteBinding((LinearLayout) rootView, shapeStopMin, tvCancel,
          tvConfirm, wheelRunHour, wheelRunMin, wheelStopHour, wheelStopMin);
    }
    // id holds the last id assigned before the break, which is always the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
