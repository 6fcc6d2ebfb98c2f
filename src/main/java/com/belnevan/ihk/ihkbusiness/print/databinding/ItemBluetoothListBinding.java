/*
 * Binds one row of the Bluetooth device list (item_bluetooth_list) to its address and name text
 * views. inflate creates the row and hands it to bind, which finds both views by id and keeps them
 * with the ConstraintLayout root. Code that fills a row sets text through the two public fields.
 */
package com.belnevan.ihk.ihkbusiness.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevan.ihk.ihkbusiness.print.R;

/**
 * 蓝牙列表item
 */
public final class ItemBluetoothListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 蓝牙地址
     */
    @NonNull
    public final AppCompatTextView bluetoothMacId;

    /**
     * 蓝牙名
     */
    @NonNull
    public final AppCompatTextView bluetoothName;

    private ItemBluetoothListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bluetoothMacId,
            @NonNull AppCompatTextView bluetoothName) {
        this.rootView = rootView;
        this.bluetoothMacId = bluetoothMacId;
        this.bluetoothName = bluetoothName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row is created detached; a list adapter would normally use the
        // three-argument form with its parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for its layout params but never attached here.
        // Only attachToParent adds it, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_bluetooth_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBluetoothListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it naming whichever of the two
        // views was missing first.
        missingId: {
            id = R.id.bluetooth_mac_id;
            AppCompatTextView bluetoothMacId = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothMacId == null) {
                break missingId;
            }

            id = R.id.bluetooth_name;
            AppCompatTextView bluetoothName = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothName == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast fails even though both text
            // views were found.
            return new ItemBluetoothListBinding((ConstraintLayout) rootView, bluetoothMacId,
                    bluetoothName);
        }
        // The message uses the resource name rather than the integer, which makes a mismatched row
        // layout easier to spot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
