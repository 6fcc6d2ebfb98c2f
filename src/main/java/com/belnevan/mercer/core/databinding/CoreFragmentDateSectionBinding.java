/*
 * Caches the views of the date range layout as typed, non-null fields. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up every required child by id in a fixed
 * order and throws on the first one that is absent, and the private constructor only stores what
 * bind found. getRoot hands back the top LinearLayout for the caller to put on screen, and the
 * fields refer to views inside that same tree.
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
 * Binds R.layout.core_fragment_date_section: year, month and day wheels for the start and the
 * end of the range, the label between them, a title and the cancel and confirm buttons.
 */
public final class CoreFragmentDateSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set only after bind has found its view, so callers can read
   * these fields without null checks.
   */
  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WheelView wvEndDay;

  @NonNull
  public final WheelView wvEndMonth;

  @NonNull
  public final WheelView wvEndYear;

  @NonNull
  public final WheelView wvStartDay;

  @NonNull
  public final WheelView wvStartMonth;

  @NonNull
  public final WheelView wvStartYear;

  /**
   * Private, so the only route to an instance is bind, which has already checked each argument.
   */
  private CoreFragmentDateSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle,
      @NonNull WheelView wvEndDay, @NonNull WheelView wvEndMonth, @NonNull WheelView wvEndYear,
      @NonNull WheelView wvStartDay, @NonNull WheelView wvStartMonth,
      @NonNull WheelView wvStartYear) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wvEndDay = wvEndDay;
    this.wvEndMonth = wvEndMonth;
    this.wvEndYear = wvEndYear;
    this.wvStartDay = wvStartDay;
    this.wvStartMonth = wvStartMonth;
    this.wvStartYear = wvStartYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the view
   * is left detached.
   */
  @NonNull
  public static CoreFragmentDateSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentDateSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent still supplies layout
    // params, but inflate returns the new root instead of the parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.core_fragment_date_section, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. findChildViewById searches the children of rootView,
   * not rootView itself.
   */
  @NonNull
  public static CoreFragmentDateSectionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so that the first missing view is named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed, and the return is reached only when all ten views were found.
    missingId: {
      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_end_day;
      WheelView wvEndDay = ViewBindings.findChildViewById(rootView, id);
      if (wvEndDay == null) {
        break missingId;
      }

      id = R.id.wv_end_month;
      WheelView wvEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvEndMonth == null) {
        break missingId;
      }

      id = R.id.wv_end_year;
      WheelView wvEndYear = ViewBindings.findChildViewById(rootView, id);
      if (wvEndYear == null) {
        break missingId;
      }

      id = R.id.wv_start_day;
      WheelView wvStartDay = ViewBindings.findChildViewById(rootView, id);
      if (wvStartDay == null) {
        break missingId;
      }

      id = R.id.wv_start_month;
      WheelView wvStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvStartMonth == null) {
        break missingId;
      }

      id = R.id.wv_start_year;
      WheelView wvStartYear = ViewBindings.findChildViewById(rootView, id);
      if (wvStartYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoreFragmentDateSectionBinding((LinearLayout) rootView, tv, tvCancel, tvConfirm,
          tvTitle, wvEndDay, wvEndMonth, wvEndYear, wvStartDay, wvStartMonth, wvStartYear);
    }
    // getResourceName turns the int into its package:type/entry form, so a missing start-year
    // wheel gives a message ending in id/wv_start_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
