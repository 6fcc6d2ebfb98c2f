/*
 * Holds one membership tier of a store and turns its fields into display text using string
 * resources. It also moves the record between Android components through a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. A 0/1 flag comes
 * before the nullable condition list, so any change to one side must be mirrored in the other.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

data class MemberRecord(
    val id: Long,//会员记录ID
    val memberLevel: Int,
    val businessId: Long,//门店ID
    val status: Int,//0 禁用, 1 正常
    val conditions: List<MemberCondition>?,//成为会员条件列表
    val interest: List<String>?,//新会员权益
    val createTime: Long,//创建时间
    val memberCount: Int,//新会员数量
    val userImgList: List<String>?,//头像列表
    val remake: String//备注
) : Parcelable {

    /**
     * Only status 1 gives the in-force text; 0 and any other value give the disabled text.
     */
    fun statusText() = when (status) {
        1 -> string(R.string.store_in_force)
        else -> string(R.string.store_disable)
    }

    /**
     * Only status 0 counts as disabled here.
     */
    fun isDisable() = status == 0

    /**
     * 成为会员条件
     * 每一条换行
     */
    fun conditionString(): String {
        // A null list gives null and an empty list gives "", so both fall back to the default tips
        // text below.
        val condition = conditions?.joinToString("\n") { it.conditionText() }
        return if (condition.isNullOrBlank()) {
            StringUtils.getString(R.string.store_in_store_member_tips)
        } else {
            condition
        }
    }

    /**
     * 新会员权益
     * 每一条换行
     */
    fun rightsString() = interest?.joinToString("\n")

    /**
     * Levels 0 to 4 map to a level name, and any other level returns null. For example, remark "A"
     * with level 2 gives "A|" followed by the level-2 name.
     */
    fun memberLevelText(): String? {
        val remarkText = when (memberLevel) {
            0 -> R.string.member_level_0
            1 -> R.string.member_level_1
            2 -> R.string.member_level_2
            3 -> R.string.member_level_3
            4 -> R.string.member_level_4
            else -> null
        }
        return remarkText?.let { "$remake|${StringUtils.getString(it)}" }
    }


    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt().let {
            // Flag 0 means the list was null. Otherwise a count follows, then each condition's own
            // parcel data, as written by writeToParcel.
            if (it == 0) null else ArrayList<MemberCondition>().apply {
                repeat(parcel.readInt()) {
                    add(MemberCondition.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.createStringArrayList(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeInt(memberLevel)
            writeLong(businessId)
            writeInt(status)
            // Writes a 0/1 presence flag, then the size, then each condition. This must match the
            // read order in the Parcel constructor.
            conditions.also {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { condition -> condition.writeToParcel(parcel, flags) }
                }
            }
            // writeStringList accepts null, and createStringArrayList reads it back as null.
            writeStringList(interest)
            writeLong(createTime)
            writeInt(memberCount)
            writeStringList(userImgList)
            writeString(remake)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberRecord> {
        override fun createFromParcel(parcel: Parcel): MemberRecord {
            return MemberRecord(parcel)
        }

        override fun newArray(size: Int): Array<MemberRecord?> {
            return arrayOfNulls(size)
        }
    }


}
