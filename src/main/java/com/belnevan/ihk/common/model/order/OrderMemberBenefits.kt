package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * The member benefits applied to an order. memberDiscount is a rate (0.8 means 80 % of the price);
 * exclusiveBusinessId -1 marks a member of the tenant rather than of one store.
 */
data class OrderMemberBenefits(
    val memberNo: String?,
    val memberLevelName: String?,
    val memberCouponAmount: BigDecimal?,
    val memberDiscount: BigDecimal?,
    val memberDiscountAmount: BigDecimal?,
    val exclusiveBusinessId: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberNo)
        parcel.writeString(memberLevelName)
        // Amounts go through Java serialization, so null reads back as null.
        parcel.writeSerializable(memberCouponAmount)
        parcel.writeSerializable(memberDiscount)
        parcel.writeSerializable(memberDiscountAmount)
        parcel.writeValue(exclusiveBusinessId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderMemberBenefits> {
        override fun createFromParcel(parcel: Parcel): OrderMemberBenefits {
            // Same order as writeToParcel.
            return OrderMemberBenefits(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun newArray(size: Int): Array<OrderMemberBenefits?> = arrayOfNulls(size)
    }
}
