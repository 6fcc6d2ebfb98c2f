/*
 * Helpers: a reified type check over a center's values, and an order paid test.
 */
package com.belnevan.ihk.common.model.order.calculate

import com.belnevan.ihk.common.model.order.OrderDetail

/**
 * 判断是否拥有某个数据
 */
inline fun <reified T> CalculateCenter<*>.contains():Boolean{
    for (calculate in values()){
        if (calculate is T) return true
    }
    return false
}

/**
 * 判断是否已支付
 */
fun OrderDetail.checkPaid(): Boolean {
    // Any status of 1 or below, and status 5, counts as unpaid; status 2 counts as paid.
    return orderStatus > 1 && orderStatus != 5
}

@JvmName("checkPaidOf")
fun checkPaid(orderDetail: OrderDetail): Boolean = orderDetail.checkPaid()
