/*
 * Holds one member's account data and passes it between Android components as a Parcelable. It
 * also implements Select, so a list can toggle selection through isSelected, which is stored in
 * the private selected field. memberNoText and memberPhone build display strings and add a
 * localized exclusive prefix whenever exclusiveBusinessId is not -1. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * one value after another.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.math.BigDecimal

data class MemberUser(
    val userId: Long,
    val memberId: Long,
    var memberLevel: Int,
    val userName: String,
    val img: String,
    val phone: String?,
    val consumeAmount: BigDecimal?,
    val consumeCount: Int,
    val memberBalance: BigDecimal?,
    val rechargeAmount: BigDecimal?,
    var isEdit: Boolean = false,
    // -1 when the member is not exclusive to a business
    val exclusiveBusinessId: Int = -1,
    private var selected: Boolean
) : Parcelable, Select {

    /**
     * isSelected reads and writes the constructor's selected field, so the selection state is
     * parcelled along with the other fields.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    fun memberNoText(): String {
        // A null phone becomes an empty string, so phone null with userName "A" gives "(A)".
        val s = "${phone ?: ""}(${userName})"
        return if (exclusiveBusinessId != -1) {
            "${string(R.string.order_exclusive)}-$s"
        } else {
            s
        }
    }

    fun memberPhone(): String {
        return if (exclusiveBusinessId != -1) {
            "${string(R.string.order_exclusive)}-${phone ?: ""}"
        } else {
            phone ?: ""
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(userId)
            writeLong(memberId)
            writeInt(memberLevel)
            writeString(userName)
            writeString(img)
            writeString(phone)
            // Nullable BigDecimals go through Java serialization, so a null value comes back as
            // null.
            writeSerializable(consumeAmount)
            writeInt(consumeCount)
            writeSerializable(memberBalance)
            writeSerializable(rechargeAmount)
            // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isEdit) 1 else 0)
            writeInt(exclusiveBusinessId)
            writeInt(if (selected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MemberUser> {
        override fun createFromParcel(parcel: Parcel): MemberUser {
            // userName and img are read with !!, so a parcel that holds null for either one
            // throws.
            return MemberUser(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MemberUser?> {
            return arrayOfNulls(size)
        }
    }
}
