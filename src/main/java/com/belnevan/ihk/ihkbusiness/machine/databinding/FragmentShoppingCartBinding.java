/*
 * Binds the shopping-cart fragment layout to typed references, so callers reach its views without
 * repeated findViewById lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * resolves twenty child views by id and passes them, with the root, to the private constructor.
 * Every field is final and set once, so a new binding is needed whenever the view tree is inflated
 * again. Binding fails with a NullPointerException that names the first id it cannot find.
 */
package com.belnevan.ihk.ihkbusiness.machine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class FragmentShoppingCartBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast bind applies to the root it receives; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addGoodsLayout;

  @NonNull
  public final AppCompatTextView addGoodsTv;

  @NonNull
  public final AppCompatTextView billTv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView cancelOrderTv;

  @NonNull
  public final AppCompatTextView confirmOrderTv;

  @NonNull
  public final LinearLayoutCompat customerInformationLayout;

  @NonNull
  public final AppCompatTextView customerInformationTv;

  @NonNull
  public final AppCompatTextView dineCountTv;

  @NonNull
  public final AppCompatTextView diningTv;

  @NonNull
  public final LinearLayoutCompat memberLayout;

  @NonNull
  public final AppCompatTextView memberNoTitleTv;

  @NonNull
  public final AppCompatTextView memberNoTv;

  @NonNull
  public final LinearLayoutCompat modifyDiningNumberLayout;

  @NonNull
  public final AppCompatTextView printPaper;

  @NonNull
  public final LinearLayoutCompat remarkLayout;

  /**
   * Unlike the other text fields here, remarkTv is an AppCompatEditText, so its content can be
   * edited by the user.
   */
  @NonNull
  public final AppCompatEditText remarkTv;

  @NonNull
  public final AppCompatImageView removeMemberIv;

  @NonNull
  public final AppCompatTextView turntable;

  @NonNull
  public final LinearLayoutCompat turntableLayout;

  /**
   * bind is the only caller and passes the views in exactly this order. Adding a view means
   * changing the field, this parameter list and the bind call together.
   */
  private FragmentShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addGoodsLayout, @NonNull AppCompatTextView addGoodsTv,
      @NonNull AppCompatTextView billTv, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView cancelOrderTv, @NonNull AppCompatTextView confirmOrderTv,
      @NonNull LinearLayoutCompat customerInformationLayout,
      @NonNull AppCompatTextView customerInformationTv, @NonNull AppCompatTextView dineCountTv,
      @NonNull AppCompatTextView diningTv, @NonNull LinearLayoutCompat memberLayout,
      @NonNull AppCompatTextView memberNoTitleTv, @NonNull AppCompatTextView memberNoTv,
      @NonNull LinearLayoutCompat modifyDiningNumberLayout, @NonNull AppCompatTextView printPaper,
      @NonNull LinearLayoutCompat remarkLayout, @NonNull AppCompatEditText remarkTv,
      @NonNull AppCompatImageView removeMemberIv, @NonNull AppCompatTextView turntable,
      @NonNull LinearLayoutCompat turntableLayout) {
    this.rootView = rootView;
    this.addGoodsLayout = addGoodsLayout;
    this.addGoodsTv = addGoodsTv;
    this.billTv = billTv;
    this.bottomLayout = bottomLayout;
    this.cancelOrderTv = cancelOrderTv;
    this.confirmOrderTv = confirmOrderTv;
    this.customerInformationLayout = customerInformationLayout;
    this.customerInformationTv = customerInformationTv;
    this.dineCountTv = dineCountTv;
    this.diningTv = diningTv;
    this.memberLayout = memberLayout;
    this.memberNoTitleTv = memberNoTitleTv;
    this.memberNoTv = memberNoTv;
    this.modifyDiningNumberLayout = modifyDiningNumberLayout;
    this.printPaper = printPaper;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.removeMemberIv = removeMemberIv;
    this.turntable = turntable;
    this.turntableLayout = turntableLayout;
  }

  /**
   * Returns the same instance on every call, namely the root handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true LayoutInflater would return the parent
    // instead of the inflated layout, and bind needs the layout's own root. The parent is still
    // passed so the root's layout parameters can be built from it.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of fragment_shopping_cart. Any other root type
   * makes the cast in the final step throw ClassCastException.
   */
  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps straight past the return with id still holding the id that failed.
    // Reaching the return means all twenty lookups succeeded.
    missingId: {
      id = R.id.add_goods_layout;
      // findChildViewById returns null when no view with the id exists under rootView. The local's
      // declared type fixes the expected class, so a view of another class under this id throws
      // ClassCastException instead of the missing-id error.
      ConstraintLayout addGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGoodsLayout == null) {
        break missingId;
      }

      id = R.id.add_goods_tv;
      AppCompatTextView addGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (addGoodsTv == null) {
        break missingId;
      }

      id = R.id.bill_tv;
      AppCompatTextView billTv = ViewBindings.findChildViewById(rootView, id);
      if (billTv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_order_tv;
      AppCompatTextView cancelOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.confirm_order_tv;
      AppCompatTextView confirmOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTv == null) {
        break missingId;
      }

      id = R.id.customer_information_layout;
      LinearLayoutCompat customerInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerInformationLayout == null) {
        break missingId;
      }

      id = R.id.customer_information_tv;
      AppCompatTextView customerInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (customerInformationTv == null) {
        break missingId;
      }

      id = R.id.dine_count_tv;
      AppCompatTextView dineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dineCountTv == null) {
        break missingId;
      }

      id = R.id.dining_tv;
      AppCompatTextView diningTv = ViewBindings.findChildViewById(rootView, id);
      if (diningTv == null) {
        break missingId;
      }

      id = R.id.member_layout;
      LinearLayoutCompat memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.member_no_title_tv;
      AppCompatTextView memberNoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNoTitleTv == null) {
        break missingId;
      }

      id = R.id.member_no_tv;
      AppCompatTextView memberNoTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNoTv == null) {
        break missingId;
      }

      id = R.id.modify_dining_number_layout;
      LinearLayoutCompat modifyDiningNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyDiningNumberLayout == null) {
        break missingId;
      }

      id = R.id.print_paper;
      AppCompatTextView printPaper = ViewBindings.findChildViewById(rootView, id);
      if (printPaper == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      LinearLayoutCompat remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      AppCompatEditText remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remove_member_iv;
      AppCompatImageView removeMemberIv = ViewBindings.findChildViewById(rootView, id);
      if (removeMemberIv == null) {
        break missingId;
      }

      id = R.id.turntable;
      AppCompatTextView turntable = ViewBindings.findChildViewById(rootView, id);
      if (turntable == null) {
        break missingId;
      }

      id = R.id.turntable_layout;
      LinearLayoutCompat turntableLayout = ViewBindings.findChildViewById(rootView, id);
      if (turntableLayout == null) {
        break missingId;
      }

      // Many arguments share the type AppCompatTextView, so swapping two of them would still
      // compile but bind the wrong views.
      return new FragmentShoppingCartBinding((ConstraintLayout) rootView, addGoodsLayout,
          addGoodsTv, billTv, bottomLayout, cancelOrderTv, confirmOrderTv,
          customerInformationLayout, customerInformationTv, dineCountTv, diningTv, memberLayout,
          memberNoTitleTv, memberNoTv, modifyDiningNumberLayout, printPaper, remarkLayout,
          remarkTv, removeMemberIv, turntable, turntableLayout);
    }
    // Turns the numeric id into a readable name of the form package:id/entry. For example, a
    // missing remark_tv ends the message with ":id/remark_tv". Only the first absent view in
    // lookup order is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
