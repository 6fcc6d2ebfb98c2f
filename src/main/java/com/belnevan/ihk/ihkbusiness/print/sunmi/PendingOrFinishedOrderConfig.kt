/*
 * Bundles the details for printing a pending or finished order: header fields, goods, fees,
 * payment and member benefits. Goods stay in their own type T, and transform, when not null, maps
 * one T to a PendingOrderPaintGoodsItem.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.belnevan.ihk.common.model.order.OrderMemberBenefits

data class PendingOrFinishedOrderConfig<T>(
        val isFinishedOrder: Boolean = false,
        val orderType: Int,
        val takeMealNo: String?,
        val tableName: String?,
        val personNumber: Int?,
        val orderStaff: String?,
        val shopName: String,
        val orderTime: Long,
        val orderNo: String,
        val shopAddress: String?,
        val shopPhone: String?,
        val goodsList: List<T>,
        val transform: ((T) -> PendingOrderPaintGoodsItem)?,
        val feeInfo: PendingOrderFeeInfo,
        val payTradeNo: String?,
        val invoiceUrl: String?,
        val payWay: Int?,
        val orderMemberBenefits : OrderMemberBenefits?,
        val isDineInAndLiteMode : Boolean
)
