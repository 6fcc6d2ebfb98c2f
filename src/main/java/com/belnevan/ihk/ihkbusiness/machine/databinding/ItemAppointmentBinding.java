/*
 * Binds the item_appointment layout, a ConstraintLayout holding one Barrier and nine text views,
 * to typed final fields. inflate builds the tree and passes the root to bind. bind looks up every
 * child by id, in field order, and builds the instance only after all ten lookups succeed. Any
 * missing id ends the lookups at that point and throws NullPointerException naming that id, so a
 * returned binding never holds a null view.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper with no drawn content. It is still required, so a layout
   * without barrier_username_and_state cannot be bound.
   */
  @NonNull
  public final Barrier barrierUsernameAndState;

  /**
   * tvCancel and tvConfirm are typed as plain TextView, so any TextView subclass at these ids is
   * accepted. The other text fields must be AppCompatTextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvKeepTime;

  @NonNull
  public final AppCompatTextView tvPersonNumber;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierUsernameAndState, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvKeepTime, @NonNull AppCompatTextView tvPersonNumber,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.barrierUsernameAndState = barrierUsernameAndState;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvKeepTime = tvKeepTime;
    this.tvPersonNumber = tvPersonNumber;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. parent only shapes the layout params, and
    // attaching happens in the addView below.
    View root = inflater.inflate(R.layout.item_appointment, parent, false);
    // attachToParent true with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the shared missing-view error below.
    int id;
    missingId: {
      // Lookups run in field order. If tv_cancel and tv_confirm are both absent, only tv_cancel is
      // reported, because the block is left at the first null.
      id = R.id.barrier_username_and_state;
      Barrier barrierUsernameAndState = ViewBindings.findChildViewById(rootView, id);
      if (barrierUsernameAndState == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_keep_time;
      AppCompatTextView tvKeepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepTime == null) {
        break missingId;
      }

      id = R.id.tv_person_number;
      AppCompatTextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ItemAppointmentBinding((ConstraintLayout) rootView, barrierUsernameAndState,
          tvCancel, tvConfirm, tvDate, tvKeepTime, tvPersonNumber, tvPhone, tvState, tvTime,
          tvUserName);
    }
    // id names the first failed lookup. For example, with tv_phone missing, the message ends with
    // package:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
