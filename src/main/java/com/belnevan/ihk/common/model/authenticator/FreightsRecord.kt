/*
 * Carries a freight entry made of money amounts, an optional waiver and an integer flag, and
 * implements Parcelable so it can be passed through an Android Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class FreightsRecord(
        val freightMoney: Double,
        val orderMoney: Double,
        var riderMoney: Double,
        var shippingFeeWaiver: BigDecimal?,
        var isFreeShipping: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(freightMoney)
        dest.writeDouble(orderMoney)
        dest.writeDouble(riderMoney)
        // The nullable BigDecimal goes through writeSerializable, so a null waiver reads back as
        // null.
        dest.writeSerializable(shippingFeeWaiver)
        dest.writeInt(isFreeShipping)
    }

    companion object CREATOR : Parcelable.Creator<FreightsRecord> {
        override fun createFromParcel(parcel: Parcel): FreightsRecord {
            return FreightsRecord(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FreightsRecord?> {
            return arrayOfNulls(size)
        }
    }
}
