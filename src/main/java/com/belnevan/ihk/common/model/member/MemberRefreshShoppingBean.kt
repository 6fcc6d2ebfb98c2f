/*
 * Carries a shopping key, an order type and an optional member user id and tag number through a
 * Parcel. The nullable Long is written behind an int presence flag, and the Parcel constructor
 * reads the same sequence back.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class MemberRefreshShoppingBean(
    val shoppingKey: String,
    val orderType: Int,
    val memberUserId: Long? = null,
    val tagNum: String? = null
): Parcelable {
    /**
     * shoppingKey must be non-null in the parcel or the !! throws. The int flag decides whether a
     * long follows for memberUserId.
     */
    constructor(parcel: Parcel) : this(
        shoppingKey = parcel.readString()!!,
        orderType = parcel.readInt(),
        memberUserId = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        tagNum = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shoppingKey)
        parcel.writeInt(orderType)
        // Writes 0 alone for null, or 1 and then the long, matching the read in the Parcel
        // constructor.
        memberUserId.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(tagNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberRefreshShoppingBean> {
        override fun createFromParcel(parcel: Parcel): MemberRefreshShoppingBean {
            return MemberRefreshShoppingBean(parcel)
        }

        override fun newArray(size: Int): Array<MemberRefreshShoppingBean?> {
            return arrayOfNulls(size)
        }
    }
}
