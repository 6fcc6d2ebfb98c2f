/*
 * Binds the item_hardware_area layout, a LinearLayoutCompat root with one AppCompatTextView child
 * exposed as rootTextView. inflate inflates the layout detached, optionally attaches it to parent,
 * and calls bind, which looks the child up by id and constructs the binding.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemHardwareAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by the root_text_view id through a lookup under the root, and held separately from
   * rootView.
   */
  @NonNull
  public final AppCompatTextView rootTextView;

  private ItemHardwareAreaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView rootTextView) {
    this.rootView = rootView;
    this.rootTextView = rootTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHardwareAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHardwareAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hardware_area, parent, false);
    if (attachToParent) {
      // Adding requires a non-null parent even though the parameter is nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHardwareAreaBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Only one child is required, so leaving this block without returning means root_text_view was
    // not found.
    missingId: {
      id = R.id.root_text_view;
      AppCompatTextView rootTextView = ViewBindings.findChildViewById(rootView, id);
      if (rootTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ItemHardwareAreaBinding((LinearLayoutCompat) rootView, rootTextView);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
