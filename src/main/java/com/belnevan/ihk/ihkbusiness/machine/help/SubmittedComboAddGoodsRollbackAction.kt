/*
 * Posts the combo line through postMode under the "delete_combo_child_goods" key.
 * SubmittedComboAddGoodsInnerAction supplies it as the rollback step.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.order.OperatorGoods

class SubmittedComboAddGoodsRollbackAction(
    private val operatorGoods: OperatorGoods,
) : () -> Unit {
    override fun invoke() {
        postMode("delete_combo_child_goods", operatorGoods)
    }
}
