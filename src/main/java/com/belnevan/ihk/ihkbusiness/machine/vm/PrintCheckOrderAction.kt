/*
 * A suspend callable that accepts any value or null; calling it performs no action.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal class PrintCheckOrderAction {
    suspend operator fun invoke(any: Any?) {

    }
}
