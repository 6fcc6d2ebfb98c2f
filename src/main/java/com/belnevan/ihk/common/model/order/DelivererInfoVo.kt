/*
 * Passes the rider details of a delivery order between screens as a Parcelable. A parcel holds
 * values in sequence without names, so writeToParcel and CREATOR.createFromParcel must keep the
 * same field order.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

/**
 * The rider of a delivery order. changeToMerchantFlag 1 means the platform handed the delivery
 * back to the merchant; cancelDate is when the rider cancelled.
 */
data class DelivererInfoVo(
    val delivererName: String?,
    val delivererPhone: String?,
    val riderLatitude: String?,
    val riderLongitude: String?,
    val changeToMerchantFlag: Int?,
    val cancelDate: Long?
) : Parcelable {

    /**
     * Any of the four strings may be null, since writeString accepts null and readString returns
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(delivererName)
        parcel.writeString(delivererPhone)
        parcel.writeString(riderLatitude)
        parcel.writeString(riderLongitude)
        // writeValue tags each value with its type, so a null flag or cancel time reads back as
        // null, which writeInt or writeLong could not carry.
        parcel.writeValue(changeToMerchantFlag)
        parcel.writeValue(cancelDate)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the class gets the static CREATOR field the platform looks up when it
     * unparcels.
     */
    companion object CREATOR : Parcelable.Creator<DelivererInfoVo> {
        override fun createFromParcel(parcel: Parcel): DelivererInfoVo {
            // Same order as writeToParcel.
            return DelivererInfoVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Long::class.java.classLoader) as Long?
            )
        }

        override fun newArray(size: Int): Array<DelivererInfoVo?> = arrayOfNulls(size)
    }
}
