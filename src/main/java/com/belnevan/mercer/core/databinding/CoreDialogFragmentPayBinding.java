/*
 * Turns the inflated pay-dialog layout into a binding that holds its LinearLayout root, an edit
 * field, an image view and a text view. Both inflate overloads create the root and pass it to
 * bind. bind looks up the three ids in order and either returns a fully filled binding or throws
 * naming the id that was absent. The fields are final and public, so callers read the views
 * directly from them.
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
 * Binds R.layout.core_dialog_fragment_pay: the amount to pay, the password field and a cancel
 * icon.
 */
public final class CoreDialogFragmentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an AppCompatEditText, so callers can read or clear its text without casting.
   */
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  private CoreDialogFragmentPayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatTextView tvPayAmount) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivCancel = ivCancel;
    this.tvPayAmount = tvPayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument overload with a null parent and false. The root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it is left to the flag check
    // below, so the inflater never returns the parent in place of the root.
    View root = inflater.inflate(R.layout.core_dialog_fragment_pay, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogFragmentPayBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so that the first missing view is named in the exception.
    int id;
    // A failed lookup jumps past the return to the throw after this block. Views found before it
    // are discarded.
    missingId: {
      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // This lookup runs only when et_password was found. With both et_password and iv_cancel
      // missing, the exception names et_password.
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      AppCompatTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoreDialogFragmentPayBinding((LinearLayout) rootView, etPassword, ivCancel,
          tvPayAmount);
    }
    // The message is built only on the failure path, so a successful bind never resolves resource
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
