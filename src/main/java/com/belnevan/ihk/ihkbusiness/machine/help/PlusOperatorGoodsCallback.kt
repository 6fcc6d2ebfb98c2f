/*
 * Deferred action that calls plus() on the held operator goods when invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.order.OperatorGoods

internal class PlusOperatorGoodsCallback(private val operatorGoods: OperatorGoods) : () -> Unit {

    override fun invoke() {
        operatorGoods.plus()
    }
}
