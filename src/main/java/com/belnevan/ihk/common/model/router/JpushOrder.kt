package com.belnevan.ihk.common.model.router

/**
 * Plain data holder with no Parcelable support, unlike OrderResult.
 */
data class JpushOrder(
    val ordBusNewOrder: String,
    /**操作人员信息*/
    val operator: Int,
    /**座位 或外卖订单类型编号*/
    val orderType: Int,
    /**外卖订单编号*/
    val takeOutOrderId: Long,
    /**订单状态*/
    val takeOutOrderStatus: Int,
    /**座位编号*/
    val seatId: Long,
)
