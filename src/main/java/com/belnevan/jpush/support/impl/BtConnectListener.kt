/*
 * Maps printer connection status codes to actions: success runs the push implementation's test on
 * the Bluetooth printer if one exists, and failures show toasts.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.print.ext.btPosPrinter
import com.belnevan.ihk.resource.R
import net.posprinter.IPOSListener

internal class BtConnectListener(private val impl: PushMessageSupportImpl) : IPOSListener {
    override fun onStatus(code: Int, msg: String) {
        when (code) {
            // 连接成功
            1 -> btPosPrinter?.let(impl::test)
            // 连接失败
            2 -> R.string.store_blutooth_connect_fail.showToast()
            // Codes 3 to 6 toast the callback's own message, and any other code is ignored.
            3 -> msg.showToast()
            4 -> msg.showToast()
            5 -> msg.showToast()
            6 -> msg.showToast()
        }
    }
}
