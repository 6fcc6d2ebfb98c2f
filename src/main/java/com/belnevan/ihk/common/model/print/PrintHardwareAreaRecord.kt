/*
 * Holds an area record whose id and three integer fields may each be null, lets it be ticked
 * through the Select interface, and sends it through Android Parcels. isSelected has no field of
 * its own: it reads and writes select, so the selection travels with the parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package com.belnevan.ihk.common.model.print

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select

data class PrintHardwareAreaRecord(
    val id: Long?,
    val childAreaName: String?,
    val fatherArea: Int?,
    val isDish: Int?,
    val kcSign: Int?,
    var select: Boolean = false,
) : Parcelable ,Select{

    override var isSelected: Boolean
        get() = select
        set(value) {
            select = value
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(childAreaName)
        if (fatherArea == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fatherArea)
        }
        if (isDish == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDish)
        }
        if (kcSign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kcSign)
        }
        // The Boolean is stored as an int of 1 or 0, and createFromParcel treats any nonzero value
        // as true.
        parcel.writeInt(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintHardwareAreaRecord> {
        override fun createFromParcel(parcel: Parcel): PrintHardwareAreaRecord {
            // Each presence flag is read before its value, in writeToParcel's order; a 0 flag
            // yields null without reading a value, so a null fatherArea takes up only one int.
            return PrintHardwareAreaRecord(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PrintHardwareAreaRecord?> {
            return arrayOfNulls(size)
        }
    }

}
