/*
 * Holds one table seat's order, booking and occupancy data, Serializable so TableInfo can parcel
 * it with writeSerializable. As a Level it reports its own id and a fixed level of 1, and
 * tableInfo() wraps it into an info row.
 */
package com.belnevan.ihk.common.model.storefront

import com.belnevan.ihk.common.support.Level
import java.io.Serializable
import java.math.BigDecimal

data class TableSeat(
    val areaId: Long,
    val areaName: String,
    val id: Long,
    val orderAmount: BigDecimal,
    val orderCount: Int,
    val orderTotalCount: Int,
    val seatCount: Int,
    val seatCountUsed: Int,
    val seatName: String,
    val subscribe: Int,
    val subStartTime: Long?,
    val changeOrderCount : Int,
    val freshOrder:Int,
    val orderTime:Long,
    val businessId: Long,
    val seq: Int,
    val orderId: Long,
    val createBy:String,
    val updateBy:String,
    val createTime:Long,
    val updateTime:Long,
    val delFlag:Long
):Level,Serializable {

    /**是否有订单*/
    fun hasOrder() = seatCountUsed > 0
    /**是否有预定*/
    fun hasSubscribe() = subscribe == 1
    /**是否客满 用餐人数达到桌台可坐人数时则为餐满*/
    fun isFull() = seatCountUsed>=seatCount
    override fun id(): Long {
        return id
    }

    /**
     * The row takes areaId as its id, the seat's freshOrder, and type 1 (info).
     */
    fun tableInfo(): TableInfo {
        return TableInfo(areaName, areaId, freshOrder, this, 1)
    }

    override fun level(): Int {
        return 1
    }
}
