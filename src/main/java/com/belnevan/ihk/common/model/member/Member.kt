/*
 * Defines a member record that can cross Android components as a Parcel and be marked selected in
 * lists through Select, plus helpers for member lists and conditions. writeToParcel and
 * createFromParcel must visit the fields in the same order, since a Parcel stores no field names.
 * Selection lives in a private constructor property, so it is parcelled and counts in the data
 * class equals and hashCode.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.math.BigDecimal

data class Member(
    val memberId: Long,
    val memberNo: String,
    val userId: Long,
    val userName: String,
    val avatar: String,
    val memberName: String,
    val memberLevelNumber: Int,
    val memberLevelId: Long,
    val memberLevelName: String,
    var memberBenefits: List<InterestBean>?,
    var memberGoods: List<MemberGoods>?,
    val sumAmount: BigDecimal,
    val totalOrder: Int,
    val balance: BigDecimal,
    val level: Int,
    var isEdit: Boolean = false,
    val exclusiveBusinessId: Int = 0,//专属商户id
    private var selected: Boolean = false
) : Parcelable, Select {
    /**
     * Proxies the private selected property, which writeToParcel stores as its last int.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    // 是否为普通商户
    fun isOrdinaryMerchant() = exclusiveBusinessId != -1

    /**
     * Builds text such as "M01(Gold)"; when exclusiveBusinessId is anything but -1, including the
     * default 0, the order_exclusive string and a hyphen are put in front.
     */
    fun memberNoText() = "$memberNo($memberLevelName)".run {
        if (isOrdinaryMerchant()) "${string(R.string.order_exclusive)}-$this" else this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(memberId)
        parcel.writeString(memberNo)
        parcel.writeLong(userId)
        parcel.writeString(userName)
        parcel.writeString(avatar)
        parcel.writeString(memberName)
        parcel.writeInt(memberLevelNumber)
        parcel.writeLong(memberLevelId)
        parcel.writeString(memberLevelName)
        // A null list is written as 0; otherwise it is written as 1, then the size, then each
        // element in turn.
        if (memberBenefits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberBenefits!!.size)
            memberBenefits!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (memberGoods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberGoods!!.size)
            memberGoods!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // BigDecimal amounts go through Java serialization and are cast back to BigDecimal when
        // read.
        parcel.writeSerializable(sumAmount)
        parcel.writeInt(totalOrder)
        parcel.writeSerializable(balance)
        parcel.writeInt(level)
        // Booleans are stored as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeInt(exclusiveBusinessId)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(
                parcel.readLong(), parcel.readString()!!, parcel.readLong(),
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readLong(), parcel.readString()!!,
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                    InterestBean.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                    MemberGoods.CREATOR.createFromParcel(parcel)
                },
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }
}


/**
 * Same value that isOrdinaryMerchant tests exclusiveBusinessId against.
 */
const val ORDINARY_MERCHANT = -1

/**
 * Acts only on a list of exactly one member: that member is marked selected and block runs with it
 * as receiver; empty or longer lists are left untouched.
 */
inline fun List<Member>.singleMemberApply(block:Member.() -> Unit){
    if (size == 1) {
        val mb = get(0)
        mb.isSelected = true
        block(mb)
    }
}

inline fun MemberCondition.conditionText():String{
    // Types 1, 2 and 3 each pick a format string filled with content; any other type yields an
    // empty string.
    return when(type){
        1 -> {
            string(R.string.store_cumulative_spending_amount_s, content)
        }
        2 -> {
            string(R.string.store_cumulative_number_purchases_s, content)
        }
        3 -> {
            string(R.string.store_cumulative_top_up_amount_s, content)
        }
        else -> ""
    }
}
