package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ChangeOrBackOrder

/**
 * 提交换货信息
 * @param changeOrBackOrder 换货信息
 * @param success 回调Ui层
 */
suspend fun PlaceOrderVM.changeGoods3(changeOrBackOrder: ChangeOrBackOrder, success: (String) -> Unit) {
    // The UI callback receives the order id as its toString() text.
    success.invoke(changeOrBackOrder.orderId.toString())
}
