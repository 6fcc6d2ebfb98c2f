/*
 * Holds a light order entry whose selection state is exposed through the Select property
 * isSelected, backed by the mutable select field. The entry can also be sent in a Parcel.
 * writeToParcel writes five strings, then futurePay and memberUserId, each after an int presence
 * flag, then two booleans as ints. createFromParcel must read in exactly that sequence, or later
 * values come back misaligned.
 */
package com.belnevan.ihk.common.model.light

import android.os.Parcel
import android.os.Parcelable

import com.belnevan.ihk.common.support.Select

data class LiteOrder(val id: String?, val seatNo: String?, val serialNo: String?, var tagNumber: String?, val cacheKey: String?, val futurePay: Int? = null, val memberUserId: Long? = null, var select: Boolean = false, val shorRedPoint: Boolean = false) : Parcelable,
    Select {

    /**
     * This only forwards to select, so a change through either name shows in both, and in equals
     * and hashCode.
     */
    override var isSelected: Boolean
        get() = select
        set(value) {
            this.select = value
        }

    fun hasTagNumber(): Boolean {
        // A null, "" or "  " tag gives false, while "A3" gives true.
        return tagNumber.isNullOrBlank().not()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(seatNo)
        parcel.writeString(serialNo)
        parcel.writeString(tagNumber)
        parcel.writeString(cacheKey)
        // let runs even when futurePay is null. A null writes only 0, and futurePay = 5 writes 1
        // then 5.
        futurePay.let { p1 ->
            if (p1 == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(p1)
            }
        }
        memberUserId.let { p1 ->
            if (p1 == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(p1)
            }
        }
        // Booleans travel as 1 or 0 and are read back as != 0.
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeInt(if (shorRedPoint) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LiteOrder> {
        override fun createFromParcel(parcel: Parcel): LiteOrder {
            // Each nullable number reads its flag first and reads the value only when the flag is
            // non-zero, which keeps the stream aligned with writeToParcel.
            return LiteOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { return@let if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { return@let if (it == 0) null else parcel.readLong() },
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LiteOrder?> {
            return arrayOfNulls(size)
        }
    }
}
