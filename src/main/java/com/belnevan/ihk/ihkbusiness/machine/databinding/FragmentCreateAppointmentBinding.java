/*
 * Gives typed access to the nineteen child views of the fragment_create_appointment layout: three
 * editable text fields, a RecyclerView, thirteen AppCompatTextViews and two constraint helpers.
 * inflate builds the layout from a LayoutInflater and passes its root to bind, and bind can also
 * be called directly on a tree built elsewhere. bind resolves every view by id in a fixed order
 * and constructs the binding only when all are present, so a returned instance never holds a null
 * field. The first absent view stops binding with a NullPointerException that names it.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentCreateAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Barrier is a layout helper that positions views against the edge of the views it
   * references. It draws nothing, but it must still exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * One of three editable fields. The binding only holds them, so any input limits or listeners
   * must be set by the caller after binding.
   */
  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final AppCompatEditText etContactPhone;

  @NonNull
  public final AppCompatEditText etPersonNumber;

  /**
   * A constraint Guideline is an invisible anchor for positioning other views. Like the barrier,
   * it is bound only because it carries an id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvAppointment;

  @NonNull
  public final AppCompatTextView tvBooking;

  @NonNull
  public final AppCompatTextView tvBookingDate;

  @NonNull
  public final AppCompatTextView tvBookingDateDesc;

  @NonNull
  public final AppCompatTextView tvBookingTime;

  @NonNull
  public final AppCompatTextView tvBookingTimeDesc;

  @NonNull
  public final AppCompatTextView tvContactDesc;

  @NonNull
  public final AppCompatTextView tvContactPhoneDesc;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvPersonNumberDesc;

  @NonNull
  public final AppCompatTextView tvRetentionTime;

  @NonNull
  public final AppCompatTextView tvRetentionTimeDesc;

  @NonNull
  public final AppCompatTextView tvTableName;

  @NonNull
  public final AppCompatTextView tvTableNameDesc;

  /**
   * Private and reached only from bind, which passes the views in the same order as the fields are
   * declared. Keeping the argument order aligned matters because many parameters share the type
   * AppCompatTextView, so a swap would still compile and silently bind the wrong view to a field.
   */
  private FragmentCreateAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatEditText etContact,
      @NonNull AppCompatEditText etContactPhone, @NonNull AppCompatEditText etPersonNumber,
      @NonNull Guideline guideline, @NonNull RecyclerView rvAppointment,
      @NonNull AppCompatTextView tvBooking, @NonNull AppCompatTextView tvBookingDate,
      @NonNull AppCompatTextView tvBookingDateDesc, @NonNull AppCompatTextView tvBookingTime,
      @NonNull AppCompatTextView tvBookingTimeDesc, @NonNull AppCompatTextView tvContactDesc,
      @NonNull AppCompatTextView tvContactPhoneDesc, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvPersonNumberDesc, @NonNull AppCompatTextView tvRetentionTime,
      @NonNull AppCompatTextView tvRetentionTimeDesc, @NonNull AppCompatTextView tvTableName,
      @NonNull AppCompatTextView tvTableNameDesc) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etContact = etContact;
    this.etContactPhone = etContactPhone;
    this.etPersonNumber = etPersonNumber;
    this.guideline = guideline;
    this.rvAppointment = rvAppointment;
    this.tvBooking = tvBooking;
    this.tvBookingDate = tvBookingDate;
    this.tvBookingDateDesc = tvBookingDateDesc;
    this.tvBookingTime = tvBookingTime;
    this.tvBookingTimeDesc = tvBookingTimeDesc;
    this.tvContactDesc = tvContactDesc;
    this.tvContactPhoneDesc = tvContactPhoneDesc;
    this.tvNoData = tvNoData;
    this.tvPersonNumberDesc = tvPersonNumberDesc;
    this.tvRetentionTime = tvRetentionTime;
    this.tvRetentionTimeDesc = tvRetentionTimeDesc;
    this.tvTableName = tvTableName;
    this.tvTableNameDesc = tvTableNameDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the layout's root element are not applied until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root. Passing true
    // would make it return the parent, which bind would then try to cast to ConstraintLayout and
    // search as if it were this layout.
    View root = inflater.inflate(R.layout.fragment_create_appointment, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If et_contact and tv_no_data are both absent, only et_contact is
    // reported; once that view exists, a second call would then report tv_no_data.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_contact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      AppCompatEditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_person_number;
      AppCompatEditText etPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPersonNumber == null) {
        break missingId;
      }

      // Helper views such as this guideline are looked up like any other view, so removing one
      // from the layout makes every bind fail.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rv_appointment;
      RecyclerView rvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_booking;
      AppCompatTextView tvBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvBooking == null) {
        break missingId;
      }

      id = R.id.tv_booking_date;
      AppCompatTextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }

      id = R.id.tv_booking_date_desc;
      AppCompatTextView tvBookingDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_booking_time;
      AppCompatTextView tvBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTime == null) {
        break missingId;
      }

      id = R.id.tv_booking_time_desc;
      AppCompatTextView tvBookingTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_contact_desc;
      AppCompatTextView tvContactDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDesc == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone_desc;
      AppCompatTextView tvContactPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_person_number_desc;
      AppCompatTextView tvPersonNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNumberDesc == null) {
        break missingId;
      }

      id = R.id.tv_retention_time;
      AppCompatTextView tvRetentionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRetentionTime == null) {
        break missingId;
      }

      id = R.id.tv_retention_time_desc;
      AppCompatTextView tvRetentionTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRetentionTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      AppCompatTextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_table_name_desc;
      AppCompatTextView tvTableNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNameDesc == null) {
        break missingId;
      }

      // Every local here has passed its null check. The cast still throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new FragmentCreateAppointmentBinding((ConstraintLayout) rootView, barrier, etContact,
          etContactPhone, etPersonNumber, guideline, rvAppointment, tvBooking, tvBookingDate,
          tvBookingDateDesc, tvBookingTime, tvBookingTimeDesc, tvContactDesc, tvContactPhoneDesc,
          tvNoData, tvPersonNumberDesc, tvRetentionTime, tvRetentionTimeDesc, tvTableName,
          tvTableNameDesc);
    }
    // id holds the lookup that broke out. getResourceName renders it as package:id/entry, for
    // example a name ending in id/tv_table_name_desc if that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
