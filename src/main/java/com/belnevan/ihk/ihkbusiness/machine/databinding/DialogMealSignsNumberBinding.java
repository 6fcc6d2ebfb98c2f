/*
 * Binds the dialog_meal_signs_number layout, an editable field plus two text actions under a
 * LinearLayoutCompat root, to typed fields. Instances are built through inflate or bind, and bind
 * fails with the first missing id instead of returning a partial object.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class DialogMealSignsNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * An AppCompatEditText. The binding only holds it and does nothing with the text entered in it.
   */
  @NonNull
  public final AppCompatEditText etMealSignsNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogMealSignsNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etMealSignsNumber, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etMealSignsNumber = etMealSignsNumber;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMealSignsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealSignsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. When attachToParent is true, the method adds the root to
    // parent itself, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_meal_signs_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMealSignsNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null exits this block with id set to that lookup's id. The code
    // after the block turns it into the error.
    missingId: {
      id = R.id.et_meal_signs_number;
      AppCompatEditText etMealSignsNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMealSignsNumber == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a LinearLayoutCompat, or the
      // cast throws.
      return new DialogMealSignsNumberBinding((LinearLayoutCompat) rootView, etMealSignsNumber,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
