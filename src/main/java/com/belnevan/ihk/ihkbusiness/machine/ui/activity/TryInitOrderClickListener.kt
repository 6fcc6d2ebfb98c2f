/*
 * Click listener that opens a dialog with the order's customer service QR code, at most once per
 * debounce window given by duration.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.lastClickTime

class TryInitOrderClickListener(
    private val targetView: View,
    private val duration: Long,
    private val detail: OrderDetail,
    private val activity: HistoryOrderActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the debounce duration
        if (currentTime - targetView.lastClickTime > duration) {
            // The stamp is kept on targetView, not the clicked view, so listeners sharing
            // targetView share one window; with duration 500, clicks at 0 and 400 ms open one
            // dialog.
            targetView.lastClickTime = currentTime
            // Show the customer service QR code
            WechatQrcodeDialogFragment(
                R.string.desc_contact_customer_service,
                url = detail.customerServiceUrl
            ).show(activity.supportFragmentManager, "WechatQrcodeDialog")
        }
    }
}
