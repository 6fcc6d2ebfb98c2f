/*
 * Turns the inflated confirm-dialog layout into one object that holds its root LinearLayout and
 * four text views, so callers use fields instead of searching the view tree. Both inflate
 * overloads end in bind. bind looks up each required id once, then either builds the binding or
 * throws with the first id it could not find. The private constructor is the only place the final
 * fields are set, so every binding holds all four views.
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

/**
 * Binds R.layout.core_dialog_confirm_information: title, content and the left and right
 * buttons.
 */
public final class CoreDialogConfirmInformationBinding implements ViewBinding {
  /**
   * This field is only exposed through getRoot, which returns it as a LinearLayout rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CoreDialogConfirmInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogConfirmInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogConfirmInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout_
    // attributes. Attaching by hand below keeps the returned root the layout's own view rather
    // than the parent, which bind requires.
    View root = inflater.inflate(R.layout.core_dialog_confirm_information, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogConfirmInformationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so that the first missing view is named in the exception.
    int id;
    // A null lookup breaks out of this labelled block to the throw below. The constructor is
    // reached only when all four views were found.
    missingId: {
      // The lookup order decides the message: with tv_content present and both tv_left and
      // tv_title missing, id still holds tv_left when the block is left.
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoreDialogConfirmInformationBinding((LinearLayout) rootView, tvContent, tvLeft,
          tvRight, tvTitle);
    }
    // getResourceName returns the full package:type/entry name of the id. That name is appended to
    // the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
