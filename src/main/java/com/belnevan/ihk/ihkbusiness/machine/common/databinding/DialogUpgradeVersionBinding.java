/*
 * Binds the eleven child views of the dialog_upgrade_version layout under a ConstraintLayout root:
 * two ImageViews, two plain Views, a NestedScrollView and six TextViews. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all eleven ids in a fixed order and
 * throws with the resource name of the first one it cannot find. An instance is built only when
 * every lookup succeeds, so callers can use any field without a null check.
 */
package com.belnevan.ihk.ihkbusiness.machine.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.common.R;

public final class DialogUpgradeVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  /**
   * Despite the tv prefix this is a NestedScrollView, a scrolling container rather than a
   * TextView, so text cannot be set on it directly.
   */
  @NonNull
  public final NestedScrollView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView upgradeContentTv;

  /**
   * Takes the root plus the eleven child views, in the same order in which bind finds them. It is
   * private, so every instance comes through bind with all arguments already checked for null.
   */
  private DialogUpgradeVersionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivClose, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull NestedScrollView tvDesc, @NonNull TextView tvProgress, @NonNull TextView tvQuit,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate, @NonNull TextView tvVersionName,
      @NonNull TextView upgradeContentTv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersionName = tvVersionName;
    this.upgradeContentTv = upgradeContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is used for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is always this layout's root, even when a parent is
    // supplied for layout params.
    View root = inflater.inflate(R.layout.dialog_upgrade_version, parent, false);
    // With attachToParent true, a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order iv, iv_close, line_bottom, line_top, tv_desc, then the text views.
    // For example, if tv_desc and tv_update are both missing, the exception names tv_desc, since
    // it is checked first.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      NestedScrollView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.upgrade_content_tv;
      TextView upgradeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeContentTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogUpgradeVersionBinding((ConstraintLayout) rootView, iv, ivClose, lineBottom,
          lineTop, tvDesc, tvProgress, tvQuit, tvTitle, tvUpdate, tvVersionName, upgradeContentTv);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
