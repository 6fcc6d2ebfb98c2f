/*
 * One labelled bar value for a chart, written to a parcel as its text followed by its number.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * description：柱状图数据
 */
data class BarChartItem(override val content: String, override val num: Number) : ChartItemData, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // java.lang.Number implements Serializable, so this cast always succeeds, and
        // readSerializable then rebuilds the same concrete type, such as Integer or Double.
        parcel.writeSerializable(num as Serializable)
    }

    companion object CREATOR : Parcelable.Creator<BarChartItem> {
        override fun createFromParcel(parcel: Parcel): BarChartItem {
            return BarChartItem(parcel.readString()!!, parcel.readSerializable() as Number)
        }

        override fun newArray(size: Int): Array<BarChartItem?> {
            return arrayOfNulls(size)
        }
    }
}
