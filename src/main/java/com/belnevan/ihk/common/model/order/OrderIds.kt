/*
 * Carries an order's id and status, with model defaulting to zero.
 */
package com.belnevan.ihk.common.model.order

data class OrderIds(
        override val id: Long?,
        override val status: Int,
        override val model: Int = 0
) : OrderStatusMode
