/*
 * Handles taps on the Bluetooth status control, with repeat taps throttled per view. An accepted
 * tap flips the activity's bluetoothStatus flag and saves it in the activity's MMKV store under
 * "bluetooth_status". It then redraws the status through the binding, so the saved value and the
 * UI stay in step.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutPaymentBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class BillBluetoothStatusClickListener(
    private val clickedView: View,
    private val duration: Long,
    private val activity: BillActivity,
    private val binding: LayoutPaymentBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // The throttle is keyed on clickedView, not on v, and the gap must be strictly greater
        // than duration. With duration 500 and a last click at 1000, a tap at 1400 is ignored, and
        // so is one at 1500.
        if (currentTimeMillis - getLastClickTime(clickedView) > duration) {
            setLastClickTime(clickedView, currentTimeMillis)
            activity.bluetoothStatus = !activity.bluetoothStatus
            activity.mmkv.encode("bluetooth_status", activity.bluetoothStatus)
            //蓝牙状态UI显示
            with(activity) { binding.bluetoothStatusView() }
        }
    }
}
