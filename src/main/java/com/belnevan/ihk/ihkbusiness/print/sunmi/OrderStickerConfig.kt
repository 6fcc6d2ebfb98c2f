/*
 * Bundles the order, shop, fee and member-benefit data for an order sticker, together with a goods
 * list of any type T.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import com.belnevan.ihk.common.model.order.OrderMemberBenefits

/**
 * The optional transform maps each T into an OrderStickerPaintGoodsItem; tablewareCount defaults
 * to 0 and deliveryMessage to an empty string.
 */
data class OrderStickerConfig<T>(
    val orderType: Int,
    val takeMealNo: String?,
    val shopName: String,
    val orderTime: Long,
    val orderNo: String,
    val shopAddress: String,
    val shopPhone: String,
    val goodsList: List<T>,
    val transform: ((goods: T) -> OrderStickerPaintGoodsItem)?,
    val userInfo: String?,
    val tablewareCount: Int = 0, //餐具数量
    val deliveryMessage: String = "",
    val remark: String?,
    val payTradeNo: String?,
    val invoiceUrl: String?,
    val feeInfo: FeeInfo,
    val orderMemberBenefits: OrderMemberBenefits?
)
