/*
 * Runs the block on each call, ignoring the string argument, which may be null.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal class EditTagNumberAction(
    private val block: () -> Unit
) : suspend (String?) -> Unit {
    override suspend operator fun invoke(entity: String?) {
        block()
    }
}
