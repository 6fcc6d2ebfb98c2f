/*
 * Turns printer status callbacks into toasts and link-test reports through the owner's
 * printLinkTest. Code 1 reports the success bean and address with result 1. Code 2 shows a failure
 * toast, then reports the other bean and address with result 0. Codes 3 to 6 toast the callback
 * message, and any other code does nothing.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.print.PrinterDeviceUpdateBean
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.print.ext.btPosPrinter
import com.belnevan.ihk.resource.R
import net.posprinter.IPOSListener

class PrinterConnectListener(
    private val owner: PushMessageSupportImpl,
    private val bean: PrinterDeviceUpdateBean,
    private val bluetoothAddress: String,
    otherOwner: PushMessageSupportImpl,
    private val successBean: PrinterDeviceUpdateBean,
    private val successBluetoothAddress: String,
) : IPOSListener {

    override fun onStatus(status: Int, message: String?) {
        when (status) {
            // The success report is skipped when btPosPrinter is null, because apply runs only on
            // a non-null receiver.
            1 -> btPosPrinter?.apply {
                owner.printLinkTest(
                    successBean.deviceId(),
                    successBluetoothAddress,
                    1,
                    successBean.type,
                    successBean.userId
                )
            }
            2 -> {
                showToast(R.string.store_blutooth_connect_fail)
                owner.printLinkTest(
                    bean.deviceId(),
                    bluetoothAddress,
                    0,
                    bean.type,
                    bean.userId
                )
            }
            3 -> showToast(message)
            4 -> showToast(message)
            5 -> showToast(message)
            6 -> showToast(message)
        }
    }

}
