/*
 * Carries three optional delivery money amounts and flattens them into an Android Parcel so the
 * record can cross component boundaries. Each field is written as a 0/1 presence flag, followed by
 * the value only when the field is present. CREATOR reads the fields back in the same order, so
 * the writer and the reader must change together.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcel
import android.os.Parcelable

data class IhkUserDeliveryRecord(

    val lowestDeliveryMoney: Int?,
    val cavalryDeliveryMoney: Int?,
    val infantryDeliveryMoney: Int?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only the 0 flag, so (5, null, 7) becomes the ints 1, 5, 0, 1, 7.
        if (lowestDeliveryMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lowestDeliveryMoney)
        }
        if (cavalryDeliveryMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cavalryDeliveryMoney)
        }
        if (infantryDeliveryMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(infantryDeliveryMoney)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IhkUserDeliveryRecord> {
        override fun createFromParcel(parcel: Parcel): IhkUserDeliveryRecord {
            // Each flag is read first, and the following int is read only when the flag is
            // non-zero, mirroring writeToParcel field by field.
            return IhkUserDeliveryRecord(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            )
        }

        override fun newArray(size: Int): Array<IhkUserDeliveryRecord?> {
            return arrayOfNulls(size)
        }
    }


}
