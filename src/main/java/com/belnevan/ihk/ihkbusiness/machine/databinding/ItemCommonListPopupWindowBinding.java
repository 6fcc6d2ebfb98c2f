/*
 * Binds the item_common_list_popup_window layout, whose root is itself a single AppCompatTextView,
 * so getRoot and text1 return the same view. inflate inflates the layout unattached, optionally
 * adds it to parent, and passes it to bind, which only checks for null and casts.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemCommonListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text1;

  private ItemCommonListPopupWindowBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_list_popup_window, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonListPopupWindowBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only place bind fails early with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to search: text1 is the root itself, and a view of another type throws
    // ClassCastException.
    AppCompatTextView text1 = (AppCompatTextView) rootView;

    return new ItemCommonListPopupWindowBinding((AppCompatTextView) rootView, text1);
  }
}
