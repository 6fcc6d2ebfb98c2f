/*
 * Singleton message callback whose invoke does nothing, so every message is ignored.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private object CreatePrinterDeviceNoOp : (String) -> Unit {
    override fun invoke(msg: String) {
    }
}
