/*
 * Binds the change-back confirmation dialog layout, which shows a refund amount and method
 * alongside title, cash-box, cancel and confirm texts. Inflation goes through inflate, which
 * always ends in bind, and bind resolves eight required text views in a fixed order. The binding
 * is created only after every lookup succeeds, so callers can set text on any field without null
 * checks. getRoot returns the ConstraintLayout to install as the dialog's content.
 */
package com.belnevan.ihk.ihkbusiness.machine.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.common.R;

public final class DialogConfirmChangeBackBinding implements ViewBinding {
    public final AppCompatTextView cancelTv;
    public final AppCompatTextView cashBoxTv;
    public final AppCompatTextView confirmTv;
    public final AppCompatTextView pendingRefundAmountTv;
    public final AppCompatTextView pendingRefundTv;
    public final AppCompatTextView refundMethodTv;
    public final AppCompatTextView refundMethodUnitTv;
    /**
     * Private so the root can only be read through getRoot, while each child text view is a public
     * final field.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView titleTv;

    private DialogConfirmChangeBackBinding(ConstraintLayout rootView, AppCompatTextView cancelTv, AppCompatTextView cashBoxTv, AppCompatTextView confirmTv, AppCompatTextView pendingRefundAmountTv, AppCompatTextView pendingRefundTv, AppCompatTextView refundMethodTv, AppCompatTextView refundMethodUnitTv, AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.cashBoxTv = cashBoxTv;
        this.confirmTv = confirmTv;
        this.pendingRefundAmountTv = pendingRefundAmountTv;
        this.pendingRefundTv = pendingRefundTv;
        this.refundMethodTv = refundMethodTv;
        this.refundMethodUnitTv = refundMethodUnitTv;
        this.titleTv = titleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogConfirmChangeBackBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root comes back standalone.
        return inflate(inflater, null, false);
    }

    public static DialogConfirmChangeBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root;
        // attaching is then done by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_confirm_change_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmChangeBackBinding bind(View rootView) {
        // Each lookup first stores its id in id, so on failure id always points at the first view
        // that was not found and later lookups are skipped.
        int id = R.id.cancel_tv;
        // A view that exists under this id but is not an AppCompatTextView makes the cast throw
        // ClassCastException instead of reaching the missing-view error.
        AppCompatTextView cancelTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelTv != null) {
            id = R.id.cash_box_tv;
            AppCompatTextView cashBoxTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cashBoxTv != null) {
                id = R.id.confirm_tv;
                AppCompatTextView confirmTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (confirmTv != null) {
                    id = R.id.pending_refund_amount_tv;
                    AppCompatTextView pendingRefundAmountTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (pendingRefundAmountTv != null) {
                        id = R.id.pending_refund_tv;
                        AppCompatTextView pendingRefundTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (pendingRefundTv != null) {
                            id = R.id.refund_method_tv;
                            AppCompatTextView refundMethodTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (refundMethodTv != null) {
                                id = R.id.refund_method_unit_tv;
                                AppCompatTextView refundMethodUnitTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (refundMethodUnitTv != null) {
                                    id = R.id.title_tv;
                                    AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleTv != null) {
                                        // Reached only when all eight lookups succeeded; the
                                        // argument order must match the private constructor, since
                                        // several parameters share the AppCompatTextView type and
                                        // a swap would compile.
                                        return new DialogConfirmChangeBackBinding((ConstraintLayout) rootView, cancelTv, cashBoxTv, confirmTv, pendingRefundAmountTv, pendingRefundTv, refundMethodTv, refundMethodUnitTv, titleTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If refund_method_unit_tv were absent, the first six lookups succeed, id is left at
        // R.id.refund_method_unit_tv and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name is thrown rather than returning a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
