/*
 * Binds the item_table_area layout, a ConstraintLayout root containing one RedPointTextView from
 * the app's own view package. inflate builds the root detached, optionally adds it to parent, and
 * then calls bind. bind looks up the single child by ID and throws naming it if absent.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.RedPointTextView;

public final class ItemTableAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedPointTextView tableAreaTv;

  private ItemTableAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedPointTextView tableAreaTv) {
    this.rootView = rootView;
    this.tableAreaTv = tableAreaTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout parameters without attaching; addView
    // below attaches once, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_table_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableAreaBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's ID for the error message.
    int id;
    // With only one lookup, the block either returns a full binding or breaks with id still equal
    // to table_area_tv, which becomes the resource name in the message.
    missingId: {
      id = R.id.table_area_tv;
      RedPointTextView tableAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (tableAreaTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTableAreaBinding((ConstraintLayout) rootView, tableAreaTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
