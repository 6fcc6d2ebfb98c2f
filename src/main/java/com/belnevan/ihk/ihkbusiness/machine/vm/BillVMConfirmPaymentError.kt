/*
 * Wraps a plain error handler as a suspend callback, passing the code and message through
 * unchanged.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

class BillVMConfirmPaymentError(private val onError: (Int, String) -> Unit) :
    suspend (Int, String) -> Unit {
    override suspend fun invoke(code: Int, msg: String) {
        onError(code, msg)
    }
}
