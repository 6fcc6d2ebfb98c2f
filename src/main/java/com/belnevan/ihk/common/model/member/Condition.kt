/*
 * Holds a condition entry with its editable content, an edit flag and a selection flag that the
 * Select interface exposes as isSelected; writeToParcel and the Parcel constructor move all five
 * fields in declaration order, storing both booleans as ints of 1 or 0.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select

data class Condition(
    val conditionCode: Int, //编号
    val condition: String,
    var content: String = "",
    var isEdit: Boolean = false,
    private var select: Boolean = false
) : Parcelable, Select {

    /**
     * Backed by the private select field, so any selection change is also carried by
     * writeToParcel.
     */
    override var isSelected: Boolean
        get() = select
        set(value) {
            this.select = value
        }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conditionCode)
        parcel.writeString(condition)
        parcel.writeString(content)
        // On reading, any nonzero int counts as true.
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeInt(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Condition> {
        override fun createFromParcel(parcel: Parcel): Condition {
            return Condition(parcel)
        }

        override fun newArray(size: Int): Array<Condition?> {
            return arrayOfNulls(size)
        }
    }
}
