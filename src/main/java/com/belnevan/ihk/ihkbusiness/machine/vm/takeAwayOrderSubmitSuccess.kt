/*
 * Calls the callback with the order only when it is non-null; null does nothing.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.Order

private suspend fun takeAwayOrderSubmitSuccess(order: Order?, block: (Order) -> Unit) {
    when (order) {
        is Order -> block(order)
    }
}
