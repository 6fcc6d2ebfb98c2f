/*
 * Shows the received message as a toast, ignoring the code and the order id.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.util.ext.showToast

internal object ShowToastCallback : (Int, String?, String) -> Unit {

    override fun invoke(code: Int, message: String?, orderId: String) {
        showToast(message)
    }
}
