/*
 * Binds the layout_data_center_center layout to typed fields, so callers reach its bar chart, list
 * and text views without their own id lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind resolves each
 * required id under the root in a fixed order. Only when every lookup succeeds does the private
 * constructor store the views; otherwise bind throws, naming the first id it could not find. All
 * view fields are final and set once, so a binding always reflects the views found at bind time.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * Holds one reference per bound id plus the root. If any of these views is absent from the
 * hierarchy, bind throws instead of building a partly filled binding.
 */
public final class LayoutDataCenterCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type fixes it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this chart, so its data and styling are left to the caller.
   */
  @NonNull
  public final BarChart chart;

  /**
   * groupTitle and titleGroup are separate ids, each looked up and stored on its own. The same
   * holds for ivNext and nextIv, nextTv and tvNext, noDataTv and tvNoData, and titleTv and
   * tvTitle, so a caller changing one member of a pair leaves the other untouched.
   */
  @NonNull
  public final Group groupTitle;

  @NonNull
  public final Group groupType;

  /**
   * A ConstraintLayout Guideline is a positioning helper for other views, so callers reach it here
   * only to read or move that position.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final AppCompatTextView noDataTv;

  /**
   * The binding attaches no adapter or layout manager to this list, so the caller must set them
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView rvSpec;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoshoku;

  @NonNull
  public final TextView tvDoshokuOfBusiness;

  @NonNull
  public final TextView tvDoshokuOfNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvShowOrderNum;

  @NonNull
  public final TextView tvShowTurnover;

  @NonNull
  public final TextView tvSumOfBusiness;

  @NonNull
  public final TextView tvTakeAway;

  @NonNull
  public final TextView tvTakeAwayDelivery;

  @NonNull
  public final TextView tvTakeAwayDeliveryOfBusiness;

  @NonNull
  public final TextView tvTakeAwayDeliveryOfNum;

  @NonNull
  public final TextView tvTakeAwayOfBusiness;

  @NonNull
  public final TextView tvTakeAwayOfNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view under this id satisfies bind; the same is true of viewLine.
   */
  @NonNull
  public final View v;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every view has been found; each argument maps
   * one to one onto the field of the same name.
   */
  private LayoutDataCenterCenterBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
      @NonNull Group groupTitle, @NonNull Group groupType, @NonNull Guideline guideline,
      @NonNull ImageView ivNext, @NonNull ImageView nextIv, @NonNull TextView nextTv,
      @NonNull AppCompatTextView noDataTv, @NonNull RecyclerView rvSpec, @NonNull Group titleGroup,
      @NonNull TextView titleTv, @NonNull TextView tvDate, @NonNull TextView tvDoshoku,
      @NonNull TextView tvDoshokuOfBusiness, @NonNull TextView tvDoshokuOfNum,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNext, @NonNull AppCompatTextView tvNoData,
      @NonNull TextView tvOrderNum, @NonNull TextView tvShowOrderNum,
      @NonNull TextView tvShowTurnover, @NonNull TextView tvSumOfBusiness,
      @NonNull TextView tvTakeAway, @NonNull TextView tvTakeAwayDelivery,
      @NonNull TextView tvTakeAwayDeliveryOfBusiness, @NonNull TextView tvTakeAwayDeliveryOfNum,
      @NonNull TextView tvTakeAwayOfBusiness, @NonNull TextView tvTakeAwayOfNum,
      @NonNull TextView tvTitle, @NonNull View v, @NonNull View viewLine) {
    this.rootView = rootView;
    this.chart = chart;
    this.groupTitle = groupTitle;
    this.groupType = groupType;
    this.guideline = guideline;
    this.ivNext = ivNext;
    this.nextIv = nextIv;
    this.nextTv = nextTv;
    this.noDataTv = noDataTv;
    this.rvSpec = rvSpec;
    this.titleGroup = titleGroup;
    this.titleTv = titleTv;
    this.tvDate = tvDate;
    this.tvDoshoku = tvDoshoku;
    this.tvDoshokuOfBusiness = tvDoshokuOfBusiness;
    this.tvDoshokuOfNum = tvDoshokuOfNum;
    this.tvGoodsName = tvGoodsName;
    this.tvNext = tvNext;
    this.tvNoData = tvNoData;
    this.tvOrderNum = tvOrderNum;
    this.tvShowOrderNum = tvShowOrderNum;
    this.tvShowTurnover = tvShowTurnover;
    this.tvSumOfBusiness = tvSumOfBusiness;
    this.tvTakeAway = tvTakeAway;
    this.tvTakeAwayDelivery = tvTakeAwayDelivery;
    this.tvTakeAwayDeliveryOfBusiness = tvTakeAwayDeliveryOfBusiness;
    this.tvTakeAwayDeliveryOfNum = tvTakeAwayDeliveryOfNum;
    this.tvTakeAwayOfBusiness = tvTakeAwayOfBusiness;
    this.tvTakeAwayOfNum = tvTakeAwayOfNum;
    this.tvTitle = tvTitle;
    this.v = v;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same root object that was passed to bind, now typed as ConstraintLayout because
   * bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is detached, and the layout_ attributes on the layout's root
   * element are not turned into layout params. Use the three-argument form when a parent exists.
   */
  @NonNull
  public static LayoutDataCenterCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so that it can build layout params, but false is always passed
   * there, so the inflater hands back the layout root and not the parent. Attaching is then done
   * by addView. Passing attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static LayoutDataCenterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_data_center_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast in the return statement throws
   * ClassCastException after every lookup has succeeded. This method never returns null; it either
   * returns a complete binding or throws.
   */
  @NonNull
  public static LayoutDataCenterCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes the id into id before looking it up. When a lookup returns null, the break
    // therefore leaves id holding exactly the missing view's id for the message built after the
    // block.
    missingId: {
      id = R.id.chart;
      // findChildViewById searches the views under rootView for the id. The generic result is cast
      // to the declared local type, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.group_title;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.group_type;
      Group groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      AppCompatTextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.rv_spec;
      RecyclerView rvSpec = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.title_group;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. For example, if both tv_date and
      // tv_title are missing, tv_date is checked first, so it is the one named.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doshoku;
      TextView tvDoshoku = ViewBindings.findChildViewById(rootView, id);
      if (tvDoshoku == null) {
        break missingId;
      }

      id = R.id.tv_doshoku_of_business;
      TextView tvDoshokuOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvDoshokuOfBusiness == null) {
        break missingId;
      }

      id = R.id.tv_doshoku_of_num;
      TextView tvDoshokuOfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDoshokuOfNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_show_order_num;
      TextView tvShowOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_show_turnover;
      TextView tvShowTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTurnover == null) {
        break missingId;
      }

      id = R.id.tv_sum_of_business;
      TextView tvSumOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvSumOfBusiness == null) {
        break missingId;
      }

      id = R.id.tv_take_away;
      TextView tvTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAway == null) {
        break missingId;
      }

      id = R.id.tv_take_away_delivery;
      TextView tvTakeAwayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAwayDelivery == null) {
        break missingId;
      }

      id = R.id.tv_take_away_delivery_of_business;
      TextView tvTakeAwayDeliveryOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAwayDeliveryOfBusiness == null) {
        break missingId;
      }

      id = R.id.tv_take_away_delivery_of_num;
      TextView tvTakeAwayDeliveryOfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAwayDeliveryOfNum == null) {
        break missingId;
      }

      id = R.id.tv_take_away_of_business;
      TextView tvTakeAwayOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAwayOfBusiness == null) {
        break missingId;
      }

      id = R.id.tv_take_away_of_num;
      TextView tvTakeAwayOfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAwayOfNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v;
      // This view is typed as plain View, so no cast can fail here; only its absence stops bind.
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The root cast happens here,
      // last.
      return new LayoutDataCenterCenterBinding((ConstraintLayout) rootView, chart, groupTitle,
          groupType, guideline, ivNext, nextIv, nextTv, noDataTv, rvSpec, titleGroup, titleTv,
          tvDate, tvDoshoku, tvDoshokuOfBusiness, tvDoshokuOfNum, tvGoodsName, tvNext, tvNoData,
          tvOrderNum, tvShowOrderNum, tvShowTurnover, tvSumOfBusiness, tvTakeAway,
          tvTakeAwayDelivery, tvTakeAwayDeliveryOfBusiness, tvTakeAwayDeliveryOfNum,
          tvTakeAwayOfBusiness, tvTakeAwayOfNum, tvTitle, v, viewLine);
    }
    // Reached only through a break. getResourceName turns the int id into its full package:id/name
    // form, so a missing tv_date gives a message ending in ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, not a null return. The message names a single id even
    // when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
