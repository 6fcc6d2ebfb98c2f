/*
 * Holds one order row from a search result, including who placed it, which cashier received it,
 * payment details and seat.
 */
package com.belnevan.ihk.common.model.order.search

data class SearchOrder(
    val orderId: String,
    val orderNo: String,
    val orderType: Int,
    val orderStatus: Int,
    val takeOutStatus: Int?,
    val orderTime: Long,
    val whoOrder: String,//下单人
    val whoCashier: String?,//接待人 也就是 收银员
    val cashierTime: Long?,//接待时间
    val payWay: Int?,
    val payType: Int?,
    val subtotal: Double?,//金额
    val seatId: Long?,
    val seatName: String?,
    val seatNo: String?,

)
