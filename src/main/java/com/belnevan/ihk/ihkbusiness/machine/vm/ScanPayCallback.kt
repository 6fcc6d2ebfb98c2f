package com.belnevan.ihk.ihkbusiness.machine.vm

// Adapts a plain callback for use where a suspend function is expected.
internal class ScanPayCallback(
    private val receiver: (Int, String) -> Unit
) {
    /**
     * Calls receiver directly; nothing here suspends.
     */
    suspend operator fun invoke(payMethod: Int, paymentCode: String) {
        receiver(payMethod, paymentCode)
    }
}
