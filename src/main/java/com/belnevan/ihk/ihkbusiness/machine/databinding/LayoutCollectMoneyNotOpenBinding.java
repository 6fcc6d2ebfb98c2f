/*
 * Binds the layout_collect_money_not_open resource, whose root is a NestedScrollView, to typed
 * fields for two guidelines, a QR image view and two text views. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up all five children by id in a fixed order and
 * builds the binding through the private constructor. If any lookup fails, it throws a
 * NullPointerException naming the first missing id.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutCollectMoneyNotOpenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing, yet bind still requires them. A
   * layout that drops guide_end or guide_start fails to bind even though nothing visible changes.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final TextView tvOpenFlowDesc;

  @NonNull
  public final TextView tvOpenFlowTitle;

  private LayoutCollectMoneyNotOpenBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView ivQrCode, @NonNull TextView tvOpenFlowDesc,
      @NonNull TextView tvOpenFlowTitle) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.ivQrCode = ivQrCode;
    this.tvOpenFlowDesc = tvOpenFlowDesc;
    this.tvOpenFlowTitle = tvOpenFlowTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectMoneyNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectMoneyNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, the parent supplies LayoutParams but is attached only by the
    // addView below. attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.layout_collect_money_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectMoneyNotOpenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported below.
    int id;
    // Same pattern as the bill detail binding. Before each lookup id is set to the id being
    // searched, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_open_flow_desc;
      TextView tvOpenFlowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlowDesc == null) {
        break missingId;
      }

      id = R.id.tv_open_flow_title;
      TextView tvOpenFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlowTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Any other root type throws
      // ClassCastException here even when all five children were found.
      return new LayoutCollectMoneyNotOpenBinding((NestedScrollView) rootView, guideEnd, guideStart,
          ivQrCode, tvOpenFlowDesc, tvOpenFlowTitle);
    }
    // For example, if only tv_open_flow_title were missing, the first four lookups pass and the
    // message ends with that entry's package:id/tv_open_flow_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
