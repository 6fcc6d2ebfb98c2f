/*
 * Binds `meal_type_layout` to typed fields for its text views, three `RecyclerView`s and a divider
 * line. `inflate` builds the tree and hands its root to `bind`, which looks up each of eleven
 * children by id and passes them to the private constructor. A returned object therefore has every
 * field set to a view in that tree. The first absent id instead raises a `NullPointerException`
 * that names it.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class MealTypeLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed only through `getRoot`; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actualIncomeTitleTv;

  @NonNull
  public final AppCompatTextView actualIncomeTv;

  /**
   * The three `RecyclerView`s are only located here. `bind` sets no adapter or layout manager on
   * them, so the caller must supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView actualRv;

  @NonNull
  public final AppCompatTextView amountTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final RecyclerView finishRv;

  @NonNull
  public final AppCompatTextView finishTv;

  @NonNull
  public final RecyclerView subtotalRv;

  @NonNull
  public final AppCompatTextView subtotalTitleTv;

  @NonNull
  public final AppCompatTextView subtotalTv;

  /**
   * Called only from `bind` once all eleven lookups have succeeded. The argument order must match
   * that call, since most parameters share the type `AppCompatTextView` and a swap would still
   * compile.
   */
  private MealTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actualIncomeTitleTv, @NonNull AppCompatTextView actualIncomeTv,
      @NonNull RecyclerView actualRv, @NonNull AppCompatTextView amountTv, @NonNull View bottomLine,
      @NonNull AppCompatTextView countTv, @NonNull RecyclerView finishRv,
      @NonNull AppCompatTextView finishTv, @NonNull RecyclerView subtotalRv,
      @NonNull AppCompatTextView subtotalTitleTv, @NonNull AppCompatTextView subtotalTv) {
    this.rootView = rootView;
    this.actualIncomeTitleTv = actualIncomeTitleTv;
    this.actualIncomeTv = actualIncomeTv;
    this.actualRv = actualRv;
    this.amountTv = amountTv;
    this.bottomLine = bottomLine;
    this.countTv = countTv;
    this.finishRv = finishRv;
    this.finishTv = finishTv;
    this.subtotalRv = subtotalRv;
    this.subtotalTitleTv = subtotalTitleTv;
    this.subtotalTv = subtotalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the inflater returns the layout root itself; `parent`, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.meal_type_layout, parent, false);
    // `attachToParent` true requires a non-null `parent`, or `addView` throws
    // `NullPointerException`. A later `bind` failure leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealTypeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // If `actual_rv` is absent, the two income text views are found first, the search stops there,
    // and the message names `actual_rv`.
    missingId: {
      id = R.id.actual_income_title_tv;
      AppCompatTextView actualIncomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actualIncomeTitleTv == null) {
        break missingId;
      }

      id = R.id.actual_income_tv;
      AppCompatTextView actualIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (actualIncomeTv == null) {
        break missingId;
      }

      id = R.id.actual_rv;
      // A view with this id that is not a `RecyclerView` fails the assignment with
      // `ClassCastException`, not the missing-id message.
      RecyclerView actualRv = ViewBindings.findChildViewById(rootView, id);
      if (actualRv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      AppCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.count_tv;
      AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.finish_rv;
      RecyclerView finishRv = ViewBindings.findChildViewById(rootView, id);
      if (finishRv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      AppCompatTextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.subtotal_rv;
      RecyclerView subtotalRv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalRv == null) {
        break missingId;
      }

      id = R.id.subtotal_title_tv;
      AppCompatTextView subtotalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTitleTv == null) {
        break missingId;
      }

      id = R.id.subtotal_tv;
      AppCompatTextView subtotalTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTv == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or this cast throws `ClassCastException` after all
      // lookups have passed.
      return new MealTypeLayoutBinding((ConstraintLayout) rootView, actualIncomeTitleTv,
          actualIncomeTv, actualRv, amountTv, bottomLine, countTv, finishRv, finishTv, subtotalRv,
          subtotalTitleTv, subtotalTv);
    }
    // `id` still holds the failed lookup's id, and `getResourceName` turns it into a readable
    // `package:type/entry` name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
