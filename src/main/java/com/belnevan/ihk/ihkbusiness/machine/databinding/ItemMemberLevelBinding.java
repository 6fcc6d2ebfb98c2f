/*
 * Wraps the item_member_level layout, whose root is itself a single TextView, in a binding that
 * exposes that view through getRoot.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class ItemMemberLevelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemMemberLevelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is done separately
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_member_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLevelBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here with a NullPointerException named
    // rootView; otherwise null would pass through the cast and be stored. No child lookups are
    // needed, because the root is the only view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMemberLevelBinding((TextView) rootView);
  }
}
