/*
 * Suspend callback that takes a string result; its invoke does nothing with it.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

class BillVMEditPersonCount : suspend (String) -> Unit {
    override suspend fun invoke(result: String) {

    }
}
