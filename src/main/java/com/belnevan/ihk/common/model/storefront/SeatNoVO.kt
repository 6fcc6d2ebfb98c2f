/*
 * Holds one seat's order state and derives values from it. It picks a lookup key, decides whether
 * a red point is shown, and copies its fields into a LiteOrder. It also round-trips through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order. Each nullable Int or
 * Long is preceded by a 1/0 presence marker.
 */
package com.belnevan.ihk.common.model.storefront

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.support.Select

data class SeatNoVO(
    val businessId: String,
    val seatId: Long,
    val cacheKey: String?,
    val seatNo: String,
    var orderId: String?,
    val orderStatus: Int,
    val personCount: Int,
    private var selected: Boolean = false,
    val isNew: Int?,
    var futurePay: Int,
    val memberUserId: Long?,
    val serialNo: String?,
    val tagNum: String?

) : Parcelable,Select {

    /**
     * The key is orderId if it is non-empty. Otherwise orderType 0 gives cacheKey, or "" when that
     * is null, and any other type gives seatNo. For example, with orderId null, orderType 2 and
     * seatNo "A3", the result is "A3".
     */
    fun cacheKey(orderType : Int): String {
        return if(orderId.isNullOrEmpty()){
            if(orderType == 0){
                cacheKey ?: ""
            }else{
                seatNo
            }
        }else{
            orderId!!
        }
    }

    /**
     * The Select flag is backed by the private selected field, which is also parceled and passed
     * to LiteOrder.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    fun showRedPoint():Boolean {
        // flag is true unless isNew is exactly 1, so a null isNew counts like any non-1 value.
        val flag = isNew == null || isNew != 1
        // Example: futurePay 0, orderStatus 2, isNew 1 and orderId "x" make flag false, so this
        // returns true. When futurePay is non-zero, orderStatus 1 or a null orderId also give
        // true.
        return if(futurePay == 0){
            orderStatus == 0 || !flag || orderId == null
        }else{
            !flag || orderStatus == 1 || orderId == null
        }
    }

    fun hasMemberUserId(): Boolean {
        return memberUserId != null
    }

    fun convertLiteOrder(): LiteOrder {
        // The red-point value is computed at call time, so later changes to orderId or futurePay
        // are not reflected in this LiteOrder.
        return LiteOrder(
            orderId,
            seatNo,
            serialNo,
            tagNum,
            cacheKey,
            futurePay ,
            memberUserId,
            selected,
            showRedPoint()
        )
    }

    fun notOrderId() :Boolean {
        // Unlike cacheKey(), a blank orderId such as " " also counts as missing here.
        return orderId.isNullOrBlank()
    }

    companion object CREATOR : Parcelable.Creator<SeatNoVO> {
        override fun createFromParcel(parcel: Parcel): SeatNoVO {
            // Arguments are read in exactly the order writeToParcel writes them, and any
            // reordering shifts every later field. The !! on businessId and seatNo assumes those
            // were written non-null.
            return SeatNoVO(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SeatNoVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessId)
        parcel.writeLong(seatId)
        parcel.writeString(cacheKey)
        parcel.writeString(seatNo)
        parcel.writeString(orderId)
        parcel.writeInt(orderStatus)
        parcel.writeInt(personCount)
        parcel.writeInt(if (selected) 1 else 0)
        // The presence marker lets createFromParcel tell null apart from a real value.
        if (isNew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isNew)
        }
        parcel.writeInt(futurePay)
        if (memberUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(memberUserId)
        }
        parcel.writeString(serialNo)
        parcel.writeString(tagNum)
    }

}
