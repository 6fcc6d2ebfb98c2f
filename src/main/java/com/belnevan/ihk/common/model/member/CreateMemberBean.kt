/*
 * Packages a member level's optional id, number, name, remark, optional status and its condition
 * and interest lists for an Android Parcel. writeToParcel puts each nullable value behind a
 * presence flag and each list behind its size, then writes each element in its own parcel form.
 * The Parcel constructor reads the same sequence and hands elements to MemberCondition.CREATOR and
 * InterestBean.CREATOR.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class CreateMemberBean(
    val memberId: Long? = null,
    val memberLevel: Int,
    val levelName: String,
    val remark: String = "",
    val status: Int?,
    val conditions: List<MemberCondition>,
    val interests: List<InterestBean>
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag, lists by their size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        List(parcel.readInt()) { MemberCondition.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { InterestBean.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null memberId writes only the flag 0, while a value such as 42 writes 1 and then 42L,
        // so the reader knows whether a long follows.
        if (memberId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(memberId)
        }
        parcel.writeInt(memberLevel)
        parcel.writeString(levelName)
        parcel.writeString(remark)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // The size comes first so the reader builds a list of exactly that many elements; an empty
        // list writes just 0.
        parcel.writeInt(conditions.size)
        for (condition in conditions) {
            condition.writeToParcel(parcel, flags)
        }
        parcel.writeInt(interests.size)
        for (interest in interests) {
            interest.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateMemberBean> {
        override fun createFromParcel(parcel: Parcel): CreateMemberBean {
            return CreateMemberBean(parcel)
        }

        override fun newArray(size: Int): Array<CreateMemberBean?> {
            return arrayOfNulls(size)
        }
    }
}
