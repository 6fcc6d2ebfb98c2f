/*
 * A single shared no-argument action that does nothing when invoked and returns Unit.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal object PrinterLinkTestAction : () -> Unit {
    override fun invoke() = Unit
}
