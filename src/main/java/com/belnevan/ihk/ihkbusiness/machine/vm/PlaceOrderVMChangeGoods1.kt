/*
 * Reports a failed exchange submission by passing the given code and message, plus the order's id
 * converted to text, to error once.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ChangeOrBackOrder

/**
 * 提交换货信息
 * @param changeOrBackOrder 换货信息
 * @param error 错误回调，附带订单号
 */
suspend fun PlaceOrderVM.changeGoods1(
    code: Int,
    msg: String,
    changeOrBackOrder: ChangeOrBackOrder,
    error: (code: Int, msg: String, orderId: String) -> Unit
) {
    error.invoke(code, msg, changeOrBackOrder.orderId.toString())
}
