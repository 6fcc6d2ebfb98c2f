package com.belnevan.ihk.common.model.order

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.ext.convert
import com.belnevan.ihk.common.model.order.calculate.ConsumptionCenter
import com.belnevan.ihk.common.model.order.calculate.ExemptionCenter
import com.belnevan.ihk.common.model.order.calculate.TeaReceivingConsumption
import com.belnevan.ihk.common.tool.amountScaleTwoHalfUp
import java.math.RoundingMode

fun OrderDetail.convert(): OrderInfo {
    val orderInfo: OrderInfo
    // Ids of all details, in list order, passed positionally to OrderInfo.
    val dList = mutableListOf<Long>()
    detailVOList.forEach {
        dList.add(it.id)
    }

    val detailList = if (orderStatus == 0) {
        arrayListOf<DetailVO>().apply {
            try {
                add(detailVOList[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } else {
        detailVOList
    }
    val id = if (orderType == 0) futurePay.convert() else emptyList()
    val pay = if (orderType == 0) futurePay else emptyList()
    // Detail-derived fields fall back when detailVOList is empty. Amounts show only for status
    // above 1 other than 5. The report sequence has its leading "_" cut: businessId 7, seatId 3,
    // seatNo "A1" gives "7_3_A1".
    orderInfo = OrderInfo(
        orderId = this.id,
        isReorder = try {
            // first() throws on an empty list, so isReorder becomes 0.
            detailVOList.first().id
        } catch (e: Exception) {
            0L
        },
        dList,
        orderType,
        orderStatus = orderStatus,
        serialNo = serialNo,
        personCount = if (this.orderType == 0) personCount else {
            // For orderType other than 0, uses the first detail's tablewareCount, or 0 if that is
            // null or there are no details.
            try {
                detailVOList[0].tablewareCount ?: 0
            } catch (e: Exception) {
                0
            }
        },
        seatId = seatId,
        seatNo = seatNo,
        seatName = seatName,
        takeNo = try {
            detailVOList[0].takeMealNo
        } catch (e: Exception) {
            ""
        },
        orderTime = try {
            detailVOList[0].orderTime
        } catch (e: Exception) {
            // With no details, the order time becomes the moment of conversion.
            System.currentTimeMillis()
        },
        totalPrice = couponAmount.setScale(2, RoundingMode.HALF_UP),
        remark = try {
            detailVOList[0].remark ?: ""
        } catch (e: Exception) {
            ""
        },
        balance = if (orderStatus > 1 && orderStatus != 5) {
            balance.amountScaleTwoHalfUp()
        } else {
            null
        },
        payWay = payWay ?: 3,
        payType = payType,
        seatList,
        otherlist = arrayListOf(),
        checkoutAmount = if (orderStatus > 1 && orderStatus != 5) totalRealAmount.amountScaleTwoHalfUp() else null,
        uniqueCashierReportSeq = "_${businessId}_${seatId}_$seatNo".substring(1),
        orderDetail = this@convert,
        orderNo = orderNo,
        whoOrder = whoOrder ?: "",
        whoCashier = whoCashier ?: "",
        requestTime = takeFoodTime,
        firstOrder = firstOrder,
        realTimeAmount = if (orderStatus > 1 && orderStatus != 5 && nowAmount != null) nowAmount!!.amountScaleTwoHalfUp() else null,
        exemptions = ExemptionCenter.produceExemptions(this),
        consumptions = ConsumptionCenter.produceConsumption(this),
        platformServiceMoney = platformServiceMoney,
        userServiceMoney = userServiceMoney,
        consumptionRealTimeAmount = couponAmount,
        personNum = if (detailVOList.isNotEmpty()) detailVOList.size - 1 else 0,
        userName = try {
            detailVOList[0].customerName
        } catch (e: Exception) {
            ""
        }
    )

    // personNum is one less than the detail count, or 0 if there are none. If no
    // TeaReceivingConsumption exists, find yields null and nothing is updated.
    orderInfo.consumptions.values.find {
        it is TeaReceivingConsumption
    }.let {
        (it as? TeaReceivingConsumption)?.update {
            orderInfo.personNum
        }
    }


    return orderInfo
}

/**
 * 小票上打印区域名称 与 座位号
 */
fun OrderDetail.obtainPrintAreaNameAndSeatName(): String {
    // Skips null parts and joins the rest with "-": area "A", seat "3" gives "A-3". Both null
    // gives "".
    val nameList = mutableListOf<String>()
    areaName?.let {
        nameList.add(it)
    }
    seatName?.let {
        nameList.add(it)
    }
    return nameList.joinToString("-")
}

fun OrderDetail.obtainPrintAreaNameAndSeatNameAndSeatNo(): String {
    // Same as above with seatNo appended: "A-3-12".
    val nameList = mutableListOf<String>()
    areaName?.let {
        nameList.add(it)
    }
    seatName?.let {
        nameList.add(it)
    }
    seatNo?.let {
        nameList.add(it)
    }
    return nameList.joinToString("-")
}


/**
 * Items match only when fully equal; contents compare just orderId.
 */
val SEAT_LIST_ITEM_CALLBACK = object : DiffUtil.ItemCallback<SeatListItem>() {
    override fun areItemsTheSame(oldItem: SeatListItem, newItem: SeatListItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: SeatListItem, newItem: SeatListItem): Boolean =
        oldItem.orderId == newItem.orderId
}

const val IHK_DELIVERY = 0 // ikd 配送中

const val MERCHANT_DELIVERY = 1 // 外卖配送中

const val NOT_DELIVERY = -1 // 未开始配送

const val RIDER = 1 // 骑手

const val INFANTRY = 0 // 步兵
