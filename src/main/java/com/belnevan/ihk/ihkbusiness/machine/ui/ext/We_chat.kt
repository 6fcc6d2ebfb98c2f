/*
 * Opens the customer-service QR dialog on the activity's fragment manager under the given tag. Any
 * Throwable raised while creating or showing it is caught and reported with a toast instead of
 * crashing.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.ext

import androidx.fragment.app.FragmentActivity

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
import com.belnevan.ihk.resource.R

fun contactCustomerService(
    activity: FragmentActivity,
    customerUrl: String,
    title: String = "",
    msgId: Int,
    tag: String
) {
    try {
        WechatQrcodeDialogFragment(msgId, title, customerUrl, true)
            .show(activity.supportFragmentManager, tag)
    } catch (e: Throwable) {
        R.string.core_failed_open.showToast()
    }
}

const val WE_CHAT = "com.tencent.mm"
