/*
 * Caches the views of the core_fragment_with_draw_dialog layout as typed fields that are never
 * null once an instance exists. Both inflate overloads build the tree and send it to bind. bind
 * checks eleven ids in turn, the six boxes first, and throws on the first missing one, and the
 * private constructor only keeps the results. Callers put getRoot on screen and then reach the
 * amount texts, the password field, the cancel icon and the boxes through these fields.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.mercer.core.R;

/**
 * Binds R.layout.core_fragment_with_draw_dialog: the amounts, the password field, its six digit
 * boxes and a cancel icon.
 */
public final class CoreFragmentWithDrawDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six boxes are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View box1;

  @NonNull
  public final View box2;

  @NonNull
  public final View box3;

  @NonNull
  public final View box4;

  @NonNull
  public final View box5;

  @NonNull
  public final View box6;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvArrivedAccountAmount;

  @NonNull
  public final AppCompatTextView tvHandlingFeeAmount;

  @NonNull
  public final AppCompatTextView tvWithdrawAmount;

  /**
   * Private, so only bind creates an instance, after finding every view.
   */
  private CoreFragmentWithDrawDialogBinding(@NonNull LinearLayout rootView, @NonNull View box1,
      @NonNull View box2, @NonNull View box3, @NonNull View box4, @NonNull View box5,
      @NonNull View box6, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatTextView tvArrivedAccountAmount,
      @NonNull AppCompatTextView tvHandlingFeeAmount, @NonNull AppCompatTextView tvWithdrawAmount) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.box4 = box4;
    this.box5 = box5;
    this.box6 = box6;
    this.etPassword = etPassword;
    this.ivCancel = ivCancel;
    this.tvArrivedAccountAmount = tvArrivedAccountAmount;
    this.tvHandlingFeeAmount = tvHandlingFeeAmount;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentWithDrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentWithDrawDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching stays off, so inflate returns the
    // layout's root rather than the parent. Adding it below keeps bind working on that root.
    View root = inflater.inflate(R.layout.core_fragment_with_draw_dialog, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated by other code too. Lookups search below rootView, so the root's own
   * id is never matched.
   */
  @NonNull
  public static CoreFragmentWithDrawDialogBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so that the first missing view is named in the exception.
    int id;
    // A failed lookup jumps past the return to the throw, with id naming that view. For example,
    // if box_1 and et_password are both absent, the message names box_1, because it is checked
    // first.
    missingId: {
      id = R.id.box_1;
      View box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box_2;
      View box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box_3;
      View box3 = ViewBindings.findChildViewById(rootView, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box_4;
      View box4 = ViewBindings.findChildViewById(rootView, id);
      if (box4 == null) {
        break missingId;
      }

      id = R.id.box_5;
      View box5 = ViewBindings.findChildViewById(rootView, id);
      if (box5 == null) {
        break missingId;
      }

      id = R.id.box_6;
      View box6 = ViewBindings.findChildViewById(rootView, id);
      if (box6 == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_arrived_account_amount;
      AppCompatTextView tvArrivedAccountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivedAccountAmount == null) {
        break missingId;
      }

      id = R.id.tv_handling_fee_amount;
      AppCompatTextView tvHandlingFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlingFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      AppCompatTextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoreFragmentWithDrawDialogBinding((LinearLayout) rootView, box1, box2, box3, box4,
          box5, box6, etPassword, ivCancel, tvArrivedAccountAmount, tvHandlingFeeAmount,
          tvWithdrawAmount);
    }
    // The exception type is NullPointerException even though nothing null was dereferenced, so
    // callers that handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
