/*
 * Carries a member's bill amounts and counts and moves them through a Parcel. writeToParcel and
 * createFromParcel must treat fields in identical order. BigDecimal values travel as Serializable,
 * plain Ints as ints, and each nullable Int as a presence flag followed by its value.
 */
package com.belnevan.ihk.common.model.bill

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MemberData(
    val couponAmount: BigDecimal,
    val balance: BigDecimal,
    val totalServiceAmount: BigDecimal,
    val isPrint: Int,
    val nowAmount: BigDecimal,
    val discountAmount: BigDecimal?,
    val teaTotalAmount: BigDecimal?,
    val personCount: Int,
    val receivedAmount: BigDecimal?,
    val tablewareCount: Int?,
    val reliefState: Int?,
    val memberDiscountAmount: BigDecimal?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(couponAmount)
        parcel.writeSerializable(balance)
        parcel.writeSerializable(totalServiceAmount)
        parcel.writeInt(isPrint)
        parcel.writeSerializable(nowAmount)
        // Parcel's Serializable methods carry null themselves, so nullable BigDecimal fields need
        // no presence flag.
        parcel.writeSerializable(discountAmount)
        parcel.writeSerializable(teaTotalAmount)
        parcel.writeInt(personCount)
        parcel.writeSerializable(receivedAmount)
        // A leading 0 marks null and 1 means a value follows; for example, tablewareCount 4 writes
        // 1 then 4, while null writes only 0.
        if (tablewareCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tablewareCount)
        }
        if (reliefState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reliefState)
        }
        parcel.writeSerializable(memberDiscountAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberData> {
        override fun createFromParcel(source: Parcel): MemberData {
            // Reads mirror the write order exactly. Each nullable Int first consumes its flag and
            // reads the second int only when the flag is nonzero, so a shift in order would
            // misalign every later field.
            return MemberData(
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readInt(),
                source.readSerializable() as BigDecimal?,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<MemberData?> {
            return arrayOfNulls(size)
        }
    }

}
