/*
 * Describes a membership level: its name, image, remark, condition and interest text lists,
 * status, the members in it and a member count. It also flattens the level into a Parcel for
 * Android. writeToParcel and createFromParcel read and write the same field sequence, so a field
 * added to one must be added to the other at the same position.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

data class MemberLevel(
    val id: Long,
    val levelType: Int,
    val levelName: String,
    val levelImg: String,
    val remark: String,
    val condition: List<String>,
    val interest: List<String>,
    val status: Int,
    val memberList: List<Member>,
    val createTime: Long,
    val memberCount: Int,
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(levelType)
        dest.writeString(levelName)
        dest.writeString(levelImg)
        dest.writeString(remark)
        dest.writeStringList(condition)
        dest.writeStringList(interest)
        dest.writeInt(status)
        // The size goes first so the reader knows how many Member records follow. Each Member
        // writes itself inline into the same parcel.
        dest.writeInt(memberList.size)
        memberList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeLong(createTime)
        dest.writeInt(memberCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberLevel> {
        override fun createFromParcel(parcel: Parcel): MemberLevel {
            val id = parcel.readLong()
            val levelType = parcel.readInt()
            // These fields were written from non-null values. If the parcel holds a null here
            // instead, !! throws and no MemberLevel is built.
            val levelName = parcel.readString()!!
            val levelImg = parcel.readString()!!
            val remark = parcel.readString()!!
            val conditions = parcel.createStringArrayList()
            val interests = parcel.createStringArrayList()
            val status = parcel.readInt()
            val memberSize = parcel.readInt()
            // repeat reads exactly memberSize Member records in order, so createTime is read only
            // after the last one. With a size of 0 the list stays empty.
            val members = ArrayList<Member>(memberSize)
            repeat(memberSize) {
                members.add(Member.CREATOR.createFromParcel(parcel))
            }
            val createTime = parcel.readLong()
            val memberCount = parcel.readInt()
            return MemberLevel(
                id,
                levelType,
                levelName,
                levelImg,
                remark,
                conditions!!,
                interests!!,
                status,
                members,
                createTime,
                memberCount
            )
        }

        override fun newArray(size: Int): Array<MemberLevel?> {
            return arrayOfNulls(size)
        }
    }
}
