/*
 * Holds one pie chart entry (label, value, fullProperties, des) as ChartItemData and makes it
 * Parcelable.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PieChartItem(
    override val content: String,
    override val num: Number,
    val fullProperties: Float,
    val des: String
) : ChartItemData, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // Parcel has no writer for a general Number, so num is written as a Serializable.
        // java.lang.Number implements Serializable, so the cast succeeds, and the boxed subtype
        // (for example Int or Double) survives the round trip.
        parcel.writeSerializable(num as Serializable)
        parcel.writeFloat(fullProperties)
        parcel.writeString(des)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PieChartItem> {
        override fun createFromParcel(parcel: Parcel): PieChartItem {
            return PieChartItem(
                parcel.readString()!!,
                parcel.readSerializable() as Number,
                parcel.readFloat(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PieChartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PieChartItem> = Creator()
    }

}
