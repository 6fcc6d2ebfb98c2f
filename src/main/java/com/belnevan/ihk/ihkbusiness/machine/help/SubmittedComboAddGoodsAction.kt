/*
 * When invoked, calls PlaceOrderHelp's checkComboChildGoods extension on the child goods, passing
 * a SubmittedComboAddGoodsInnerAction built from the combo line as the next step. with() brings
 * that extension into scope.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods

class SubmittedComboAddGoodsAction(
    private val childGoods: SubGoods,
    private val operatorGoods: OperatorGoods
) : () -> Unit {

    override fun invoke() {
        with(PlaceOrderHelp) { childGoods.checkComboChildGoods(SubmittedComboAddGoodsInnerAction(operatorGoods)) }
    }
}
