/*
 * Describes one seat entry of an order and round-trips it through a Parcel, with createFromParcel
 * reading the five fields in exactly the order writeToParcel writes them.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

/**
 * 座位号列表
 *
 */
data class SeatListItem(
        // 订单id
        val orderId: Long,
        // 业务id
        val businessId: Long,
        // 订单状态
        val orderStatus: Int,
        // 座位id
        val seatId: Long,
        // 座位号
        val seatNo: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(orderId)
            writeLong(businessId)
            writeInt(orderStatus)
            writeLong(seatId)
            writeString(seatNo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeatListItem> {
        /**
         * seatNo is read with !!, so a Parcel holding a null string in that slot throws
         * NullPointerException instead of building an item.
         */
        override fun createFromParcel(parcel: Parcel): SeatListItem {
            return parcel.run {
                SeatListItem(
                        readLong(),
                        readLong(),
                        readInt(),
                        readLong(),
                        readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<SeatListItem?> {
            return arrayOfNulls(size)
        }
    }
}
