/*
 * Binds the custom toast layout, whose LinearLayout root doubles as the toast container and holds
 * an icon and a text view. inflate feeds bind, which looks up the two children and fails fast if
 * either is absent.
 */
package com.belnevan.ihk.ihkbusiness.machine.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.machine.common.R;

public final class CoreLayoutXtoastBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView toastIcon;
    public final LinearLayout toastRoot;
    public final TextView toastText;

    private CoreLayoutXtoastBinding(LinearLayout rootView, ImageView toastIcon, LinearLayout toastRoot, TextView toastText) {
        this.rootView = rootView;
        this.toastIcon = toastIcon;
        this.toastRoot = toastRoot;
        this.toastText = toastText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CoreLayoutXtoastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     */
    public static CoreLayoutXtoastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_layout_xtoast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreLayoutXtoastBinding bind(View rootView) {
        int id = R.id.toast_icon;
        // Child lookups only search below rootView, which is why the root itself is never looked
        // up by id.
        ImageView toastIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (toastIcon != null) {
            // toastRoot is the root view itself, cast directly, so it and rootView always refer to
            // the same LinearLayout.
            LinearLayout toastRoot = (LinearLayout) rootView;
            id = R.id.toast_text;
            TextView toastText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toastText != null) {
                return new CoreLayoutXtoastBinding((LinearLayout) rootView, toastIcon, toastRoot, toastText);
            }
        }
        // If toast_text is missing, id has already been set to R.id.toast_text, so the message
        // names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
