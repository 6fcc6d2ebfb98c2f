/*
 * Holds one member-interest entry (three optional strings and an optional coupon id) and lets
 * Android pass it through a Parcel. writeToParcel and createFromParcel must handle the fields in
 * the same order, because the Parcel stores no field names.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class MemberInterestBean(
    val money: String?=null,
    val count: String?=null,
    val couponsId: Long?=null,
    val piece: String?=null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MemberInterestBean> {
        override fun createFromParcel(parcel: Parcel): MemberInterestBean {
            return MemberInterestBean(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberInterestBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(money)
        dest.writeString(count)
        // A nullable Long cannot be written directly, so a 0/1 flag comes first. createFromParcel
        // reads that flag to choose between null and readLong.
        if (couponsId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(couponsId)
        }
        dest.writeString(piece)
    }

    override fun describeContents(): Int {
        return 0
    }
}
