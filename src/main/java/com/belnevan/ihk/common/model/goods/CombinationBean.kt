/*
 * Carries a goods type with its optional list of Goods and audit fields, and moves it across
 * Android Parcels. writeToParcel and Creator.createFromParcel must handle the fields in exactly
 * the same order, because a Parcel holds only the raw sequence of values. CREATOR is the entry
 * point Android uses to rebuild instances.
 */
package com.belnevan.ihk.common.model.goods

import android.os.Parcel
import android.os.Parcelable

data class CombinationBean(
    val createBy: String,
    val createTime: String,
    val delFlag: Int,
    val goodsCombinations: List<Goods>?,
    val id: Long,
    val typeId: Int,
    val typeName: String,
    val updateBy: String,
    val updateTime: String
) : Parcelable {
    /**
     * Returns 0, so no special objects such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeInt(delFlag)
        // A leading flag tells a null list (0) from a present one (1, then the size, then each
        // Goods written in place), so an empty list comes back empty rather than null.
        if (goodsCombinations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsCombinations.size)
            for (v in goodsCombinations) {
                v.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(id)
        parcel.writeInt(typeId)
        parcel.writeString(typeName)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
    }

    class Creator : Parcelable.Creator<CombinationBean> {
        override fun createFromParcel(parcel: Parcel) : CombinationBean {
            // The !! assertions throw if a null string is read; writeToParcel only writes these
            // properties, which are never null.
            val createBy = parcel.readString()!!
            val createTime = parcel.readString()!!
            val delFlag = parcel.readInt()
            val goodsCombinations = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val ret = ArrayList<com.belnevan.ihk.common.model.goods.Goods>(size)
                // With size 0 the range 1..0 is empty, so the result is an empty list.
                for (i in 1..size) {
                    ret.add(com.belnevan.ihk.common.model.goods.Goods.CREATOR.createFromParcel(parcel))
                }
                ret
            }
            val id = parcel.readLong()
            val typeId = parcel.readInt()
            val typeName = parcel.readString()!!
            val updateBy = parcel.readString()!!
            val updateTime = parcel.readString()!!
            return CombinationBean(
                createBy,
                createTime,
                delFlag,
                goodsCombinations,
                id,
                typeId,
                typeName,
                updateBy,
                updateTime
            )
        }

        override fun newArray(size: Int): Array<CombinationBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CombinationBean> = Creator()
    }
}
