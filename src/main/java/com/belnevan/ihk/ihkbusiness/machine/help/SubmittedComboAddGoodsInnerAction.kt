/*
 * Sets the combo line's goodsStatus to 1 first. It then passes the line to plusComboChildGoods
 * with a rollback action built from the same line.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.order.OperatorGoods

class SubmittedComboAddGoodsInnerAction(
    private val operatorGoods: OperatorGoods,
) : () -> Unit {

    override fun invoke() {
        operatorGoods.goodsStatus = 1
        PlaceOrderHelp.plusComboChildGoods(operatorGoods, SubmittedComboAddGoodsRollbackAction(operatorGoods))
    }
}
