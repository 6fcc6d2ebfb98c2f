/*
 * Holds an entry with a type code, a name and a background value that Android can pass through a
 * Parcel. CREATOR rebuilds it via the private constructor, which must read the fields in the order
 * writeToParcel writes them.
 */
package com.belnevan.ihk.common.model.light

import android.os.Parcel
import android.os.Parcelable

data class ExpandBean(val type: Int, val name: String, val background: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExpandBean> {
        override fun createFromParcel(parcel: Parcel): ExpandBean = ExpandBean(parcel)
        override fun newArray(size: Int): Array<ExpandBean?> = arrayOfNulls(size)
    }

    /**
     * The name is asserted non-null with !!, so a parcel holding null in that slot throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeInt(background)
    }

}
