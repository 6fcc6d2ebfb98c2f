package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a member's balance flow: type 1 is revenue (a top-up), any other type an expense.
 */
data class MemberRechargeFlow(
    val type: Int,
    val amount: String,
    val createTime: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(amount)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MemberRechargeFlow> {
        override fun createFromParcel(parcel: Parcel): MemberRechargeFlow =
            MemberRechargeFlow(parcel.readInt(), parcel.readString()!!, parcel.readLong())

        override fun newArray(size: Int): Array<MemberRechargeFlow?> = arrayOfNulls(size)
    }
}
