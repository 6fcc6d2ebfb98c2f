/*
 * Binds the common dialog layout by inflating it and resolving its title, message, cancel and
 * confirm texts into final fields. Every path runs through bind, which looks the four views up in
 * order and throws on the first one missing, so a returned binding is always complete. The dialog
 * uses getRoot as its content view and the fields to set text and click handling.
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

public final class DialogCommonLayoutBinding implements ViewBinding {
    public final AppCompatTextView cancelTv;
    public final AppCompatTextView confirmTv;
    public final AppCompatTextView messageTv;
    private final ConstraintLayout rootView;
    public final AppCompatTextView titleTv;

    private DialogCommonLayoutBinding(ConstraintLayout rootView, AppCompatTextView cancelTv, AppCompatTextView confirmTv, AppCompatTextView messageTv, AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.messageTv = messageTv;
        this.titleTv = titleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to passing a null parent and false, so the new root is neither attached nor given
     * a parent's layout params.
     */
    public static DialogCommonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached afterwards by addView, so bind always
        // receives the layout root; a null parent combined with attachToParent true would fail at
        // addView.
        View root = inflater.inflate(R.layout.dialog_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommonLayoutBinding bind(View rootView) {
        // id tracks the view currently being looked up, so when a lookup fails the error can name
        // it without a separate variable per view.
        int id = R.id.cancel_tv;
        AppCompatTextView cancelTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelTv != null) {
            id = R.id.confirm_tv;
            AppCompatTextView confirmTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmTv != null) {
                id = R.id.message_tv;
                AppCompatTextView messageTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (messageTv != null) {
                    id = R.id.title_tv;
                    AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleTv != null) {
                        // The cast of rootView to ConstraintLayout assumes the bound root is this
                        // layout's top element.
                        return new DialogCommonLayoutBinding((ConstraintLayout) rootView, cancelTv, confirmTv, messageTv, titleTv);
                    }
                }
            }
        }
        // For example, a missing message_tv leaves id equal to R.id.message_tv and produces
        // "Missing required view with ID: <package>:id/message_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
