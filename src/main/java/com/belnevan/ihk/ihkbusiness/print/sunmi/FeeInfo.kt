/*
 * Holds one order's fee figures as an immutable value; most amounts are strings, while packingFee,
 * estimatedDeliveryFee, freightDiscount and nowAmount are BigDecimal.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import java.math.BigDecimal

/**
 * The last three nullable fields have no defaults, so each constructor call must pass them even
 * when they are null.
 */
data class FeeInfo(
    val packingFee: BigDecimal,
    val userPlatformFee: String,
    val merchantDiscount: String,
    val couponDiscount: String,
    val minimumConsumptionDiff: String?,
    val deliveryFee: String?,
    //商品总额（合计）
    val originalTotalAmount: String,
    //合计（实付）
    val totalAmount: String,
    //其他
    val totalDiscountAmount: String? = null,
    val negative: Int? = null,
    //顾客付款
    val receivedAmount: String? = null,
    val changeAmount: String? = null,
    //支付方式
    val payWay: Int? = 3,
    //配送费
    val estimatedDeliveryFee: BigDecimal?,
    val freightDiscount: BigDecimal?,
    val nowAmount: BigDecimal?
)
