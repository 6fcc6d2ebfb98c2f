/*
 * Moves an optional day gap, an optional creation-time range, an optional goods id and a precision
 * flag through Android parcels. writeToParcel and createFromParcel must visit the fields in one
 * fixed order.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

//预计所需时间
data class RanksBean(
        val fewDay: Int? = null, //用户排号相隔天数
        val startCreateTime: Long? = null, //时间区间
        val endCreateTime: Long? = null,
        val goodId: String? = null, //商品id
        val isDefinite: Int = 1 // 0 模糊 1 标准
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null fewDay writes only 0. A fewDay of 3 writes 1 and then 3, so the reader knows
        // whether a second Int follows.
        if (fewDay == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(fewDay)
        }
        if (startCreateTime == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(startCreateTime)
        }
        if (endCreateTime == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(endCreateTime)
        }
        // No flag is written here because writeString itself encodes a null goodId, and readString
        // returns it as null.
        parcel.writeString(goodId)
        parcel.writeInt(isDefinite)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RanksBean> {
        /**
         * A change to the write order, or a new field, needs the same change here. Otherwise later
         * reads shift onto the wrong values.
         */
        override fun createFromParcel(parcel: Parcel): RanksBean {
            // Each nullable value is preceded by a presence flag
            return RanksBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<RanksBean?> {
            return arrayOfNulls(size)
        }
    }
}
