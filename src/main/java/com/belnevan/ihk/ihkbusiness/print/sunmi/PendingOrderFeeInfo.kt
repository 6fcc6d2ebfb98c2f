/*
 * Holds the amounts for one pending order: original and final totals, optional fees and discounts,
 * and cash details. receivedAmount and changeAmount are strings, and payWay defaults to 3.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import java.math.BigDecimal

data class PendingOrderFeeInfo(
    val originalTotalAmount: BigDecimal,
    val teeFee: BigDecimal?,
    val serviceFee: BigDecimal?,
    val packingFee: BigDecimal?,
    val userPlatformFee: BigDecimal?,
    val merchantDiscount: BigDecimal?,
    val couponDiscount: BigDecimal?,
    val totalAmount: BigDecimal,
   val totalDiscountAmount: BigDecimal? = null,
    val negative: Int? = null,
    val receivedAmount: String? = null,
    val changeAmount: String? = null,
    val payWay: Int? = 3,
    val nowAmount: BigDecimal?
)
