/*
 * Binds the line_e6e6e6 layout, whose single root view is also exposed as line, so both fields
 * point at one object. inflate builds the view and hands it to bind, the only caller of the
 * private constructor.
 */
package com.belnevan.mercer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnevan.mercer.core.R;

public final class LineE6e6e6Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  private LineE6e6e6Binding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineE6e6e6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineE6e6e6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the root by hand and so needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.line_e6e6e6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineE6e6e6Binding bind(@NonNull View rootView) {
    // bind rejects a null root up front with a NullPointerException whose message is rootView,
    // before any field is set.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View line = rootView;

    return new LineE6e6e6Binding((View) rootView, line);
  }
}
