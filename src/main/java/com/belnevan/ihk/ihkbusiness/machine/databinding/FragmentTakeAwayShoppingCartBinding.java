/*
 * Binds the take-away shopping-cart fragment layout to its ConstraintLayout root and twenty
 * required child views. Both inflate overloads build the tree from
 * fragment_take_away_shopping_cart and hand it to bind. bind resolves the children one by one and
 * throws a NullPointerException naming the first id it cannot find; otherwise it builds the
 * binding through the private constructor. Fields are final and assigned once, so a binding
 * mirrors one inflated tree for its whole life.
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

public final class FragmentTakeAwayShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Here customerInformationTv is an AppCompatEditText, while the field of the same name in
   * FragmentShoppingCartBinding is an AppCompatTextView. Code shared between the two bindings
   * cannot assume one type for it.
   */
  @NonNull
  public final AppCompatEditText customerInformationTv;

  @NonNull
  public final AppCompatTextView diningTv;

  @NonNull
  public final LinearLayoutCompat memberNoLayout;

  @NonNull
  public final AppCompatTextView memberNoTv;

  @NonNull
  public final LinearLayoutCompat modifyDiningNumberLayout;

  @NonNull
  public final AppCompatTextView orderStatusTv;

  @NonNull
  public final AppCompatTextView printTakeAwayOrderTv;

  @NonNull
  public final AppCompatTextView printTakeAwayStickerTv;

  @NonNull
  public final AppCompatTextView printTv;

  @NonNull
  public final AppCompatTextView printedTv;

  @NonNull
  public final ConstraintLayout refundLayout;

  @NonNull
  public final AppCompatTextView refundTv;

  @NonNull
  public final LinearLayoutCompat remarkLayout;

  /**
   * remarkTv is editable, like customerInformationTv; the other text fields in this binding are
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText remarkTv;

  @NonNull
  public final AppCompatImageView removeMemberIv;

  /**
   * Private, with parameters in the order bind passes them. A new view needs a field, a parameter,
   * an assignment and a lookup in bind.
   */
  private FragmentTakeAwayShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView billTv, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView cancelOrderTv, @NonNull AppCompatTextView confirmOrderTv,
      @NonNull LinearLayoutCompat customerInformationLayout,
      @NonNull AppCompatEditText customerInformationTv, @NonNull AppCompatTextView diningTv,
      @NonNull LinearLayoutCompat memberNoLayout, @NonNull AppCompatTextView memberNoTv,
      @NonNull LinearLayoutCompat modifyDiningNumberLayout,
      @NonNull AppCompatTextView orderStatusTv,
      @NonNull AppCompatTextView printTakeAwayOrderTv,
      @NonNull AppCompatTextView printTakeAwayStickerTv, @NonNull AppCompatTextView printTv,
      @NonNull AppCompatTextView printedTv, @NonNull ConstraintLayout refundLayout,
      @NonNull AppCompatTextView refundTv, @NonNull LinearLayoutCompat remarkLayout,
      @NonNull AppCompatEditText remarkTv, @NonNull AppCompatImageView removeMemberIv) {
    this.rootView = rootView;
    this.billTv = billTv;
    this.bottomLayout = bottomLayout;
    this.cancelOrderTv = cancelOrderTv;
    this.confirmOrderTv = confirmOrderTv;
    this.customerInformationLayout = customerInformationLayout;
    this.customerInformationTv = customerInformationTv;
    this.diningTv = diningTv;
    this.memberNoLayout = memberNoLayout;
    this.memberNoTv = memberNoTv;
    this.modifyDiningNumberLayout = modifyDiningNumberLayout;
    this.orderStatusTv = orderStatusTv;
    this.printTakeAwayOrderTv = printTakeAwayOrderTv;
    this.printTakeAwayStickerTv = printTakeAwayStickerTv;
    this.printTv = printTv;
    this.printedTv = printedTv;
    this.refundLayout = refundLayout;
    this.refundTv = refundTv;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.removeMemberIv = removeMemberIv;
  }

  /**
   * Returns the root bind received, typed as ConstraintLayout because bind casts it to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeAwayShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's XML layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeAwayShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated layout itself. With true it would
    // return the parent, and bind would look up ids under the wrong root.
    View root = inflater.inflate(R.layout.fragment_take_away_shopping_cart, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentTakeAwayShoppingCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id set to the failing id. Falling through to
    // the return means every lookup found its view.
    missingId: {
      id = R.id.bill_tv;
      // findChildViewById returns null when the id is absent under rootView. A view of a different
      // class under the id throws ClassCastException at this assignment instead.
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
      // The layout must declare customer_information_tv as an AppCompatEditText or a subclass,
      // since the assignment casts to that type.
      AppCompatEditText customerInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (customerInformationTv == null) {
        break missingId;
      }

      id = R.id.dining_tv;
      AppCompatTextView diningTv = ViewBindings.findChildViewById(rootView, id);
      if (diningTv == null) {
        break missingId;
      }

      id = R.id.member_no_layout;
      LinearLayoutCompat memberNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberNoLayout == null) {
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

      id = R.id.order_status_tv;
      AppCompatTextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.print_take_away_order_tv;
      AppCompatTextView printTakeAwayOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (printTakeAwayOrderTv == null) {
        break missingId;
      }

      id = R.id.print_take_away_sticker_tv;
      AppCompatTextView printTakeAwayStickerTv = ViewBindings.findChildViewById(rootView, id);
      if (printTakeAwayStickerTv == null) {
        break missingId;
      }

      id = R.id.print_tv;
      AppCompatTextView printTv = ViewBindings.findChildViewById(rootView, id);
      if (printTv == null) {
        break missingId;
      }

      id = R.id.printed_tv;
      AppCompatTextView printedTv = ViewBindings.findChildViewById(rootView, id);
      if (printedTv == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      ConstraintLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refund_tv;
      AppCompatTextView refundTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTv == null) {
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

      // Fourteen of the arguments are AppCompatTextView, so their order must follow the
      // constructor exactly; a swap compiles but binds the wrong views.
      return new FragmentTakeAwayShoppingCartBinding((ConstraintLayout) rootView, billTv,
          bottomLayout, cancelOrderTv, confirmOrderTv, customerInformationLayout,
          customerInformationTv, diningTv, memberNoLayout, memberNoTv, modifyDiningNumberLayout,
          orderStatusTv, printTakeAwayOrderTv, printTakeAwayStickerTv, printTv, printedTv,
          refundLayout, refundTv, remarkLayout, remarkTv, removeMemberIv);
    }
    // For example, a missing print_tv yields a message ending in ":id/print_tv". Views after it in
    // lookup order are not checked, so only one missing id is reported per failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever holding a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
