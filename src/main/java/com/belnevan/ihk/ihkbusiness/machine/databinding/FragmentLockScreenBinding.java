/*
 * Binds the lock-screen fragment layout: a ConstraintLayout holding a password field with its
 * action icon and container, an avatar, a TextClock and three text views. inflate builds
 * R.layout.fragment_lock_screen and always funnels into bind. bind resolves eight IDs in a fixed
 * order and only then constructs the instance. Callers therefore get either a binding whose eight
 * view fields are all set, or a NullPointerException naming the first missing ID; no partial
 * binding escapes.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentLockScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * ShapeableImageView comes from the Material Components library. The layout must use that class
   * or a subclass under this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivLockScreenAvatar;

  @NonNull
  public final AppCompatImageView ivPasswordAction;

  @NonNull
  public final LinearLayoutCompat llPassword;

  /**
   * TextClock is the platform widget that formats the current time itself; the binding only holds
   * the reference.
   */
  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final AppCompatTextView tvLockScreenUser;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvResetLockScreenPassword;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPassword, @NonNull ShapeableImageView ivLockScreenAvatar,
      @NonNull AppCompatImageView ivPasswordAction, @NonNull LinearLayoutCompat llPassword,
      @NonNull TextClock tcTime, @NonNull AppCompatTextView tvLockScreenUser,
      @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvResetLockScreenPassword) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivLockScreenAvatar = ivLockScreenAvatar;
    this.ivPasswordAction = ivPasswordAction;
    this.llPassword = llPassword;
    this.tcTime = tcTime;
    this.tvLockScreenUser = tvLockScreenUser;
    this.tvLogout = tvLogout;
    this.tvResetLockScreenPassword = tvResetLockScreenPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than parent, which is what bind needs as rootView.
    View root = inflater.inflate(R.layout.fragment_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_password;
      // Eight checks run in the order et_password, iv_lock_screen_avatar, iv_password_action,
      // ll_password, tc_time, tv_lock_screen_user, tv_logout, tv_reset_lock_screen_password.
      // Adding a required view means adding a step here, a field and a constructor argument.
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen_avatar;
      ShapeableImageView ivLockScreenAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLockScreenAvatar == null) {
        break missingId;
      }

      id = R.id.iv_password_action;
      AppCompatImageView ivPasswordAction = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordAction == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayoutCompat llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.tv_lock_screen_user;
      AppCompatTextView tvLockScreenUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreenUser == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_reset_lock_screen_password;
      AppCompatTextView tvResetLockScreenPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetLockScreenPassword == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentLockScreenBinding((ConstraintLayout) rootView, etPassword,
          ivLockScreenAvatar, ivPasswordAction, llPassword, tcTime, tvLockScreenUser, tvLogout,
          tvResetLockScreenPassword);
    }
    // id is the ID of the first lookup that returned null, for example tc_time when only the clock
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
