/*
 * Runs the stored block each time this callback is invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

/**
 * @des 执行block
 */
internal class RunBlockCallback(private val block: () -> Unit) : () -> Unit {

    override fun invoke() {
        block.invoke()
    }
}
