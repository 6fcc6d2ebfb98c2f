/*
 * Runs the wrapped block when invoked, with the same body as RunBlockCallback.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

internal class NestedRunBlockCallback(private val block: () -> Unit) : () -> Unit {

    override fun invoke() {
        block.invoke()
    }
}
