/*
 * Carries one goods line of a store detail (id, audit fields, image, name, integer price) between
 * Android components as a Parcelable. A Parcel is read back by position, so writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and with the same types. The
 * companion CREATOR is the static field the platform looks up to rebuild instances.
 */
package com.belnevan.ihk.common.model.store

import android.os.Parcel
import android.os.Parcelable

data class StoreDetailOrdOrderGoodsVOS(
        val id: Long,
        val createBy: String,
        val createTime: String,
        val delFlag: Int,
        val goodsImg: String,
        val goodsName: String,
        val goodsPrice: Int,
        val updateBy: String,
        val updateTime: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeInt(delFlag)
        parcel.writeString(goodsImg)
        parcel.writeString(goodsName)
        parcel.writeInt(goodsPrice)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreDetailOrdOrderGoodsVOS> {
        override fun createFromParcel(parcel: Parcel): StoreDetailOrdOrderGoodsVOS {
            // Each readString result is asserted non-null with !!, so a parcel that carried a null
            // string throws NullPointerException here instead of yielding an object.
            return StoreDetailOrdOrderGoodsVOS(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StoreDetailOrdOrderGoodsVOS?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDetailOrdOrderGoodsVOS> = Creator()
    }
}
