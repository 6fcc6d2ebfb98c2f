/*
 * Binds the history order layout to twenty typed fields. These include two app-defined views, a
 * ConstraintLayout Barrier and a ViewStub. inflate builds the tree from
 * R.layout.activity_history_order, can attach it to a parent, and passes the root to bind. bind
 * looks up each view in a fixed order and wraps the included top bar in IncludeTopBarSmallBinding.
 * It either returns a binding with every field set or throws naming the first missing ID. The
 * ViewStub is looked up like any other child, so bind has to run while the stub is still in the
 * tree.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.HistoryOrderBarCodeView;
import com.belnevan.ihk.ihkbusiness.machine.view.HistoryOrderInvoiceSwitch;

public final class ActivityHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * App-defined view class. bind casts the lookup result to HistoryOrderBarCodeView, so the layout
   * must use this class or a subclass for this ID.
   */
  @NonNull
  public final HistoryOrderBarCodeView barCodeViewCenter;

  /**
   * A Barrier draws nothing. It places itself at an edge of the views it references, and other
   * views can be constrained to it.
   */
  @NonNull
  public final Barrier barrierBottomButton;

  @NonNull
  public final ConstraintLayout clFeeInfo;

  @NonNull
  public final ConstraintLayout clGoodsTableHeader;

  @NonNull
  public final FrameLayout flOrderFeeDetails;

  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  /**
   * App-defined view class, bound by ID and cast in bind the same way as the bar code view.
   */
  @NonNull
  public final HistoryOrderInvoiceSwitch invoiceSwitchCenter;

  @NonNull
  public final NestedScrollView nsvOrderInfo;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHeaderAmount;

  @NonNull
  public final TextView tvHeaderAmountUnit;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderQuantity;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderTips;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintInvoice;

  @NonNull
  public final TextView tvRefundDelivery;

  /**
   * Holds the stub, not its content. When the stub is inflated it removes itself from the tree,
   * and the inflated view is returned by that inflate call, so the content has to be reached
   * through that return value.
   */
  @NonNull
  public final ViewStub vsOrderInfo;

  /**
   * Private, so only bind builds instances, and it does so only once all twenty lookups are
   * non-null.
   */
  private ActivityHistoryOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HistoryOrderBarCodeView barCodeViewCenter, @NonNull Barrier barrierBottomButton,
      @NonNull ConstraintLayout clFeeInfo, @NonNull ConstraintLayout clGoodsTableHeader,
      @NonNull FrameLayout flOrderFeeDetails, @NonNull IncludeTopBarSmallBinding incTopBar,
      @NonNull HistoryOrderInvoiceSwitch invoiceSwitchCenter, @NonNull NestedScrollView nsvOrderInfo,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvBack, @NonNull TextView tvHeaderAmount,
      @NonNull TextView tvHeaderAmountUnit, @NonNull TextView tvHeaderName,
      @NonNull TextView tvHeaderQuantity, @NonNull AppCompatTextView tvOrderNo,
      @NonNull AppCompatTextView tvOrderTips, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintInvoice, @NonNull TextView tvRefundDelivery,
      @NonNull ViewStub vsOrderInfo) {
    this.rootView = rootView;
    this.barCodeViewCenter = barCodeViewCenter;
    this.barrierBottomButton = barrierBottomButton;
    this.clFeeInfo = clFeeInfo;
    this.clGoodsTableHeader = clGoodsTableHeader;
    this.flOrderFeeDetails = flOrderFeeDetails;
    this.incTopBar = incTopBar;
    this.invoiceSwitchCenter = invoiceSwitchCenter;
    this.nsvOrderInfo = nsvOrderInfo;
    this.rvGoods = rvGoods;
    this.tvBack = tvBack;
    this.tvHeaderAmount = tvHeaderAmount;
    this.tvHeaderAmountUnit = tvHeaderAmountUnit;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderQuantity = tvHeaderQuantity;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTips = tvOrderTips;
    this.tvPrint = tvPrint;
    this.tvPrintInvoice = tvPrintInvoice;
    this.tvRefundDelivery = tvRefundDelivery;
    this.vsOrderInfo = vsOrderInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view. Attaching, when asked for, is done
    // by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the view that was missing.
    int id;
    // Labeled block acting as one failure exit: a null lookup breaks to the exception, and only a
    // run in which all lookups succeed returns.
    missingId: {
      id = R.id.bar_code_view_center;
      // findChildViewById returns null when nothing under rootView has this ID, and its result is
      // cast to the declared type.
      HistoryOrderBarCodeView barCodeViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (barCodeViewCenter == null) {
        break missingId;
      }

      id = R.id.barrier_bottom_button;
      Barrier barrierBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomButton == null) {
        break missingId;
      }

      id = R.id.cl_fee_info;
      ConstraintLayout clFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFeeInfo == null) {
        break missingId;
      }

      id = R.id.cl_goods_table_header;
      ConstraintLayout clGoodsTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsTableHeader == null) {
        break missingId;
      }

      id = R.id.fl_order_fee_details;
      FrameLayout flOrderFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (flOrderFeeDetails == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      // The include is found as a plain View and then wrapped by IncludeTopBarSmallBinding.bind.
      // The wrapper is what the field keeps.
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.invoice_switch_center;
      HistoryOrderInvoiceSwitch invoiceSwitchCenter = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSwitchCenter == null) {
        break missingId;
      }

      id = R.id.nsv_order_info;
      NestedScrollView nsvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvOrderInfo == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_header_amount;
      TextView tvHeaderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAmount == null) {
        break missingId;
      }

      id = R.id.tv_header_amount_unit;
      TextView tvHeaderAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_header_quantity;
      TextView tvHeaderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderQuantity == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_tips;
      AppCompatTextView tvOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTips == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_print_invoice;
      TextView tvPrintInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintInvoice == null) {
        break missingId;
      }

      id = R.id.tv_refund_delivery;
      TextView tvRefundDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDelivery == null) {
        break missingId;
      }

      id = R.id.vs_order_info;
      // Once a ViewStub is inflated it is no longer in its parent. If this tree's stub was
      // inflated before bind ran, this lookup returns null and bind throws for vs_order_info.
      ViewStub vsOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (vsOrderInfo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast assumes the layout's top element
      // is a ConstraintLayout.
      return new ActivityHistoryOrderBinding((ConstraintLayout) rootView, barCodeViewCenter,
          barrierBottomButton, clFeeInfo, clGoodsTableHeader, flOrderFeeDetails, binding_incTopBar,
          invoiceSwitchCenter, nsvOrderInfo, rvGoods, tvBack, tvHeaderAmount, tvHeaderAmountUnit,
          tvHeaderName, tvHeaderQuantity, tvOrderNo, tvOrderTips, tvPrint, tvPrintInvoice,
          tvRefundDelivery, vsOrderInfo);
    }
    // Lookups stop at the first failure. For example, if rv_goods is absent, later views such as
    // tv_back are never searched, and the message names a resource of the form
    // package:id/rv_goods.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
