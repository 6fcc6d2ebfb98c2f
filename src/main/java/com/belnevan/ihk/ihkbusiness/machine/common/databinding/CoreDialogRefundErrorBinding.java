/*
 * Binds the refund-error dialog layout by inflating it and resolving its six required child views
 * into final fields. Both inflate overloads end in bind, which is the only place views are looked
 * up, so a caller that already holds an inflated root can call bind directly. A binding is only
 * constructed once every lookup succeeds, so none of its public fields is ever null. getRoot
 * returns the ConstraintLayout the dialog should display.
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

public final class CoreDialogRefundErrorBinding implements ViewBinding {
    public final View manualSettlementLine;
    public final AppCompatTextView manualSettlementTv;
    public final View reRefundLine;
    public final AppCompatTextView reRefundTv;
    public final AppCompatTextView refundErrorMsgTv;
    /**
     * Kept private and reached only through getRoot, so callers get the layout root without being
     * able to reassign it.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView titleTv;

    private CoreDialogRefundErrorBinding(ConstraintLayout rootView, View manualSettlementLine, AppCompatTextView manualSettlementTv, View reRefundLine, AppCompatTextView reRefundTv, AppCompatTextView refundErrorMsgTv, AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.manualSettlementLine = manualSettlementLine;
        this.manualSettlementTv = manualSettlementTv;
        this.reRefundLine = reRefundLine;
        this.reRefundTv = reRefundTv;
        this.refundErrorMsgTv = refundErrorMsgTv;
        this.titleTv = titleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CoreDialogRefundErrorBinding inflate(LayoutInflater inflater) {
        // A null parent with no attaching means the root is created without layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    public static CoreDialogRefundErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so bind still receives
        // the layout's own root rather than the parent; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.core_dialog_refund_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreDialogRefundErrorBinding bind(View rootView) {
        // id is reassigned before each lookup, so when any lookup returns null the nested ifs fall
        // through with id still holding the id of that missing view.
        int id = R.id.manual_settlement_line;
        View manualSettlementLine = ViewBindings.findChildViewById(rootView, id);
        if (manualSettlementLine != null) {
            id = R.id.manual_settlement_tv;
            AppCompatTextView manualSettlementTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (manualSettlementTv != null) {
                id = R.id.re_refund_line;
                View reRefundLine = ViewBindings.findChildViewById(rootView, id);
                if (reRefundLine != null) {
                    id = R.id.re_refund_tv;
                    AppCompatTextView reRefundTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (reRefundTv != null) {
                        id = R.id.refund_error_msg_tv;
                        AppCompatTextView refundErrorMsgTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (refundErrorMsgTv != null) {
                            id = R.id.title_tv;
                            AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleTv != null) {
                                // Casting rootView to ConstraintLayout throws ClassCastException
                                // if bind is handed a root of another type.
                                return new CoreDialogRefundErrorBinding((ConstraintLayout) rootView, manualSettlementLine, manualSettlementTv, reRefundLine, reRefundTv, refundErrorMsgTv, titleTv);
                            }
                        }
                    }
                }
            }
        }
        // For example, if title_tv is the first view not found, id still holds R.id.title_tv and
        // the message reads "Missing required view with ID: <package>:id/title_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
