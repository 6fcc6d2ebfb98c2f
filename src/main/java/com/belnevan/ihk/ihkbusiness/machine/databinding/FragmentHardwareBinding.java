/*
 * Binds the hardware fragment layout: two RecyclerViews, a SmartRefreshLayout and a no-data
 * TextView under a LinearLayoutCompat root. inflate produces R.layout.fragment_hardware, and bind
 * checks the four IDs in sequence. bind returns a complete binding or throws a
 * NullPointerException that names the first absent ID.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHardwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvPrinter;

  /**
   * Refresh container from the SmartRefresh library. If a view of another class sits under this
   * ID, the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView tvNoData;

  private FragmentHardwareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvArea, @NonNull RecyclerView rvPrinter,
      @NonNull SmartRefreshLayout srlContent, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvArea = rvArea;
    this.rvPrinter = rvPrinter;
    this.srlContent = srlContent;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_hardware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardwareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_area;
      // Checks run in the order rv_area, rv_printer, srl_content, tv_no_data. A missing rv_printer
      // stops the method before the last two are looked up.
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rv_printer;
      RecyclerView rvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinter == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new FragmentHardwareBinding((LinearLayoutCompat) rootView, rvArea, rvPrinter,
          srlContent, tvNoData);
    }
    // The message is built from the resource entry name, so a missing tv_no_data gives one ending
    // in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
