package com.belnevan.ihk.common.model.order

/**
 * An order id together with the status it moves to and the mode it is handled in.
 */
interface OrderStatusMode {
    val id: Long?
    val status: Int
    val model: Int
}
