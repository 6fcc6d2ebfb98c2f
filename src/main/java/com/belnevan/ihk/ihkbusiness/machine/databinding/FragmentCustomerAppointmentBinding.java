/*
 * Gives typed access to six child views of the fragment_customer_appointment layout: two
 * RecyclerViews, a TabLayout, a LinearLayoutCompat and two text views. inflate builds the layout
 * and passes the root to bind, or bind can be applied to an existing tree. bind checks each id in
 * order and builds the binding only when all six are found. Otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentCustomerAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNotRecord;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvData;

  /**
   * A Material TabLayout. Only the reference is held, so adding tabs and selection listeners is
   * left to the caller.
   */
  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvBackNotRecord;

  /**
   * Two RecyclerView parameters sit side by side, so bind must pass rvArea and rvData in this
   * order. Swapping them would compile but put each list in the other's field.
   */
  private FragmentCustomerAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNotRecord, @NonNull RecyclerView rvArea,
      @NonNull RecyclerView rvData, @NonNull TabLayout tbLayout, @NonNull AppCompatTextView tvBack,
      @NonNull TextView tvBackNotRecord) {
    this.rootView = rootView;
    this.llNotRecord = llNotRecord;
    this.rvArea = rvArea;
    this.rvData = rvData;
    this.tbLayout = tbLayout;
    this.tvBack = tvBack;
    this.tvBackNotRecord = tvBackNotRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own, then attaches it by hand. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so if both rv_data and tv_back are absent the message names
    // rv_data.
    missingId: {
      id = R.id.ll_not_record;
      LinearLayoutCompat llNotRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNotRecord == null) {
        break missingId;
      }

      id = R.id.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_back_not_record;
      TextView tvBackNotRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBackNotRecord == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout. Otherwise ClassCastException is
      // thrown, even after all six lookups have succeeded.
      return new FragmentCustomerAppointmentBinding((ConstraintLayout) rootView, llNotRecord,
          rvArea, rvData, tbLayout, tvBack, tvBackNotRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
