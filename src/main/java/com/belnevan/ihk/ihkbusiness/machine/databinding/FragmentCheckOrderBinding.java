/*
 * Holds typed references to the views of the fragment_check_order layout, so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or by calling bind on a view tree that already exists. bind looks up
 * ten child views by id in a fixed order and builds the object only when every one is found;
 * otherwise it throws. After construction the fields never change.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCheckOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group is not a container holding children. It applies visibility and elevation
   * changes to all the views it references at once.
   */
  @NonNull
  public final Group groupSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llTableHeader;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A third-party refresh container. This class only holds the reference and sets no behaviour on
   * it.
   */
  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView tvBackNotRecord;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every field was
   * found and none is null.
   */
  private FragmentCheckOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayoutCompat llTableHeader,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlContent,
      @NonNull TextView tvBackNotRecord, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvSearch, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.groupSearch = groupSearch;
    this.ivSearch = ivSearch;
    this.llTableHeader = llTableHeader;
    this.rvList = rvList;
    this.srlContent = srlContent;
    this.tvBackNotRecord = tvBackNotRecord;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The returned root therefore
    // gets no layout params from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params, and attaching is done
    // by hand below. This way bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_check_order, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id still names the view that failed. For
    // example, if iv_search and tv_title are both absent, the message names only iv_search,
    // because it is checked first.
    missingId: {
      id = R.id.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_table_header;
      LinearLayoutCompat llTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_back_not_record;
      TextView tvBackNotRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBackNotRecord == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentCheckOrderBinding((ConstraintLayout) rootView, groupSearch, ivSearch,
          llTableHeader, rvList, srlContent, tvBackNotRecord, tvNoData, tvSearch, tvTitle, vLine);
    }
    // Turns the numeric id into its resource name, so the message reads "Missing required view
    // with ID: …:id/rv_list" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
