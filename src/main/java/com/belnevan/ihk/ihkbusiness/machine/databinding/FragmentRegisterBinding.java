/*
 * Holds typed references to the sixteen required child views of the register screen layout, whose
 * root is a NestedScrollView. The inflate overloads inflate the layout and forward the root to
 * bind. bind looks up each child by id in declaration order and passes them to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming it. The fields
 * use several view types, including edit fields, text views, linear layouts, an image view and one
 * plain View. The binding only holds these references; it sets no listeners or text.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Root of the layout; because it is a NestedScrollView, the whole form scrolls as one unit. bind
   * casts to this type, so a different root class throws.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etStoreName;

  @NonNull
  public final AppCompatEditText etSuperior;

  /**
   * Each edit field reference is only stored here; reading or validating its text is left to the
   * caller.
   */
  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final AppCompatImageView ivProtocolRegister;

  @NonNull
  public final LinearLayoutCompat llBindSuperior;

  @NonNull
  public final LinearLayoutCompat llCode;

  /**
   * Declared as plain TextView, so the view with this id may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final AppCompatTextView tvProtocolRegister;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final TextView tvSendVerificationCode;

  @NonNull
  public final TextView tvToLogin;

  /**
   * Typed as View, the widest choice, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vLineBindSuperior;

  /**
   * Private constructor; bind is the only caller and passes sixteen non-null children plus the
   * root.
   */
  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etStoreName, @NonNull AppCompatEditText etSuperior,
      @NonNull AppCompatEditText etUserName, @NonNull AppCompatEditText etVerificationCode,
      @NonNull AppCompatImageView ivProtocolRegister, @NonNull LinearLayoutCompat llBindSuperior,
      @NonNull LinearLayoutCompat llCode, @NonNull TextView tvBusinessType,
      @NonNull TextView tvCode, @NonNull AppCompatTextView tvProtocolRegister,
      @NonNull AppCompatTextView tvRegister, @NonNull TextView tvSendVerificationCode,
      @NonNull TextView tvToLogin, @NonNull View vLineBindSuperior) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etStoreName = etStoreName;
    this.etSuperior = etSuperior;
    this.etUserName = etUserName;
    this.etVerificationCode = etVerificationCode;
    this.ivProtocolRegister = ivProtocolRegister;
    this.llBindSuperior = llBindSuperior;
    this.llCode = llCode;
    this.tvBusinessType = tvBusinessType;
    this.tvCode = tvCode;
    this.tvProtocolRegister = tvProtocolRegister;
    this.tvRegister = tvRegister;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvToLogin = tvToLogin;
    this.vLineBindSuperior = vLineBindSuperior;
  }

  /**
   * Returns the root with its NestedScrollView type, the same object given to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params are applied.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater size the root for that container without
    // attaching it yet.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // A true attachToParent requires a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the sixteen ids from et_password to v_line_bind_superior and stops at the first one with
   * no matching child. Each found view is assigned to a typed local, so a view of an incompatible
   * class under a matching id throws on assignment, not as missing.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A return from inside this block is the only success path; any break drops to the error lines
    // after it. For example, if et_password and et_phone resolve but et_store_name does not, id
    // still holds et_store_name when the break runs. The exception then names et_store_name, and
    // the later ids are never checked.
    missingId: {
      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_store_name;
      AppCompatEditText etStoreName = ViewBindings.findChildViewById(rootView, id);
      if (etStoreName == null) {
        break missingId;
      }

      id = R.id.et_superior;
      AppCompatEditText etSuperior = ViewBindings.findChildViewById(rootView, id);
      if (etSuperior == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_protocol_register;
      AppCompatImageView ivProtocolRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolRegister == null) {
        break missingId;
      }

      id = R.id.ll_bind_superior;
      LinearLayoutCompat llBindSuperior = ViewBindings.findChildViewById(rootView, id);
      if (llBindSuperior == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayoutCompat llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      // The lookups switch from AppCompat types to plain TextView here, matching how the fields
      // are declared, not a change in how lookup works.
      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol_register;
      AppCompatTextView tvProtocolRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolRegister == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_send_verification_code;
      TextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      id = R.id.v_line_bind_superior;
      View vLineBindSuperior = ViewBindings.findChildViewById(rootView, id);
      if (vLineBindSuperior == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, so the binding is complete; the root cast is the last point
      // at which this method can fail.
      return new FragmentRegisterBinding((NestedScrollView) rootView, etPassword, etPhone,
          etStoreName, etSuperior, etUserName, etVerificationCode, ivProtocolRegister,
          llBindSuperior, llCode, tvBusinessType, tvCode, tvProtocolRegister, tvRegister,
          tvSendVerificationCode, tvToLogin, vLineBindSuperior);
    }
    // Converts the id of the first missing view into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, so a failure shows which view in the layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
