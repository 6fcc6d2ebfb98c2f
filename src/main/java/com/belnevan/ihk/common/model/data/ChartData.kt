/*
 * A titled chart made of a list of items, written to a parcel as the title, then the item count,
 * then each item.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * description：图表数据
 */
data class ChartData(val title: String, val items: List<ChartItemData>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(items.size)
        items.forEach {
            // writeParcelable records each item's class name, so items of different ChartItemData
            // types come back as their own classes.
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChartData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ChartData {
            val title = parcel.readString()
            val listSize = parcel.readInt()
            // Reads exactly as many items as the count written before them; the cast below then
            // treats the nullable results as the declared list type.
            val items = MutableList(listSize) {
                parcel.readParcelable<ChartItemData>(ChartData::class.java.classLoader)
            }
            return ChartData(title!!, items as List<ChartItemData>)
        }

        override fun newArray(size: Int): Array<ChartData?> {
            return arrayOfNulls(size)
        }
    }
}
