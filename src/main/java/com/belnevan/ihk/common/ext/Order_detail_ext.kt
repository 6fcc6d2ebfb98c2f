/*
 * Extension functions that compute an order's fee lines and totals as BigDecimal, each with a text
 * version formatted through the hkd_d string resource. totalAmount() adds service and tea fees
 * when orderType is 0 and the packing fee otherwise. realAmount instead takes fees already
 * computed by the caller and subtracts the discount, coupon and wiped-off amounts.
 */
package com.belnevan.ihk.common.ext

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.tool.toFormat
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 服务费 (点餐费)
 */
fun OrderDetail.serviceFeeText():String = string(R.string.hkd_d,serviceFee().toFormat())
/**
 * The fee is chargeRatio read as a percentage of totalAmount and rounded half-up to cents. For
 * example, 250 at ratio 10 gives 25.00. A null ratio counts as zero.
 */
fun OrderDetail.serviceFee(): BigDecimal {
    //服务费主开关（1：开；0:关
    return if(chargeRatioSwitch==1){
        //服务费比例
        val serviceChargeRatio = chargeRatio ?: BigDecimal.ZERO

        (totalAmount * serviceChargeRatio).divide(100.toBigDecimal()).setScale(2, RoundingMode.HALF_UP)
    }else{
        BigDecimal.ZERO
    }
}


/**
 * 使用者服务费
 */
fun OrderDetail.userServiceFeeText():String = string(R.string.hkd_d,userServiceFee().toFormat())
fun OrderDetail.userServiceFee():BigDecimal = userServiceMoney?:BigDecimal.ZERO

/**
 * 茶位费
 */
fun OrderDetail.totalTeaFeeText():String = string(R.string.hkd_d,totalTeaFee().toFormat())
/**
 * The tea fee is charged per person: 4 persons at 12 gives 48. A null amount yields zero.
 */
fun OrderDetail.totalTeaFee():BigDecimal = if(teaPositionSwitch==1){
    personCount.toBigDecimal().multiply(teaPositionAmount?:BigDecimal.ZERO)
}else{
    BigDecimal.ZERO
}

/**
 * 合计
 */
fun OrderDetail.totalAmount():BigDecimal = if(orderType==0){
    totalAmount
        .add(serviceFee())
        .add(userServiceFee())
        .add(totalTeaFee())
}else{
    totalAmount.add(packingFee()).add(userServiceFee())
}


/**
 * 尾数合计
 */
fun OrderDetail.mantissaTotalAmount(totalAmount: BigDecimal): BigDecimal = totalAmount.setScale(0, BigDecimal.ROUND_DOWN)


/**
 * 实付金额
 */
fun OrderDetail.realAmount(
    discountAmount: BigDecimal,
    serviceFee: BigDecimal,
    teaFee: BigDecimal,
    wipeZeroAmount: BigDecimal
):BigDecimal = totalAmount
        .add(serviceFee)
        .add(userServiceFee())
        .add(teaFee)
        .subtract(discountAmount)
        .subtract(couponAmount)
        .subtract(wipeZeroAmount)
