/*
 * Runs the block with the string only when it is non-null.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

class ThirdPartyDeliveryCallback(private val block: (String) -> Unit) {
    suspend operator fun invoke(it: String?) {
        it?.let(block)
    }
}
