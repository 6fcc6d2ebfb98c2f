/*
 * Pairs a total with an optional list of MemberRecord entries and parcels both for Android.
 * Reading must mirror writing: total, a null flag, then a size and the records.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class MemberLevelBean(
    val total: Int=0,
    val records: MutableList<MemberRecord>? = mutableListOf()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        // A flag tells a null list (0) from a present one (1), so an empty list comes back as
        // empty rather than null. For example, two records write 1, 2, then both records.
        if (records == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(records.size)
            records.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberLevelBean> {
        override fun createFromParcel(parcel: Parcel): MemberLevelBean {
            val total = parcel.readInt()
            val members = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<MemberRecord>(size).apply {
                    repeat(size) {
                        add(MemberRecord.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // total is restored as written, not recomputed from the list, so it can differ from
            // the list's size.
            return MemberLevelBean(total, members)
        }

        override fun newArray(size: Int): Array<MemberLevelBean?> {
            return arrayOfNulls(size)
        }
    }
}
