/*
 * Binds the dialog_bluetooth_list layout to typed view references. inflate loads the layout and
 * can attach it to a parent. bind then finds the device list, cancel icon, refresh text and title
 * by id and keeps them with the root. Callers read the public fields instead of looking views up
 * again, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.belnevan.ihk.ihkbusiness.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.print.R;

public final class DialogBluetoothListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bluetoothRecyclerView;

    @NonNull
    public final AppCompatImageView cancelIv;

    @NonNull
    public final AppCompatTextView refresh;

    @NonNull
    public final AppCompatTextView selectBluetoothTitle;

    private DialogBluetoothListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView bluetoothRecyclerView, @NonNull AppCompatImageView cancelIv,
            @NonNull AppCompatTextView refresh, @NonNull AppCompatTextView selectBluetoothTitle) {
        this.rootView = rootView;
        this.bluetoothRecyclerView = bluetoothRecyclerView;
        this.cancelIv = cancelIv;
        this.refresh = refresh;
        this.selectBluetoothTitle = selectBluetoothTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, no parent layout params are applied and the
        // view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so attaching happens only in the next step
        // and only once. When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_bluetooth_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBluetoothListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before its null check, so leaving the block early leaves id holding
        // the first missing view's id. The checks run in field order and stop at the first miss.
        missingId: {
            id = R.id.bluetooth_recycler_view;
            RecyclerView bluetoothRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothRecyclerView == null) {
                break missingId;
            }

            id = R.id.cancel_iv;
            AppCompatImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
            if (cancelIv == null) {
                break missingId;
            }

            id = R.id.refresh;
            AppCompatTextView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.select_bluetooth_title;
            AppCompatTextView selectBluetoothTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectBluetoothTitle == null) {
                break missingId;
            }

            // This is reached only when all four views were found. The cast throws
            // ClassCastException if the layout's root element is not a ConstraintLayout.
            return new DialogBluetoothListBinding((ConstraintLayout) rootView, bluetoothRecyclerView,
                    cancelIv, refresh, selectBluetoothTitle);
        }
        // getResourceName turns the integer id into its full resource name, so a missing refresh
        // view is reported by that name rather than by the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
