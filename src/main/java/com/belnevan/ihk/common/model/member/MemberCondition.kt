/*
 * Describes one member condition by type and content, parcelled so that the nullable id keeps its
 * null state; conditionText in Member.kt turns it into display text.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class MemberCondition(
    val id: Long? = null,
    val type: Int,
    val content: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence int precedes the id, 0 meaning null, so createFromParcel knows whether a long
        // follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeInt(type)
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<MemberCondition> {
        override fun createFromParcel(parcel: Parcel) = MemberCondition(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MemberCondition>(size)
    }

}
