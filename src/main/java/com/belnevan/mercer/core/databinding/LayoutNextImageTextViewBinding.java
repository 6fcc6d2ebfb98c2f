/*
 * Binds the layout_next_image_text_view layout: a LinearLayout root holding an avatar image, two
 * text views and a trailing image view, each found by id. inflate creates the views and defers to
 * bind. bind either returns a binding with every child present or throws naming the first id it
 * could not find.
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

import com.belnevan.ihk.core.weidget.view.RadiusImageView;
import com.belnevan.mercer.core.R;

public final class LayoutNextImageTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView avatarIv;

  @NonNull
  public final AppCompatTextView fieldTv;

  @NonNull
  public final AppCompatTextView illustrateTv;

  @NonNull
  public final AppCompatImageView nextIv;

  /**
   * Holds the same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LayoutNextImageTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView avatarIv, @NonNull AppCompatTextView fieldTv,
      @NonNull AppCompatTextView illustrateTv, @NonNull AppCompatImageView nextIv,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.fieldTv = fieldTv;
    this.illustrateTv = illustrateTv;
    this.nextIv = nextIv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNextImageTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNextImageTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below, so the returned
    // root is always the inflated view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_next_image_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextImageTextViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in a fixed order: avatar_iv, field_tv, illustrate_tv, next_iv. For
    // example, if avatar_iv exists but field_tv does not, id still holds R.id.field_tv when the
    // break leaves the block, so the message names that resource and the later ids are never
    // searched.
    missingId: {
      id = R.id.avatar_iv;
      RadiusImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.field_tv;
      AppCompatTextView fieldTv = ViewBindings.findChildViewById(rootView, id);
      if (fieldTv == null) {
        break missingId;
      }

      id = R.id.illustrate_tv;
      AppCompatTextView illustrateTv = ViewBindings.findChildViewById(rootView, id);
      if (illustrateTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      AppCompatImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      // No lookup is made for rootLayout; the root itself is cast, so a root of another class
      // throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutNextImageTextViewBinding((LinearLayout) rootView, avatarIv, fieldTv,
              illustrateTv, nextIv, rootLayout);
    }
    // Reached only through a break, so id is the first missing child's id, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
