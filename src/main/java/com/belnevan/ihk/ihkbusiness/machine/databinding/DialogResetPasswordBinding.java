/*
 * Binds the views of the dialog_reset_password layout to typed public fields, so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree from the layout
 * and pass its root to bind. bind resolves thirteen child views by id in a fixed order and either
 * returns a fully populated binding or throws. The binding keeps no state other than the final
 * view references, which the private constructor sets once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * path : dialog_reset_password.xml
 */
public final class DialogResetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions against the views it references and
   * draws nothing itself. It is still looked up like any other id, so removing it from the layout
   * makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatEditText etLoginPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etNewPasswordAgain;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvErrLoginPwd;

  @NonNull
  public final AppCompatTextView tvErrNewPwd;

  @NonNull
  public final AppCompatTextView tvErrNewPwdAgain;

  @NonNull
  public final AppCompatTextView tvLoginPassword;

  @NonNull
  public final AppCompatTextView tvNewPassword;

  @NonNull
  public final AppCompatTextView tvNewPasswordAgain;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * references is null.
   */
  private DialogResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                     @NonNull AppCompatEditText etLoginPassword,
                                     @NonNull AppCompatEditText etNewPassword,
                                     @NonNull AppCompatEditText etNewPasswordAgain,
                                     @NonNull AppCompatTextView tvCancel,
                                     @NonNull AppCompatTextView tvConfirm,
                                     @NonNull AppCompatTextView tvErrLoginPwd,
                                     @NonNull AppCompatTextView tvErrNewPwd,
                                     @NonNull AppCompatTextView tvErrNewPwdAgain,
                                     @NonNull AppCompatTextView tvLoginPassword,
                                     @NonNull AppCompatTextView tvNewPassword,
                                     @NonNull AppCompatTextView tvNewPasswordAgain,
                                     @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etLoginPassword = etLoginPassword;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordAgain = etNewPasswordAgain;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvErrLoginPwd = tvErrLoginPwd;
    this.tvErrNewPwd = tvErrNewPwd;
    this.tvErrNewPwdAgain = tvErrNewPwdAgain;
    this.tvLoginPassword = tvLoginPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvNewPasswordAgain = tvNewPasswordAgain;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view that bind received, already cast to ConstraintLayout. This is the view
   * to add to a window or parent to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no layout params from a parent, and the caller
   * must place getRoot() somewhere itself.
   */
  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done by hand below, because false is passed here. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup fails, the root is already attached to parent when
    // the exception leaves.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, which returns
   * null when no view below the root has that id. The lookups run in a fixed order, starting with
   * barrier and ending with tv_title. If several views are missing, only the first one in that
   * order is reported.
   */
  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, with id still
    // holding the id that failed. Control never reaches the end of the block normally, because its
    // last statement returns.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      AppCompatEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_again;
      AppCompatEditText etNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordAgain == null) {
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

      id = R.id.tv_err_login_pwd;
      AppCompatTextView tvErrLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvErrLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_err_new_pwd;
      AppCompatTextView tvErrNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvErrNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_err_new_pwd_again;
      AppCompatTextView tvErrNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvErrNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.tv_login_password;
      AppCompatTextView tvLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      AppCompatTextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password_again;
      AppCompatTextView tvNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A different root type makes bind
      // throw ClassCastException even after every child was found.
      return new DialogResetPasswordBinding((ConstraintLayout) rootView, barrier, etLoginPassword,
          etNewPassword, etNewPasswordAgain, tvCancel, tvConfirm, tvErrLoginPwd, tvErrNewPwd,
          tvErrNewPwdAgain, tvLoginPassword, tvNewPassword, tvNewPasswordAgain, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_title is reported with a name ending in id/tv_title rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
