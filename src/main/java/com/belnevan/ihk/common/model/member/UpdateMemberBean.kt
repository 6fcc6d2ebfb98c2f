/*
 * Carries a list of user ids as a Parcelable by writing the count and then each id, so the Parcel
 * constructor rebuilds a list with the same length and order.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class UpdateMemberBean(
    val userIds:List<Long>
):Parcelable{
    // Size first, then each id as a long
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { parcel.readLong() }
    ) {
    }

    /**
     * This must stay in step with the constructor's reads. An empty list writes only the count 0
     * and reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userIds.size)
        for (userId in userIds) {
            parcel.writeLong(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateMemberBean> {
        override fun createFromParcel(parcel: Parcel): UpdateMemberBean {
            return UpdateMemberBean(parcel)
        }

        override fun newArray(size: Int): Array<UpdateMemberBean?> {
            return arrayOfNulls(size)
        }
    }
}
