/*
 * Adapts a suspending Order handler into a suspend function object that forwards each order
 * unchanged.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.Order

internal class DineOrderAction(
    private val block: suspend (entity: Order) -> Unit
) : suspend (Order) -> Unit {
    override suspend operator fun invoke(order: Order) {
        block(order)
    }
}
