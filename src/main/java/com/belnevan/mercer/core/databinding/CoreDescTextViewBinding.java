/*
 * Wraps the core_desc_text_view layout: a LinearLayoutCompat root holding two image views, a text
 * view, an editable text field and a plain view. Callers either inflate the layout through one of
 * the two inflate overloads or pass an existing view to bind. Both paths end in bind, which looks
 * up all five children and builds the object only when every one is present. The fields are final
 * and set once in the private constructor, so a binding always refers to the views it was built
 * with.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.mercer.core.R;

public final class CoreDescTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final AppCompatImageView ivTipsIcon;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Unlike tvDesc, tvValue is typed as AppCompatEditText, an edit text widget rather than a plain
   * text view.
   */
  @NonNull
  public final AppCompatEditText tvValue;

  @NonNull
  public final View vLineBottom;

  private CoreDescTextViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivRightIcon, @NonNull AppCompatImageView ivTipsIcon,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatEditText tvValue,
      @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.ivTipsIcon = ivTipsIcon;
    this.tvDesc = tvDesc;
    this.tvValue = tvValue;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDescTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the view unattached, and the root's layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDescTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, and the view is added separately below.
    // When attachToParent is true, the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.core_desc_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDescTextViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Children are checked in field order. For example, if both tv_desc and tv_value are missing,
    // the break leaves id at tv_desc, so only that name is reported.
    missingId: {
      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_tips_icon;
      AppCompatImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatEditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new CoreDescTextViewBinding((LinearLayoutCompat) rootView, ivRightIcon, ivTipsIcon,
          tvDesc, tvValue, vLineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
