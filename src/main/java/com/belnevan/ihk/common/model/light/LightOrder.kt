/*
 * Carries a total and an optional list of LightOrderRecords through a Parcel. writeToParcel writes
 * the total, then a presence flag, then the size and each record. The private constructor reads
 * these back in the same order and delegates each record to LightOrderRecords.CREATOR.
 */
package com.belnevan.ihk.common.model.light

import android.os.Parcel
import android.os.Parcelable

data class LightOrder(val total: Int, val records: List<LightOrderRecords>?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LightOrder> {
        override fun createFromParcel(parcel: Parcel): LightOrder = LightOrder(parcel)
        override fun newArray(size: Int): Array<LightOrder?> = arrayOfNulls(size)
    }

    // A leading 0 marks a null list, otherwise the size and the records follow
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is read only after a nonzero flag. For example, two records are laid out as
            // total, 1, 2, record, record.
            val size = parcel.readInt()
            ArrayList<LightOrderRecords>(size).apply {
                repeat(size) { add(LightOrderRecords.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        if (records != null) {
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            records.forEach { it.writeToParcel(parcel, flags) }
        } else parcel.writeInt(0)

    }
}
