/*
 * Binds the item_my_applet_member_plan layout, a LinearLayoutCompat root with three TextViews, to
 * typed fields. inflate produces the tree and calls bind. bind looks up tv_original_price,
 * tv_plan_desc and tv_plan_title in that order and wraps them together with the root. The first id
 * that cannot be found stops the lookups and is named in a NullPointerException.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemMyAppletMemberPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanTitle;

  private ItemMyAppletMemberPlanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPlanDesc,
      @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAppletMemberPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAppletMemberPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent contributes only layout params; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_my_applet_member_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAppletMemberPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can name it; with
      // tv_original_price present and tv_plan_desc absent, the message names tv_plan_desc and
      // tv_plan_title is never looked up.
      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException.
      return new ItemMyAppletMemberPlanBinding((LinearLayoutCompat) rootView, tvOriginalPrice,
          tvPlanDesc, tvPlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
