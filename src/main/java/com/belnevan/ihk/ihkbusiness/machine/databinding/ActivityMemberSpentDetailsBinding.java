/*
 * Inflates the activity_member_spent_details layout and collects its views into final public
 * fields, among them a RecyclerView, a SmartRefreshLayout, a LinearLayoutCompat and several image
 * and text views. Either inflate overload passes the new root to bind. bind looks up each view by
 * id in a fixed order, wraps the included top bar in its own binding and builds the instance
 * through the private constructor. When a view is missing, bind throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMemberSpentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llTableHeader;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed with the SmartRefreshLayout library class; the layout must declare that class or a
   * subclass for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineTop;

  private ActivityMemberSpentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayoutCompat llTableHeader,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlContent,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvSearch, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View vLineTop) {
    this.rootView = rootView;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llTableHeader = llTableHeader;
    this.rvList = rvList;
    this.srlContent = srlContent;
    this.tvInfo = tvInfo;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSpentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSpentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind must search,
    // while parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_member_spent_details, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: children are searched below it, and it is cast to
   * ConstraintLayout only after all lookups succeed.
   */
  @NonNull
  public static ActivityMemberSpentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it names the failed view; if iv_search is
      // absent, id holds R.id.iv_search and the later views are never looked up.
      id = R.id.inc_top_bar;
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the remaining lookups.
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments must keep the constructor's order.
      return new ActivityMemberSpentDetailsBinding((ConstraintLayout) rootView, binding_incTopBar,
          ivBack, ivSearch, llTableHeader, rvList, srlContent, tvInfo, tvNoData, tvSearch, tvTitle,
          vLine, vLineTop);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
