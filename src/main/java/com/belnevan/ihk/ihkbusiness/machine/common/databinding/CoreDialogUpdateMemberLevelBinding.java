/*
 * Binds the member-level update dialog layout by inflating it and resolving six required child
 * views, three texts, two dividers and a confirmation text, into final fields. The inflate
 * overloads delegate to bind, which checks the views in a fixed order and builds the binding only
 * when all are present. Callers read the public fields directly and pass getRoot to whatever hosts
 * the dialog.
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

public final class CoreDialogUpdateMemberLevelBinding implements ViewBinding {
    public final AppCompatTextView cancelAction;
    public final AppCompatTextView confirmButton;
    public final AppCompatTextView content;
    public final View lineView;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvSureText;
    public final View verticalLine;

    private CoreDialogUpdateMemberLevelBinding(ConstraintLayout rootView, AppCompatTextView cancelAction, AppCompatTextView confirmButton, AppCompatTextView content, View lineView, AppCompatTextView tvSureText, View verticalLine) {
        this.rootView = rootView;
        this.cancelAction = cancelAction;
        this.confirmButton = confirmButton;
        this.content = content;
        this.lineView = lineView;
        this.tvSureText = tvSureText;
        this.verticalLine = verticalLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    public static CoreDialogUpdateMemberLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoreDialogUpdateMemberLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the explicit addView below does it instead, so the returned
        // root is always the layout's ConstraintLayout and parent cannot be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.core_dialog_update_member_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreDialogUpdateMemberLevelBinding bind(View rootView) {
        // Lookups run in a fixed order and each updates id first, so the error below names the
        // first missing view rather than a later one.
        int id = R.id.cancel_action;
        // The cast throws ClassCastException if a view with this id exists but is not an
        // AppCompatTextView.
        AppCompatTextView cancelAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelAction != null) {
            id = R.id.confirm_button;
            AppCompatTextView confirmButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.content;
                AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.line_view;
                    View lineView = ViewBindings.findChildViewById(rootView, id);
                    if (lineView != null) {
                        id = R.id.tv_sure_text;
                        AppCompatTextView tvSureText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvSureText != null) {
                            id = R.id.vertical_line;
                            View verticalLine = ViewBindings.findChildViewById(rootView, id);
                            if (verticalLine != null) {
                                // Only reached when all six lookups returned non-null views, which
                                // is what lets the fields be used without null checks.
                                return new CoreDialogUpdateMemberLevelBinding((ConstraintLayout) rootView, cancelAction, confirmButton, content, lineView, tvSureText, verticalLine);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; if content were missing, id would hold R.id.content
        // and the exception would report that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
