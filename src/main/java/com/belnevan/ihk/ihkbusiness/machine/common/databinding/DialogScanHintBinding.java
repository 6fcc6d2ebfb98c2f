/*
 * Binds the six child views of the dialog_scan_hint layout: three AppCompatTextViews, a
 * ConstraintLayout Group and two plain Views, all under a ConstraintLayout root. inflate builds
 * the layout and defers to bind. bind checks each id in order and returns an instance only when
 * every view is present; otherwise it throws with the name of the first missing id.
 */
package com.belnevan.ihk.ihkbusiness.machine.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.common.R;

public final class DialogScanHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the visibility
   * of every view it references, so one call can show or hide a set of views.
   */
  @NonNull
  public final Group confirmGroup;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final AppCompatTextView content;

  /**
   * contentLine and verticalLine are typed as plain View, so only View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View contentLine;

  @NonNull
  public final View verticalLine;

  private DialogScanHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull Group confirmGroup,
      @NonNull AppCompatTextView confirmTv, @NonNull AppCompatTextView content,
      @NonNull View contentLine, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmGroup = confirmGroup;
    this.confirmTv = confirmTv;
    this.content = content;
    this.contentLine = contentLine;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as this layout's root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_scan_hint, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // cancel_tv is checked first and vertical_line last. If confirm_group and content are both
    // absent, the exception names confirm_group, because it comes earlier.
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_group;
      Group confirmGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmGroup == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_line;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogScanHintBinding((ConstraintLayout) rootView, cancelTv, confirmGroup,
          confirmTv, content, contentLine, verticalLine);
    }
    // The resource name, not the raw int, is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
