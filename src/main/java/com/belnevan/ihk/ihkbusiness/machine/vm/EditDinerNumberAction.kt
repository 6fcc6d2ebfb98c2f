/*
 * Ignores its string argument and calls the block with dine mode true and the person count fixed
 * at construction.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal class EditDinerNumberAction(
    private val block: (dineMode: Boolean, personCount: Int) -> Unit,
    private val personCount: Int
) : suspend (String) -> Unit {
    override suspend operator fun invoke(entity: String) {
        block(true, personCount)
    }
}
