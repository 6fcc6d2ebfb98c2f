/*
 * Holds everything needed for one serving-paper receipt: header fields, the raw goods list and an
 * optional transform into printable PaintGoodsItem rows. Without a transform, no receipt is
 * printed.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.belnevan.ihk.common.model.order.OrderMemberBenefits

data class ServingPaperConfig<T>(
    val isAddOrder: Boolean = false,
    val shopName: String,
    val tableName: String?,
    val orderStaff: String,
    val orderTime: Long,
    val orderNo: String,
    val pageNumber: String,
    val person: Int,
    val goodsList: List<T>,
    val transform: ((T) -> PaintGoodsItem)?,
    val orderMemberBenefits: OrderMemberBenefits?,
    val serialNo: String?,
    val isDineInAndLiteMode: Boolean,
    val tagNumber: String? = null
)
