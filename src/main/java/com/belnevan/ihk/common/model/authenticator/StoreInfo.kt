/*
 * Holds store settings, and its companion turns the nullable fee amounts and switches into three
 * fee objects. Each switch goes through convertSwitch, and each amount is handed over as it is,
 * null included.
 */
package com.belnevan.ihk.common.model.authenticator

import java.math.BigDecimal
import kotlin.jvm.JvmStatic

data class StoreInfo(
    /**
     * 设备关机时间
     */
    val stopTime: Long,
    /**
     * 设备运行时间
     */
    val runTime: Long,
    val futurePay: Int,
    /**
     * 团体
     */
    val groupDesk: Int,
    /**
     * 抹零
     */
    val makeUp: Int,
    /**
     * 支付类型（0微信 1支付宝）
     */
    val onlinePay: Int,
    /**
     * 折扣
     */
    val discount: Int,
    /**
     * 折扣比例
     */
    val discountRatio: BigDecimal?,
    /**
     * 打包费
     */
    val takeoutCharge: BigDecimal?,
    /**
     * 外卖费用类型 0定额 1不收费
     */
    val takeoutType: Int?,
    /**
     * 服务费占比
     */
    val chargeRatio: BigDecimal?,
    /**
     * 服务费状态 0启用 1不收费
     */
    val chargeRatioSwitch: Int?,
    /**
     * 茶位费金额
     */
    val teaPositionAmount: BigDecimal?,
    /**
     * 茶位费开关
     */
    val teaPositionSwitch: Int?,
) {
    companion object {

        /**
         * JvmStatic lets Java call this extension as a static method that takes the StoreInfo as
         * its argument.
         */
        @JvmStatic
        fun StoreInfo.convert():Triple<ProportionalFee,TeaReceivingFee, PackingFee>{
            return Triple(
                first = ProportionalFee(input = chargeRatio, enabled = convertSwitch(chargeRatioSwitch)),
                second = TeaReceivingFee(teaPositionAmount, convertSwitch(teaPositionSwitch)),
                third = PackingFee(takeoutCharge, convertSwitch(takeoutType)),
            )
        }

        /**
         * 空值为2，0为0，其余为1
         */
        private fun convertSwitch(value: Int?): Int {
            // For example, takeoutType 1 stays 1, and takeoutType 7 also becomes 1. A missing
            // teaPositionSwitch becomes 2, so the fee can tell a missing switch from an explicit
            // 0.
            return if (value==null) 2 else if (value == 0) 0 else 1
        }


    }
}
