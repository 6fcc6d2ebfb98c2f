/*
 * Holds six integer flags and writes them through a Parcel as six ints in declaration order, which
 * Creator reads back by position. The fields are var, so a received copy can be changed in place.
 */
package com.belnevan.ihk.common.model.store

import android.os.Parcel
import android.os.Parcelable

data class StoreGuide(
    var doAreaSeat: Int,
    var doGoods: Int,
    var doGoodsRule: Int,
    var doGoodsType: Int,
    var doServiceCharge: Int,
    var doWorkTime: Int
) : Parcelable {
    /**
     * True only when both doServiceCharge and doWorkTime equal exactly 1. Any other value, such as
     * 0 or 2, counts as unset, and the other four flags are ignored.
     */
    fun storeSetting(): Boolean {
        return doServiceCharge == 1 && doWorkTime == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(doAreaSeat)
        parcel.writeInt(doGoods)
        parcel.writeInt(doGoodsRule)
        parcel.writeInt(doGoodsType)
        parcel.writeInt(doServiceCharge)
        parcel.writeInt(doWorkTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreGuide> {
        override fun createFromParcel(parcel: Parcel): StoreGuide {
            return StoreGuide(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StoreGuide?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreGuide> = Creator()
    }

}
