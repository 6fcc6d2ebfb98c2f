/*
 * Binds the bottom-tips dialog layout to typed view fields. Both inflate overloads inflate
 * detached, add the root to the parent when asked and then pass it to bind. bind looks up the
 * close icon, message and title in that order and builds the binding only once all three are
 * found. The first absent view ends the lookup with a NullPointerException that names its id.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.mercer.core.R;

/**
 * Binds R.layout.core_dialog_bottom_tips: a title, a message and a close icon.
 */
public final class CoreDialogBottomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view; the fields
   * are therefore never null.
   */
  private CoreDialogBottomTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent; the parent is
    // still passed so the root gets LayoutParams from it.
    View root = inflater.inflate(R.layout.core_dialog_bottom_tips, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogBottomTipsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so that the first missing view is named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoreDialogBottomTipsBinding((LinearLayout) rootView, ivClose, tvMessage, tvTitle);
    }
    // id still holds the lookup that failed: a layout lacking tv_title arrives here with
    // R.id.tv_title, and the message ends in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
