/*
 * Fills a ViewGroup supplied by the caller with the core_weidget_top_navigation_view layout and
 * binds its children. The single inflate here requires a parent, inflates the layout straight into
 * it, and then binds the parent itself. As a result, getRoot returns the caller's ViewGroup rather
 * than a new view. bind checks five children by id in order and throws, naming the first one that
 * is absent.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.mercer.core.R;

public final class CoreWeidgetTopNavigationViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind receives, stored without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View v;

  private CoreWeidgetTopNavigationViewBinding(@NonNull View rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tvCenter, @NonNull TextView tvRight,
      @NonNull View v) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
    this.v = v;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreWeidgetTopNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check gives a named NullPointerException before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, because parent is non-null.
    // That is why parent, not the returned view, is bound next.
    inflater.inflate(R.layout.core_weidget_top_navigation_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CoreWeidgetTopNavigationViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // If iv_right and v are both missing, id still holds iv_right's id at the break, so only
    // iv_right is reported.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // rootView is stored as given, so any View that has the five children binds with no type
      // check.
      return new CoreWeidgetTopNavigationViewBinding(rootView, ivLeft, ivRight, tvCenter, tvRight,
          v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
