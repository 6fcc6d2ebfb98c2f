/*
 * Parcelable table record whose seatNoVOList mixes entries that carry an order id with entries
 * that don't (notOrderId). liteOrderList and hasRedPoint only look at entries with an order id.
 * singleTemporarySeatNo and temporarySeatNo only look at entries without one.
 */
package com.belnevan.ihk.common.model.storefront

import android.os.Parcelable
import com.belnevan.ihk.common.model.light.LiteOrder
import kotlinx.parcelize.Parcelize

@Parcelize
data class TableDetail(
    val seatName: String,
    val subscribe: Int,
    val subStartTime: Long,
    val id: Long,
    val seatNoVOList: MutableList<SeatNoVO>,
    val futurePay: Int,
    val onlinePay: Int,
    val workStatus: Int,
    val groupDesk: Int,
    val personCount: Int,
    val seatCount: Int,
    val createBy: String,
    val updateBy: String,
    val createTime: Long,
    val updateTime: Long,
    val delFlag: Int
) : Parcelable {

    /**
     * Only a value of 1 counts as subscribed.
     */
    fun hasSubscribe(): Boolean {
        return subscribe == 1
    }

    /**
     * Builds a new list on each call and keeps the original order.
     */
    fun liteOrderList(): MutableList<LiteOrder> {
        return seatNoVOList.filter {
            !it.notOrderId()
        }.map { it.convertLiteOrder() }.toMutableList()
    }

    fun hasRedPoint(): Boolean {
        return seatNoVOList.filter {
            !it.notOrderId()
        }.any {
            it.showRedPoint()
        }
    }

    /**
     * An empty list gives false, and so does any list with more than one entry.
     */
    fun singleTemporarySeatNo(): Boolean {
        return seatNoVOList.size == 1 && seatNoVOList[0].notOrderId()
    }

    /**
     * first throws NoSuchElementException if every entry has an order id, for example when
     * singleTemporarySeatNo is false because the list is empty.
     */
    fun temporarySeatNo(): String {
        return seatNoVOList.first {
            it.notOrderId()
        }.seatNo
    }
}
