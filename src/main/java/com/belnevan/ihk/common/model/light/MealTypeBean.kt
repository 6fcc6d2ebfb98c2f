/*
 * Describes a meal type with a numeric code and a name, plus a mutable order count and the select
 * and showRed flags. It can be sent in a Parcel. isSelected forwards to select, and the parcel
 * holds the five fields in constructor order.
 */
package com.belnevan.ihk.common.model.light

import android.os.Parcel
import android.os.Parcelable

import com.belnevan.ihk.common.support.Select

data class MealTypeBean(val mealType: Int, val mealName: String, var orderCount: Int = 0, var select: Boolean = false, var showRed: Boolean = false) : Parcelable, Select {

    override var isSelected: Boolean
        get() = select
        set(value) {
            this.select = value
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mealType)
        parcel.writeString(mealName)
        parcel.writeInt(orderCount)
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeInt(if (showRed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MealTypeBean> {
        override fun createFromParcel(parcel: Parcel): MealTypeBean {
            // mealName is read with !!, which matches its non-null property.
            return MealTypeBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MealTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
