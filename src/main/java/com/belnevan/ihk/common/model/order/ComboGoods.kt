/*
 * Describes a goods entry with a count, goods id, goods type and an optional list of rule ids, and
 * writes it to an Android Parcel by hand; the reads in Creator mirror writeToParcel field for
 * field.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class ComboGoods(
    val count: Int,
    val goodsId: Long,
    val goodsType: Int,
    val ruleIdList: List<Long>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComboGoods> = Creator()
    }

    class Creator : Parcelable.Creator<ComboGoods> {
        override fun createFromParcel(parcel: Parcel) = ComboGoods(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            // presence flag, then size and elements
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
            }
        )

        override fun newArray(size: Int): Array<ComboGoods?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeLong(goodsId)
        parcel.writeInt(goodsType)
        // The flag keeps a null list apart from an empty one: null writes only 0, while an empty
        // list writes 1 and then size 0, and reading that back gives an empty ArrayList.
        if (ruleIdList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ruleIdList.size)
            ruleIdList.forEach { parcel.writeLong(it) }
        }
    }
}
