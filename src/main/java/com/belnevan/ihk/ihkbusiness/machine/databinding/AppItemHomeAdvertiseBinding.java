/*
 * Binds the app_item_home_advertise layout, whose root is itself an AppCompatImageView, so bind
 * performs no child lookup. The single public field ivPicture and the private root are the same
 * object. inflate creates the view, optionally adds it to a parent, and passes it to bind.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class AppItemHomeAdvertiseBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivPicture;

  private AppItemHomeAdvertiseBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the image itself; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.app_item_home_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeAdvertiseBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as ivPicture; a root of another class throws ClassCastException here,
    // before the binding is built.
    AppCompatImageView ivPicture = (AppCompatImageView) rootView;

    return new AppItemHomeAdvertiseBinding((AppCompatImageView) rootView, ivPicture);
  }
}
