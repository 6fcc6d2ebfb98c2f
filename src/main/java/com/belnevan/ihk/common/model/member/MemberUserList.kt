/*
 * Parcelable page of members that holds a total plus the records. It is written as a count
 * followed by each MemberUser in order.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class MemberUserList(val total: Int, val records: List<MemberUser>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(total)
            // The size is written so the reader knows how many records follow. total is a separate
            // field and is not derived from the list.
            writeInt(records.size)
            records.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MemberUserList> {
        override fun createFromParcel(parcel: Parcel): MemberUserList {
            val total = parcel.readInt()
            val size = parcel.readInt()
            // Reads exactly size records through MemberUser.createFromParcel, which must read the
            // same fields that writeToParcel wrote.
            val list = ArrayList<MemberUser>(size)
            (0 until size).forEach { _ ->
                val record = MemberUser.createFromParcel(parcel)
                list.add(record)
            }
            return MemberUserList(total, list)
        }

        override fun newArray(size: Int): Array<MemberUserList?> {
            return arrayOfNulls(size)
        }
    }
}
