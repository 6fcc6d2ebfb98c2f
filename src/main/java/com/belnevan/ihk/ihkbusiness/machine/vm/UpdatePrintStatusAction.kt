/*
 * A suspend callable that accepts any value, including null, and does nothing with it.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal class UpdatePrintStatusAction {
    suspend operator fun invoke(any: Any?) {

    }
}
