/*
 * Ignores its string argument and passes the count fixed at construction to the block.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal class EditPersonCountAction(
    private val block: (personCount: Int) -> Unit,
    private val count: Int
) : suspend (String) -> Unit {
    override suspend operator fun invoke(entity: String) {
        block(count)
    }
}
