/*
 * Carries a business's delivery and dining settings as an Android Parcelable so the object can be
 * passed between components. A parcel is read back in sequence, with no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class BusinessDeliveryVO(
    val id: Long,
    val businessName: String,
    val isSelf: Int,
    val isDoshoku: Int,
    val businessTakeout: Int,
    val autoOrder: Int,
    val platDelivery: Int?,
    val businessDelivery: Int?,
    val unifiedCharge: Int,
    val diningOutTime: Int,
) : Parcelable {

    /**
     * Writes the fields in constructor order. Each of the two nullable ints takes a flag slot,
     * plus a value slot when it is present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(businessName)
        parcel.writeInt(isSelf)
        parcel.writeInt(isDoshoku)
        parcel.writeInt(businessTakeout)
        parcel.writeInt(autoOrder)
        // Nullable values are preceded by a 0/1 presence flag
        if (platDelivery == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(platDelivery)
        }
        if (businessDelivery == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(businessDelivery)
        }
        parcel.writeInt(unifiedCharge)
        parcel.writeInt(diningOutTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessDeliveryVO> {
        override fun createFromParcel(parcel: Parcel): BusinessDeliveryVO {
            // Reads the fields back in the order they were written. A flag of 0 yields null
            // without reading a value, so platDelivery null with businessDelivery 5 is read as the
            // ints 0, 1, 5.
            return BusinessDeliveryVO(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<BusinessDeliveryVO?> {
            return arrayOfNulls(size)
        }
    }
}
