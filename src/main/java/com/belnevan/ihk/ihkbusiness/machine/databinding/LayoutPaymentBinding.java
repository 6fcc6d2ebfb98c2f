/*
 * Holds typed references to every named view in layout_payment. These are two AppCompatEditText
 * fields, many AppCompatTextViews, an AppCompatImageView stored as codeDeleteTv, two RecyclerViews
 * and a nested ConstraintLayout, numberKeyboardLayout. Both inflate overloads build the tree and
 * hand it to bind. bind resolves twenty-seven child IDs in a fixed order. It breaks out at the
 * first one that is absent and throws a NullPointerException naming that ID. The constructor only
 * stores the references, so every field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.R;

public final class LayoutPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is spelled actaul, as in its ID actaul_receipt_tv, and callers must use that exact
   * spelling. It is a text view, while actualReceiptEt below is the editable field.
   */
  @NonNull
  public final AppCompatTextView actaulReceiptTv;

  /**
   * An AppCompatEditText, so callers can read the value the user types in it as well as set it.
   */
  @NonNull
  public final AppCompatEditText actualReceiptEt;

  @NonNull
  public final AppCompatTextView cashBoxTv;

  @NonNull
  public final AppCompatTextView changeTv;

  /**
   * Despite the Tv suffix, this is an AppCompatImageView, so text methods are not available on it.
   */
  @NonNull
  public final AppCompatImageView codeDeleteTv;

  /**
   * The code keys are declared in alphabetical order of their names, not in numeric order: eight,
   * five, four, nine, one, point, seven, six, three, two, zero. The constructor and bind use the
   * same order.
   */
  @NonNull
  public final AppCompatTextView codeEightTv;

  @NonNull
  public final AppCompatTextView codeFiveTv;

  @NonNull
  public final AppCompatTextView codeFourTv;

  @NonNull
  public final AppCompatTextView codeNineTv;

  @NonNull
  public final AppCompatTextView codeOneTv;

  @NonNull
  public final AppCompatTextView codePointTv;

  @NonNull
  public final AppCompatTextView codeSevenTv;

  @NonNull
  public final AppCompatTextView codeSixTv;

  @NonNull
  public final AppCompatTextView codeThreeTv;

  @NonNull
  public final AppCompatTextView codeTwoTv;

  @NonNull
  public final AppCompatTextView codeZeroTv;

  @NonNull
  public final AppCompatTextView confirmCheckoutTv;

  /**
   * The second editable field, typed AppCompatEditText like actualReceiptEt.
   */
  @NonNull
  public final AppCompatEditText getChangeEt;

  @NonNull
  public final AppCompatTextView negativeNumberHintTv;

  /**
   * A nested ConstraintLayout, distinct from rootView, found by ID like the other children.
   */
  @NonNull
  public final ConstraintLayout numberKeyboardLayout;

  /**
   * No adapter or layout manager is set on paymentRv or quickMoneyRv here. Callers attach both
   * before any items appear.
   */
  @NonNull
  public final RecyclerView paymentRv;

  @NonNull
  public final AppCompatTextView paymentTv;

  @NonNull
  public final AppCompatTextView printTv;

  @NonNull
  public final RecyclerView quickMoneyRv;

  @NonNull
  public final AppCompatTextView totalAmountTv;

  @NonNull
  public final AppCompatTextView totalAmountUnitTv;

  @NonNull
  public final AppCompatTextView tvBluetoothScanGun;

  /**
   * Takes twenty-eight parameters, and most of them share the type AppCompatTextView. Swapping two
   * such arguments still compiles but binds the wrong views to the fields, so the order must match
   * the call in bind.
   */
  private LayoutPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actaulReceiptTv, @NonNull AppCompatEditText actualReceiptEt,
      @NonNull AppCompatTextView cashBoxTv, @NonNull AppCompatTextView changeTv,
      @NonNull AppCompatImageView codeDeleteTv, @NonNull AppCompatTextView codeEightTv,
      @NonNull AppCompatTextView codeFiveTv, @NonNull AppCompatTextView codeFourTv,
      @NonNull AppCompatTextView codeNineTv, @NonNull AppCompatTextView codeOneTv,
      @NonNull AppCompatTextView codePointTv, @NonNull AppCompatTextView codeSevenTv,
      @NonNull AppCompatTextView codeSixTv, @NonNull AppCompatTextView codeThreeTv,
      @NonNull AppCompatTextView codeTwoTv, @NonNull AppCompatTextView codeZeroTv,
      @NonNull AppCompatTextView confirmCheckoutTv, @NonNull AppCompatEditText getChangeEt,
      @NonNull AppCompatTextView negativeNumberHintTv,
      @NonNull ConstraintLayout numberKeyboardLayout, @NonNull RecyclerView paymentRv,
      @NonNull AppCompatTextView paymentTv, @NonNull AppCompatTextView printTv,
      @NonNull RecyclerView quickMoneyRv, @NonNull AppCompatTextView totalAmountTv,
      @NonNull AppCompatTextView totalAmountUnitTv, @NonNull AppCompatTextView tvBluetoothScanGun) {
    this.rootView = rootView;
    this.actaulReceiptTv = actaulReceiptTv;
    this.actualReceiptEt = actualReceiptEt;
    this.cashBoxTv = cashBoxTv;
    this.changeTv = changeTv;
    this.codeDeleteTv = codeDeleteTv;
    this.codeEightTv = codeEightTv;
    this.codeFiveTv = codeFiveTv;
    this.codeFourTv = codeFourTv;
    this.codeNineTv = codeNineTv;
    this.codeOneTv = codeOneTv;
    this.codePointTv = codePointTv;
    this.codeSevenTv = codeSevenTv;
    this.codeSixTv = codeSixTv;
    this.codeThreeTv = codeThreeTv;
    this.codeTwoTv = codeTwoTv;
    this.codeZeroTv = codeZeroTv;
    this.confirmCheckoutTv = confirmCheckoutTv;
    this.getChangeEt = getChangeEt;
    this.negativeNumberHintTv = negativeNumberHintTv;
    this.numberKeyboardLayout = numberKeyboardLayout;
    this.paymentRv = paymentRv;
    this.paymentTv = paymentTv;
    this.printTv = printTv;
    this.quickMoneyRv = quickMoneyRv;
    this.totalAmountTv = totalAmountTv;
    this.totalAmountUnitTv = totalAmountUnitTv;
    this.tvBluetoothScanGun = tvBluetoothScanGun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens in the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_payment, parent, false);
    if (attachToParent) {
      // Adds the root at the end of the parent's children, using the params built during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      // Lookups run in this sequence, and the first absent view is the one reported. For example,
      // if both change_tv and print_tv are missing, the exception names change_tv, because it
      // comes earlier.
      id = R.id.actaul_receipt_tv;
      AppCompatTextView actaulReceiptTv = ViewBindings.findChildViewById(rootView, id);
      if (actaulReceiptTv == null) {
        break missingId;
      }

      id = R.id.actual_receipt_et;
      // The result is cast to AppCompatEditText on assignment. A view of a different class under
      // this ID throws ClassCastException rather than reaching the missing-view message.
      AppCompatEditText actualReceiptEt = ViewBindings.findChildViewById(rootView, id);
      if (actualReceiptEt == null) {
        break missingId;
      }

      id = R.id.cash_box_tv;
      AppCompatTextView cashBoxTv = ViewBindings.findChildViewById(rootView, id);
      if (cashBoxTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      AppCompatTextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.code_delete_tv;
      // Requires an AppCompatImageView under code_delete_tv. A text view there would fail the
      // cast.
      AppCompatImageView codeDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (codeDeleteTv == null) {
        break missingId;
      }

      id = R.id.code_eight_tv;
      AppCompatTextView codeEightTv = ViewBindings.findChildViewById(rootView, id);
      if (codeEightTv == null) {
        break missingId;
      }

      id = R.id.code_five_tv;
      AppCompatTextView codeFiveTv = ViewBindings.findChildViewById(rootView, id);
      if (codeFiveTv == null) {
        break missingId;
      }

      id = R.id.code_four_tv;
      AppCompatTextView codeFourTv = ViewBindings.findChildViewById(rootView, id);
      if (codeFourTv == null) {
        break missingId;
      }

      id = R.id.code_nine_tv;
      AppCompatTextView codeNineTv = ViewBindings.findChildViewById(rootView, id);
      if (codeNineTv == null) {
        break missingId;
      }

      id = R.id.code_one_tv;
      AppCompatTextView codeOneTv = ViewBindings.findChildViewById(rootView, id);
      if (codeOneTv == null) {
        break missingId;
      }

      id = R.id.code_point_tv;
      AppCompatTextView codePointTv = ViewBindings.findChildViewById(rootView, id);
      if (codePointTv == null) {
        break missingId;
      }

      id = R.id.code_seven_tv;
      AppCompatTextView codeSevenTv = ViewBindings.findChildViewById(rootView, id);
      if (codeSevenTv == null) {
        break missingId;
      }

      id = R.id.code_six_tv;
      AppCompatTextView codeSixTv = ViewBindings.findChildViewById(rootView, id);
      if (codeSixTv == null) {
        break missingId;
      }

      id = R.id.code_three_tv;
      AppCompatTextView codeThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeThreeTv == null) {
        break missingId;
      }

      id = R.id.code_two_tv;
      AppCompatTextView codeTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTwoTv == null) {
        break missingId;
      }

      id = R.id.code_zero_tv;
      AppCompatTextView codeZeroTv = ViewBindings.findChildViewById(rootView, id);
      if (codeZeroTv == null) {
        break missingId;
      }

      id = R.id.confirm_checkout_tv;
      AppCompatTextView confirmCheckoutTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckoutTv == null) {
        break missingId;
      }

      id = R.id.get_change_et;
      AppCompatEditText getChangeEt = ViewBindings.findChildViewById(rootView, id);
      if (getChangeEt == null) {
        break missingId;
      }

      id = R.id.negative_number_hint_tv;
      AppCompatTextView negativeNumberHintTv = ViewBindings.findChildViewById(rootView, id);
      if (negativeNumberHintTv == null) {
        break missingId;
      }

      id = R.id.number_keyboard_layout;
      // The view under this ID must be a ConstraintLayout, or the assignment cast throws.
      ConstraintLayout numberKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboardLayout == null) {
        break missingId;
      }

      id = R.id.payment_rv;
      // Both RecyclerView lookups only check that the view is present. Neither one inspects its
      // contents.
      RecyclerView paymentRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentRv == null) {
        break missingId;
      }

      id = R.id.payment_tv;
      AppCompatTextView paymentTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTv == null) {
        break missingId;
      }

      id = R.id.print_tv;
      AppCompatTextView printTv = ViewBindings.findChildViewById(rootView, id);
      if (printTv == null) {
        break missingId;
      }

      id = R.id.quick_money_rv;
      RecyclerView quickMoneyRv = ViewBindings.findChildViewById(rootView, id);
      if (quickMoneyRv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      AppCompatTextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_amount_unit_tv;
      AppCompatTextView totalAmountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountUnitTv == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_scan_gun;
      // This is the last of the twenty-seven lookups. Passing it means every child view was found.
      AppCompatTextView tvBluetoothScanGun = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothScanGun == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field. The arguments follow the constructor's
      // parameter order exactly.
      return new LayoutPaymentBinding((ConstraintLayout) rootView, actaulReceiptTv, actualReceiptEt,
          cashBoxTv, changeTv, codeDeleteTv, codeEightTv, codeFiveTv, codeFourTv, codeNineTv,
          codeOneTv, codePointTv, codeSevenTv, codeSixTv, codeThreeTv, codeTwoTv, codeZeroTv,
          confirmCheckoutTv, getChangeEt, negativeNumberHintTv, numberKeyboardLayout, paymentRv,
          paymentTv, printTv, quickMoneyRv, totalAmountTv, totalAmountUnitTv, tvBluetoothScanGun);
    }
    // Resolves the ID of the first missing view to its resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
