/*
 * Holds a member level, its name and an optional image, parcelled in field order with the
 * selection flag last as an int; isSelected reads and writes the private selected property, so
 * selection survives parcelling.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select

data class MemberBean(
    val memberLevel: Int,
    val memberName: String,
    val img: String? = null,
    private var selected: Boolean = false
) : Parcelable, Select {
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(memberLevel)
        parcel.writeString(memberName)
        parcel.writeString(img)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MemberBean> {
        /**
         * Reads in the same order writeToParcel writes; img may be null, but a null memberName
         * fails at the !! check.
         */
        override fun createFromParcel(parcel: Parcel): MemberBean {
            return MemberBean(
                parcel.readInt(), parcel.readString()!!,
                parcel.readString(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MemberBean?> {
            return arrayOfNulls(size)
        }
    }
}
