/*
 * Gives typed access to the 20 id-bearing views of the layout_history_order_info_take_out layout,
 * whose root is a LinearLayoutCompat. These are seven DescTextView rows, a ConstraintLayout and a
 * LinearLayoutCompat container, one TextView, eight AppCompatTextViews and two plain Views.
 * inflate builds the tree and passes its root to bind. bind looks up each id in field order,
 * aborts at the first one missing with a NullPointerException naming it, and otherwise calls the
 * private constructor, so every field of a returned binding is non-null.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.core.weidget.view.DescTextView;
import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutHistoryOrderInfoTakeOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound as a ConstraintLayout, so the element with id cl_rider_info must be that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clRiderInfo;

  /**
   * First of seven DescTextView fields. A layout change that swaps any of them for another view
   * type breaks bind at that assignment.
   */
  @NonNull
  public final DescTextView dtvDeliveryTime;

  @NonNull
  public final DescTextView dtvOrderTime;

  @NonNull
  public final DescTextView dtvPayNumber;

  @NonNull
  public final DescTextView dtvPayTime;

  @NonNull
  public final DescTextView dtvPayWay;

  @NonNull
  public final DescTextView dtvRefundPayNumber;

  @NonNull
  public final DescTextView dtvRefundType;

  /**
   * Looked up independently of tvContactCustomerService, so both ids must exist in the layout even
   * if one view sits inside the other.
   */
  @NonNull
  public final LinearLayoutCompat llContactCustomerService;

  /**
   * Typed as plain TextView, unlike the other text fields. AppCompatTextView extends TextView, so
   * an element of either type with this id passes the assignment.
   */
  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final AppCompatTextView tvDistance;

  /**
   * The id tv_remark is also bound by LayoutHistoryOrderInfoBinding. Each binding searches only
   * beneath its own root, so the two do not pick up each other's view.
   */
  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvShipperName;

  @NonNull
  public final AppCompatTextView tvShipperPhone;

  @NonNull
  public final AppCompatTextView tvShipperTag;

  @NonNull
  public final AppCompatTextView tvTitleShipperInformation;

  @NonNull
  public final AppCompatTextView tvUserAddress;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final View vLineDistance;

  @NonNull
  public final View vLineRemark;

  /**
   * Private and reached only from bind after all 20 lookups succeed. The parameter order must
   * match the argument list in bind when views are added or removed.
   */
  private LayoutHistoryOrderInfoTakeOutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRiderInfo, @NonNull DescTextView dtvDeliveryTime,
      @NonNull DescTextView dtvOrderTime, @NonNull DescTextView dtvPayNumber,
      @NonNull DescTextView dtvPayTime, @NonNull DescTextView dtvPayWay,
      @NonNull DescTextView dtvRefundPayNumber, @NonNull DescTextView dtvRefundType,
      @NonNull LinearLayoutCompat llContactCustomerService,
      @NonNull TextView tvContactCustomerService, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvShipperName,
      @NonNull AppCompatTextView tvShipperPhone, @NonNull AppCompatTextView tvShipperTag,
      @NonNull AppCompatTextView tvTitleShipperInformation, @NonNull AppCompatTextView tvUserAddress,
      @NonNull AppCompatTextView tvUserInfo, @NonNull View vLineDistance,
      @NonNull View vLineRemark) {
    this.rootView = rootView;
    this.clRiderInfo = clRiderInfo;
    this.dtvDeliveryTime = dtvDeliveryTime;
    this.dtvOrderTime = dtvOrderTime;
    this.dtvPayNumber = dtvPayNumber;
    this.dtvPayTime = dtvPayTime;
    this.dtvPayWay = dtvPayWay;
    this.dtvRefundPayNumber = dtvRefundPayNumber;
    this.dtvRefundType = dtvRefundType;
    this.llContactCustomerService = llContactCustomerService;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvDistance = tvDistance;
    this.tvRemark = tvRemark;
    this.tvShipperName = tvShipperName;
    this.tvShipperPhone = tvShipperPhone;
    this.tvShipperTag = tvShipperTag;
    this.tvTitleShipperInformation = tvTitleShipperInformation;
    this.tvUserAddress = tvUserAddress;
    this.tvUserInfo = tvUserInfo;
    this.vLineDistance = vLineDistance;
    this.vLineRemark = vLineRemark;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no container to supply LayoutParams for its layout_ attributes.
   */
  @NonNull
  public static LayoutHistoryOrderInfoTakeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryOrderInfoTakeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent. bind
    // needs that root to search and cast.
    View root = inflater.inflate(R.layout.layout_history_order_info_take_out, parent, false);
    // Attaching is done separately here, so attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. Example: with cl_rider_info present but
   * dtv_delivery_time absent, the second check breaks with id equal to R.id.dtv_delivery_time, and
   * the remaining 18 ids are never searched.
   */
  @NonNull
  public static LayoutHistoryOrderInfoTakeOutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps to the error path after the block, while success returns from inside it, so
    // the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.cl_rider_info;
      ConstraintLayout clRiderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRiderInfo == null) {
        break missingId;
      }

      id = R.id.dtv_delivery_time;
      DescTextView dtvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (dtvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.dtv_order_time;
      DescTextView dtvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (dtvOrderTime == null) {
        break missingId;
      }

      id = R.id.dtv_pay_number;
      DescTextView dtvPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dtvPayNumber == null) {
        break missingId;
      }

      id = R.id.dtv_pay_time;
      DescTextView dtvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (dtvPayTime == null) {
        break missingId;
      }

      id = R.id.dtv_pay_way;
      DescTextView dtvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (dtvPayWay == null) {
        break missingId;
      }

      id = R.id.dtv_refund_pay_number;
      DescTextView dtvRefundPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dtvRefundPayNumber == null) {
        break missingId;
      }

      id = R.id.dtv_refund_type;
      DescTextView dtvRefundType = ViewBindings.findChildViewById(rootView, id);
      if (dtvRefundType == null) {
        break missingId;
      }

      id = R.id.ll_contact_customer_service;
      LinearLayoutCompat llContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_shipper_name;
      AppCompatTextView tvShipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperName == null) {
        break missingId;
      }

      id = R.id.tv_shipper_phone;
      AppCompatTextView tvShipperPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperPhone == null) {
        break missingId;
      }

      id = R.id.tv_shipper_tag;
      AppCompatTextView tvShipperTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperTag == null) {
        break missingId;
      }

      id = R.id.tv_title_shipper_information;
      AppCompatTextView tvTitleShipperInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShipperInformation == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      AppCompatTextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.v_line_distance;
      View vLineDistance = ViewBindings.findChildViewById(rootView, id);
      if (vLineDistance == null) {
        break missingId;
      }

      id = R.id.v_line_remark;
      // Last lookup; passing this check means all 20 views exist under rootView.
      View vLineRemark = ViewBindings.findChildViewById(rootView, id);
      if (vLineRemark == null) {
        break missingId;
      }

      // Runs only after every check has passed. The cast to LinearLayoutCompat is the last way
      // this method can fail.
      return new LayoutHistoryOrderInfoTakeOutBinding((LinearLayoutCompat) rootView, clRiderInfo,
          dtvDeliveryTime, dtvOrderTime, dtvPayNumber, dtvPayTime, dtvPayWay, dtvRefundPayNumber,
          dtvRefundType, llContactCustomerService, tvContactCustomerService, tvDistance, tvRemark,
          tvShipperName, tvShipperPhone, tvShipperTag, tvTitleShipperInformation, tvUserAddress,
          tvUserInfo, vLineDistance, vLineRemark);
    }
    // Turns the id kept from the failed check into its resource name, so the exception message
    // identifies the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
