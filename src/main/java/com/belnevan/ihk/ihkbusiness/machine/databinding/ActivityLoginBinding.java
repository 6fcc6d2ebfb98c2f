/*
 * Holds typed references to eighteen required views under a ConstraintLayout root, among them two
 * AppCompatEditText fields, three image views and nine text views. Unlike the bindings above, it
 * has no nested bindings. inflate builds the tree and passes it to bind, which checks each ID in
 * turn and either returns a fully populated instance or throws, naming the first missing ID.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * All eighteen fields are views found by ID below the root; none is an included layout with its
 * own binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFirstPrivacyPolicyDialog;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final FrameLayout flRegister;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivLoginAvatar;

  @NonNull
  public final AppCompatImageView ivProtocol;

  @NonNull
  public final AppCompatTextView spCode;

  @NonNull
  public final TextView tvDialogAgree;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogDoNotAgree;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final TextView tvToRegister;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgAccount;

  /**
   * Only assigns. Six parameters are TextView, three are AppCompatImageView, three are
   * AppCompatTextView and two are plain View, so reordering the arguments in bind would compile
   * yet swap views silently.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirstPrivacyPolicyDialog, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPassword, @NonNull FrameLayout flRegister,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivLoginAvatar,
      @NonNull AppCompatImageView ivProtocol, @NonNull AppCompatTextView spCode,
      @NonNull TextView tvDialogAgree, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogDoNotAgree, @NonNull TextView tvDialogTitle,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvProtocol,
      @NonNull TextView tvToRegister, @NonNull TextView tvWelcome, @NonNull View vBg,
      @NonNull View vBgAccount) {
    this.rootView = rootView;
    this.clFirstPrivacyPolicyDialog = clFirstPrivacyPolicyDialog;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.flRegister = flRegister;
    this.ivLeft = ivLeft;
    this.ivLoginAvatar = ivLoginAvatar;
    this.ivProtocol = ivProtocol;
    this.spCode = spCode;
    this.tvDialogAgree = tvDialogAgree;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogDoNotAgree = tvDialogDoNotAgree;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.tvToRegister = tvToRegister;
    this.tvWelcome = tvWelcome;
    this.vBg = vBg;
    this.vBgAccount = vBgAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; attaching, when asked for, is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being sought, so the error path below can name the first lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.cl_first_privacy_policy_dialog;
      // The same pattern repeats for each view: set id, search below rootView, break out on null.
      // A view is checked only after all earlier ones were found.
      ConstraintLayout clFirstPrivacyPolicyDialog = ViewBindings.findChildViewById(rootView, id);
      if (clFirstPrivacyPolicyDialog == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fl_register;
      FrameLayout flRegister = ViewBindings.findChildViewById(rootView, id);
      if (flRegister == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_login_avatar;
      AppCompatImageView ivLoginAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAvatar == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      AppCompatImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.sp_code;
      // spCode is typed as AppCompatTextView, so the view under sp_code must be one or a subclass,
      // or the assignment throws ClassCastException.
      AppCompatTextView spCode = ViewBindings.findChildViewById(rootView, id);
      if (spCode == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agree;
      TextView tvDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAgree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_do_not_agree;
      TextView tvDialogDoNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDoNotAgree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_to_register;
      TextView tvToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvToRegister == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // vBg and vBgAccount are plain Views, so any view type under these IDs is accepted.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bg_account;
      View vBgAccount = ViewBindings.findChildViewById(rootView, id);
      if (vBgAccount == null) {
        break missingId;
      }

      // Reached only with all eighteen views found; the root itself must be a ConstraintLayout for
      // the cast to succeed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clFirstPrivacyPolicyDialog,
          etAccount, etPassword, flRegister, ivLeft, ivLoginAvatar, ivProtocol, spCode,
          tvDialogAgree, tvDialogContent, tvDialogDoNotAgree, tvDialogTitle, tvLogin, tvProtocol,
          tvToRegister, tvWelcome, vBg, vBgAccount);
    }
    // Reached only through a break. If, say, tv_login is absent, id still holds R.id.tv_login, and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
