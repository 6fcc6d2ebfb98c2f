/*
 * Carries an order notification result between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel walk the fields in the same fixed sequence, and that sequence is
 * the parcel format. ordBusNewOrder and scope are required; data, cacheKey and seatNo may be null.
 */
package com.belnevan.ihk.common.model.router

import android.os.Parcel
import android.os.Parcelable

data class OrderResult(
    /**订单号*/
    val ordBusNewOrder: String,
    /**订单类型 */
    val orderType: Int,
    val seatId: Long,
    val takeOutOrderId: Long,
    /**操作人*/
    val operator: Int,
    /**极光订阅名称*/
    val scope: String,
    val data: String?,
    /**缓存Key*/
    val cacheKey: String?,
    val takeOutOrderStatus: Int,
    val seatNo: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * To add a field, write it here and read it in createFromParcel at the same position, or every
     * later value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ordBusNewOrder)
        parcel.writeInt(orderType)
        parcel.writeLong(seatId)
        parcel.writeLong(takeOutOrderId)
        parcel.writeInt(operator)
        parcel.writeString(scope)
        parcel.writeString(data)
        parcel.writeString(cacheKey)
        parcel.writeInt(takeOutOrderStatus)
        parcel.writeString(seatNo)
    }

    companion object CREATOR : Parcelable.Creator<OrderResult> {
        override fun createFromParcel(parcel: Parcel): OrderResult {
            // The assertion throws if a null string sits here; the same holds for scope, while
            // data, cacheKey and seatNo are read without it.
            val ordBusNewOrder = parcel.readString()!!
            val orderType = parcel.readInt()
            val seatId = parcel.readLong()
            val takeOutOrderId = parcel.readLong()
            val operator = parcel.readInt()
            val scope = parcel.readString()!!
            val data = parcel.readString()
            val cacheKey = parcel.readString()
            val takeOutOrderStatus = parcel.readInt()
            val seatNo = parcel.readString()
            return OrderResult(ordBusNewOrder, orderType, seatId, takeOutOrderId, operator, scope, data, cacheKey, takeOutOrderStatus, seatNo)
        }

        /**
         * newArray returns an array of nulls of the requested size, which Parcel then fills.
         */
        override fun newArray(size: Int): Array<OrderResult?> = arrayOfNulls(size)
    }
}
