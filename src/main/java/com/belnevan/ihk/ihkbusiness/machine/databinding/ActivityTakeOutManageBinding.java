/*
 * Gives typed, non-null access to the views of the take-out management layout, including a nested
 * binding for its included top bar. Both inflate overloads inflate
 * R.layout.activity_take_out_manage and pass the root to bind. bind finds seventeen required
 * children by id, wraps the include's view in IncludeTopBarSmallBinding, and passes the results to
 * the private constructor. No instance is built unless every lookup succeeds, and the first
 * missing id makes bind throw. Fields are final and set once, tying each binding to one view tree.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;
import com.belnevan.ihk.ihkbusiness.machine.view.TextCheckView;

public final class ActivityTakeOutManageBinding implements ViewBinding {
  /**
   * Private; reached through getRoot as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTakeawayDiscount;

  @NonNull
  public final Group groupTakeawayDiscount;

  /**
   * Holds a binding for the included layout rather than a view; it is built in bind from the view
   * found under R.id.inc_top_bar.
   */
  @NonNull
  public final IncludeTopBarSmallBinding incTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTakeawayDiscount;

  @NonNull
  public final AppCompatImageView ivTakeawayDiscountStatus;

  @NonNull
  public final Layer layerTakeawayDiscount;

  @NonNull
  public final LinearLayoutCompat llShippingSettings;

  @NonNull
  public final TextCheckView tcvAutoOrder;

  @NonNull
  public final TextCheckView tcvMerchantDelivery;

  @NonNull
  public final TextCheckView tcvRiderShipping;

  @NonNull
  public final TextCheckView tcvTakeOutFunction;

  @NonNull
  public final TextCheckView tcvTakeOutSelf;

  @NonNull
  public final TextView tvShippingSettings;

  @NonNull
  public final TextView tvTakeawayDiscount;

  @NonNull
  public final TextView tvTakeawayDiscountDesc;

  @NonNull
  public final TextView tvTakeawayDiscountTitle;

  /**
   * Called only from bind once every argument is known non-null. Five parameters are TextCheckView
   * and four are TextView, so the argument order in bind must match, or values land in the wrong
   * field without a compile error.
   */
  private ActivityTakeOutManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTakeawayDiscount, @NonNull Group groupTakeawayDiscount,
      @NonNull IncludeTopBarSmallBinding incTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTakeawayDiscount,
      @NonNull AppCompatImageView ivTakeawayDiscountStatus,
      @NonNull Layer layerTakeawayDiscount, @NonNull LinearLayoutCompat llShippingSettings,
      @NonNull TextCheckView tcvAutoOrder, @NonNull TextCheckView tcvMerchantDelivery,
      @NonNull TextCheckView tcvRiderShipping, @NonNull TextCheckView tcvTakeOutFunction,
      @NonNull TextCheckView tcvTakeOutSelf, @NonNull TextView tvShippingSettings,
      @NonNull TextView tvTakeawayDiscount, @NonNull TextView tvTakeawayDiscountDesc,
      @NonNull TextView tvTakeawayDiscountTitle) {
    this.rootView = rootView;
    this.clTakeawayDiscount = clTakeawayDiscount;
    this.groupTakeawayDiscount = groupTakeawayDiscount;
    this.incTopBar = incTopBar;
    this.ivBack = ivBack;
    this.ivTakeawayDiscount = ivTakeawayDiscount;
    this.ivTakeawayDiscountStatus = ivTakeawayDiscountStatus;
    this.layerTakeawayDiscount = layerTakeawayDiscount;
    this.llShippingSettings = llShippingSettings;
    this.tcvAutoOrder = tcvAutoOrder;
    this.tcvMerchantDelivery = tcvMerchantDelivery;
    this.tcvRiderShipping = tcvRiderShipping;
    this.tcvTakeOutFunction = tcvTakeOutFunction;
    this.tcvTakeOutSelf = tcvTakeOutSelf;
    this.tvShippingSettings = tvShippingSettings;
    this.tvTakeawayDiscount = tvTakeawayDiscount;
    this.tvTakeawayDiscountDesc = tvTakeawayDiscountDesc;
    this.tvTakeawayDiscountTitle = tvTakeawayDiscountTitle;
  }

  /**
   * Returns the same root view that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller attaches the returned root or sets it as content
   * itself.
   */
  @NonNull
  public static ActivityTakeOutManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeOutManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, and bind searches
    // the right tree; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_take_out_manage, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point, so a failure in bind leaves it attached.
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout. rootView must be a ConstraintLayout, or the final
   * cast throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityTakeOutManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below. Lookups run top to bottom and stop at
    // the first miss, so with both cl_takeaway_discount and tv_shipping_settings absent, only the
    // first is reported.
    missingId: {
      id = R.id.cl_takeaway_discount;
      ConstraintLayout clTakeawayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clTakeawayDiscount == null) {
        break missingId;
      }

      id = R.id.group_takeaway_discount;
      Group groupTakeawayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupTakeawayDiscount == null) {
        break missingId;
      }

      id = R.id.inc_top_bar;
      // Looked up as a plain View because the include is stored as a binding, not under its root
      // type.
      View incTopBar = ViewBindings.findChildViewById(rootView, id);
      if (incTopBar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so if this call throws, its exception
      // propagates as is and the later ids here are never checked.
      IncludeTopBarSmallBinding binding_incTopBar = IncludeTopBarSmallBinding.bind(incTopBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_takeaway_discount;
      AppCompatImageView ivTakeawayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeawayDiscount == null) {
        break missingId;
      }

      id = R.id.iv_takeaway_discount_status;
      AppCompatImageView ivTakeawayDiscountStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeawayDiscountStatus == null) {
        break missingId;
      }

      id = R.id.layer_takeaway_discount;
      Layer layerTakeawayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layerTakeawayDiscount == null) {
        break missingId;
      }

      id = R.id.ll_shipping_settings;
      LinearLayoutCompat llShippingSettings = ViewBindings.findChildViewById(rootView, id);
      if (llShippingSettings == null) {
        break missingId;
      }

      id = R.id.tcv_auto_order;
      // The lookup casts to TextCheckView, so a view with this id but another class throws
      // ClassCastException rather than the missing-view exception.
      TextCheckView tcvAutoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tcvAutoOrder == null) {
        break missingId;
      }

      id = R.id.tcv_merchant_delivery;
      TextCheckView tcvMerchantDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tcvMerchantDelivery == null) {
        break missingId;
      }

      id = R.id.tcv_rider_shipping;
      TextCheckView tcvRiderShipping = ViewBindings.findChildViewById(rootView, id);
      if (tcvRiderShipping == null) {
        break missingId;
      }

      id = R.id.tcv_take_out_function;
      TextCheckView tcvTakeOutFunction = ViewBindings.findChildViewById(rootView, id);
      if (tcvTakeOutFunction == null) {
        break missingId;
      }

      id = R.id.tcv_take_out_self;
      TextCheckView tcvTakeOutSelf = ViewBindings.findChildViewById(rootView, id);
      if (tcvTakeOutSelf == null) {
        break missingId;
      }

      id = R.id.tv_shipping_settings;
      TextView tvShippingSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingSettings == null) {
        break missingId;
      }

      id = R.id.tv_takeaway_discount;
      TextView tvTakeawayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeawayDiscount == null) {
        break missingId;
      }

      id = R.id.tv_takeaway_discount_desc;
      TextView tvTakeawayDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeawayDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tv_takeaway_discount_title;
      TextView tvTakeawayDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeawayDiscountTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the top bar is passed as its binding
      // object, not as the raw view.
      return new ActivityTakeOutManageBinding((ConstraintLayout) rootView, clTakeawayDiscount,
          groupTakeawayDiscount, binding_incTopBar, ivBack, ivTakeawayDiscount,
          ivTakeawayDiscountStatus, layerTakeawayDiscount, llShippingSettings, tcvAutoOrder,
          tcvMerchantDelivery, tcvRiderShipping, tcvTakeOutFunction, tcvTakeOutSelf,
          tvShippingSettings, tvTakeawayDiscount, tvTakeawayDiscountDesc, tvTakeawayDiscountTitle);
    }
    // id still names the failed lookup; getResourceName expands it to package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is unchecked, so a layout lacking any of these ids fails at bind time with the id
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
