/*
 * Gives typed access to the area name and prefix texts of one country-code row. The row is
 * inflated or handed in, then bind finds both texts and builds the binding through its private
 * constructor; there is no other way to create one.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.mercer.core.R;

/**
 * Binds R.layout.core_item_phone_prefix, one row of the country code list.
 */
public final class CoreItemPhonePrefixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final AppCompatTextView tvAreaPrefix;

  private CoreItemPhonePrefixBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAreaName, @NonNull AppCompatTextView tvAreaPrefix) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
    this.tvAreaPrefix = tvAreaPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemPhonePrefixBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemPhonePrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lends the row its layout params without attaching it; with attachToParent
    // true and no parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.core_item_phone_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemPhonePrefixBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so that the first missing view is named in the exception.
    int id;
    // A null lookup breaks to the throw with id still set, so when both texts are missing the
    // message names tv_area_name, the one checked first.
    missingId: {
      id = R.id.tv_area_name;
      AppCompatTextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_area_prefix;
      AppCompatTextView tvAreaPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaPrefix == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoreItemPhonePrefixBinding((LinearLayout) rootView, tvAreaName, tvAreaPrefix);
    }
    // getResourceName resolves the id to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
