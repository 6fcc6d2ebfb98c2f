/*
 * Carries an order's optional id and tag number, a lite-mode flag and an optional tag number id,
 * and moves them across a Parcel. writeToParcel and createFromParcel must handle the four fields
 * in the same order.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class OrderExtensionInfo(
    val orderId: Long?,
    /**
     * 流水号
     */
    val tagNum: String?,
    val isLiteMode: Int,

    /**
     * 流水号 ID
     */
    val tagNumId: Long?

) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Nullable longs are preceded by a 0/1 presence marker, while the tag string is
            // written directly because writeString accepts null.
            if (orderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(orderId)
            }
            writeString(tagNum)
            writeInt(isLiteMode)
            if (tagNumId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(tagNumId)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<OrderExtensionInfo> {
        override fun createFromParcel(source: Parcel): OrderExtensionInfo {
            // Reads the marker before each nullable long, so a 0 means no long follows for that
            // field.
            return OrderExtensionInfo(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readLong(),
            )
        }

        override fun newArray(size: Int): Array<OrderExtensionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
