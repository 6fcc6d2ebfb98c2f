/*
 * Binds the views of the dialog_search_order_condition layout to typed public fields, with a
 * ConstraintLayout as the root. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up nineteen children by id, one after another, and builds the binding only when
 * all of them are present. Otherwise it throws, naming the first id it could not find. The fields
 * are final and set once by the private constructor, so a binding always refers to a single
 * inflated tree.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * path : dialog_search_order_condition.xml
 */
public final class DialogSearchOrderConditionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Every public field below is a descendant of
   * this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing. It is still a required lookup, so bind fails if the
   * layout loses it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatEditText etOrderNo;

  /**
   * A ConstraintLayout Group passes its visibility on to every view it references. Setting
   * visibility on this one field therefore shows or hides several views together.
   */
  @NonNull
  public final Group groupOrderStatus;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvOrderNoDesc;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderStatusDesc;

  @NonNull
  public final AppCompatTextView tvOrderTimeCenter;

  @NonNull
  public final AppCompatTextView tvOrderTimeDesc;

  @NonNull
  public final AppCompatTextView tvOrderTimeEnd;

  @NonNull
  public final AppCompatTextView tvOrderTimeStart;

  @NonNull
  public final AppCompatTextView tvOrderType;

  @NonNull
  public final AppCompatTextView tvOrderTypeDesc;

  @NonNull
  public final AppCompatTextView tvPayWay;

  @NonNull
  public final AppCompatTextView tvPayWayDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so whatever element type the layout uses for this id will satisfy the
   * lookup. The AppCompat fields, by contrast, need a matching type.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineBottom;

  /**
   * Reachable only from bind, which passes non-null views for every parameter. The parameter order
   * must match the call at the end of bind exactly, because many parameters share the same type
   * and a swap would still compile.
   */
  private DialogSearchOrderConditionBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Barrier barrier,
                                            @NonNull AppCompatEditText etOrderNo,
                                            @NonNull Group groupOrderStatus,
                                            @NonNull AppCompatTextView tvCancel,
                                            @NonNull AppCompatTextView tvConfirm,
                                            @NonNull AppCompatTextView tvOrderNoDesc,
                                            @NonNull AppCompatTextView tvOrderStatus,
                                            @NonNull AppCompatTextView tvOrderStatusDesc,
                                            @NonNull AppCompatTextView tvOrderTimeCenter,
                                            @NonNull AppCompatTextView tvOrderTimeDesc,
                                            @NonNull AppCompatTextView tvOrderTimeEnd,
                                            @NonNull AppCompatTextView tvOrderTimeStart,
                                            @NonNull AppCompatTextView tvOrderType,
                                            @NonNull AppCompatTextView tvOrderTypeDesc,
                                            @NonNull AppCompatTextView tvPayWay,
                                            @NonNull AppCompatTextView tvPayWayDesc,
                                            @NonNull AppCompatTextView tvTitle, @NonNull View vLine,
                                            @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etOrderNo = etOrderNo;
    this.groupOrderStatus = groupOrderStatus;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvOrderNoDesc = tvOrderNoDesc;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
    this.tvOrderTimeCenter = tvOrderTimeCenter;
    this.tvOrderTimeDesc = tvOrderTimeDesc;
    this.tvOrderTimeEnd = tvOrderTimeEnd;
    this.tvOrderTimeStart = tvOrderTimeStart;
    this.tvOrderType = tvOrderType;
    this.tvOrderTypeDesc = tvOrderTypeDesc;
    this.tvPayWay = tvPayWay;
    this.tvPayWayDesc = tvPayWayDesc;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLineBottom = vLineBottom;
  }

  /**
   * Returns the ConstraintLayout given to the constructor. This is the view to show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container.
   * The caller is responsible for adding getRoot() to a window or view.
   */
  @NonNull
  public static DialogSearchOrderConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchOrderConditionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
    // false is always passed as the attach flag, so the inflater only uses parent for layout
    // params. The addView below performs the actual attach, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_search_order_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached, if requested, before bind runs. A missing child therefore throws after
    // the root has already joined parent.
    return bind(root);
  }

  /**
   * The ids are checked in a fixed order, from barrier through v_line_bottom. Each
   * ViewBindings.findChildViewById call searches below rootView and yields null for an absent id.
   * The generic result is cast to the declared local type, so a view of the wrong class under a
   * known id throws ClassCastException instead of reaching the error path.
   */
  @NonNull
  public static DialogSearchOrderConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block lands on the error path with id set to the lookup that
    // failed. The block itself ends in a return, so it is never left any other way.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_order_no;
      AppCompatEditText etOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNo == null) {
        break missingId;
      }

      id = R.id.group_order_status;
      Group groupOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_no_desc;
      AppCompatTextView tvOrderNoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_desc;
      AppCompatTextView tvOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_time_center;
      AppCompatTextView tvOrderTimeCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeCenter == null) {
        break missingId;
      }

      id = R.id.tv_order_time_desc;
      AppCompatTextView tvOrderTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_time_end;
      AppCompatTextView tvOrderTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_order_time_start;
      AppCompatTextView tvOrderTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      AppCompatTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_order_type_desc;
      AppCompatTextView tvOrderTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      AppCompatTextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_desc;
      AppCompatTextView tvPayWayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The argument list mirrors the constructor parameter by parameter. The cast to
      // ConstraintLayout throws ClassCastException if the layout's root element is a different
      // type.
      return new DialogSearchOrderConditionBinding((ConstraintLayout) rootView, barrier, etOrderNo,
          groupOrderStatus, tvCancel, tvConfirm, tvOrderNoDesc, tvOrderStatus, tvOrderStatusDesc,
          tvOrderTimeCenter, tvOrderTimeDesc, tvOrderTimeEnd, tvOrderTimeStart, tvOrderType,
          tvOrderTypeDesc, tvPayWay, tvPayWayDesc, tvTitle, vLine, vLineBottom);
    }
    // Converts the failed numeric id into its resource name, such as one ending in id/tv_pay_way,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
