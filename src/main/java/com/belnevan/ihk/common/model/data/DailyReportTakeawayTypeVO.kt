/*
 * Holds one takeaway daily report as immutable totals, mostly pairing a BigDecimal amount with an
 * Int order count for the same item, such as refunds, packing fees or platform delivery fees. It
 * does no arithmetic; it only carries the values, and being Parcelable lets it travel in an Intent
 * or Bundle between Android components.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the parcel read and write code from the constructor properties, so a new
 * field needs only a new constructor property. Data class equality uses BigDecimal.equals, which
 * counts scale, so 1.0 and 1.00 compare unequal.
 */
@Parcelize
data class DailyReportTakeawayTypeVO(
    val totalPrice: BigDecimal,// 商品+加料总价
    val payRateTotalPrice: BigDecimal,// 手续费总额
    val payRateTotalOrder: Int,// 手续费总订单数
    val deliveryServiceTotalPrice: BigDecimal,// 配送费总额（用户支付给平台）
    val deliveryServiceTotalOrder: Int,// 配送费总订单
    val platServiceTotalPrice: BigDecimal,// 平台结算服务费
    val platServiceTotalOrder: Int,// 平台结算服务费总订单
    val platSubsidyTotalPrice: BigDecimal,// 商家承担活动
    val platSubsidyTotalOrder: Int,// 商家承担活动订单数
    val realPrice: BigDecimal,// 订单实收
    val refundTotalPrice: BigDecimal,// 订单退款（订单金额）
    val refundTotalOrder: Int,// 订单退款（订单数）
    val userPlatServiceTotalPrice: BigDecimal,// 用户支付平台服务费
    val userPlatServiceTotalOrder: Int,// 用户支付平台服务费订单
    val orderTotalCount: Int,// 总订单数量
    val orderTotalMoney: BigDecimal,// 总订单金额（不能计入实收和优惠）
    val baleTotalOrder: Int,// 打包费（单数）
    val baleTotalPrice: BigDecimal,// 打包费（金额）
    val minDiffTotalOrder: Int,// 多退少补（用户端）-补数量
    val minDiffTotalPrice: BigDecimal,// 多退少补（用户端）-补金额
    val adminMinDiffTotalOrder: Int,// 多退少补（后台）-补数量
    val adminMinDiffTotalPrice: BigDecimal,// 多退少补（后台）-补金额
    val adminDeliveryTotalOrder: Int,// 修改配送费（后台）-订单数量
    val adminDeliveryTotalPrice: BigDecimal,// 修改配送费（后台）-总额
    val deliveryTotalOrder: Int,// 被平台拉退单的订单数
    val deliveryTotalPrice: BigDecimal,// 商家出配送费下被平台拉退的金额(含用户给的配送费和加价)
    val userTotalPrice: BigDecimal,// 用户实际支付的加价（不包含打包费）
    val userTotalOrder: Int,// 用户实际支付的加价（不包含打包费)单数
    val couponTotalOrder: Int,// 代金券优惠
    val couponTotalPrice: BigDecimal,// 优惠券总金额
    val latformDistributionFeeOrder: Int,// 平台出配送费单数
    val latformDistributionFeePrice: BigDecimal,// 平台出配送费金额
    val latformDistributionFeeRefundOrder: Int,// 平台出配送费退款单数
    val latformDistributionFeeRefundPrice: BigDecimal // 平台出配送费退款金额
): Parcelable
