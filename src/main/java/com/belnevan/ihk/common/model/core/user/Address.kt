/*
 * Holds one address entry that can be sent between Android components through a Parcel and marked
 * as picked in a selection list through the Select interface. The parcel carries no field names,
 * so writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.belnevan.ihk.common.model.core.user

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select

/**
 * description： 地址
 */
data class Address(
    val id: String?,
    val addressName: String,
    val addressCode: String,
    val addressFatherCode: String?,
    var addressType: Int? = null,
    private var selected: Boolean = false
) : Parcelable, Select {
    /**
     * Gives Select access to the private constructor flag, so the flag still counts in the data
     * class equals, hashCode and copy.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(addressName)
        parcel.writeString(addressCode)
        parcel.writeString(addressFatherCode)
        // presence flag, followed by the value when present
        parcel.writeInt(addressType?.let { 1 } ?: 0)
        // For example, addressType 3 writes 1 and then 3, while null writes only 0, and the reader
        // then skips the second read.
        addressType?.let {
            parcel.writeInt(it)
        }
        parcel.writeInt(selected.let { if (it) 1 else 0 })
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                id = parcel.readString(),
                addressName = parcel.readString()!!,
                addressCode = parcel.readString()!!,
                addressFatherCode = parcel.readString(),
                addressType = parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                selected = parcel.readInt().let { if (it != 0) true else false }
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
