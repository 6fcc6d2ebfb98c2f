/*
 * Binds the four TextViews of the dialog_permission_info layout, which sit under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks the views up by id in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find.
 */
package com.belnevan.ihk.ihkbusiness.machine.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.common.R;

public final class DialogPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogAgree;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogDoNotAgree;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Reached only from bind, after each view has been checked for null.
   */
  private DialogPermissionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogAgree, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogDoNotAgree, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvDialogAgree = tvDialogAgree;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogDoNotAgree = tvDialogDoNotAgree;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached to a parent nor given
    // layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root even when a parent is
    // given. Attaching happens separately just below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in this order: agree, content, do-not-agree, title. If tv_dialog_content and
    // tv_dialog_title are both missing, id still holds tv_dialog_content when the block is left.
    missingId: {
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

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new DialogPermissionInfoBinding((ConstraintLayout) rootView, tvDialogAgree,
          tvDialogContent, tvDialogDoNotAgree, tvDialogTitle);
    }
    // Converts the int id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
