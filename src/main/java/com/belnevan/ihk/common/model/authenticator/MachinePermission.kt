/*
 * Groups button and menu permission entries into two lists and serializes them through an Android
 * Parcel. Each list is written as its size followed by each entry, using writeParcelable. CREATOR
 * rebuilds the button list first and then the menu list, reading exactly the recorded number of
 * entries for each.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcel
import android.os.Parcelable

data class MachinePermission(

    val button: List<OneMachinePermissions>,

    val menu: List<OneMachinePermissions>

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many entries to consume, and an empty list writes just 0.
        parcel.writeInt(button.size)
        for (p in button) {
            parcel.writeParcelable(p, flags)
        }
        parcel.writeInt(menu.size)
        for (p in menu) {
            parcel.writeParcelable(p, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MachinePermission> {
        override fun createFromParcel(parcel: Parcel): MachinePermission {
            val button = mutableListOf<OneMachinePermissions>().also {list ->
                val size = parcel.readInt()
                repeat(size) {
                    // readParcelable is typed as nullable, and the !! turns a null entry into an
                    // exception instead of putting null in the list.
                    list.add(parcel.readParcelable<OneMachinePermissions>(OneMachinePermissions::class.java.classLoader)!!)
                }
            }
            val menu = mutableListOf<OneMachinePermissions>().also {list ->
                val size = parcel.readInt()
                repeat(size) {
                    list.add(parcel.readParcelable<OneMachinePermissions>(OneMachinePermissions::class.java.classLoader)!!)
                }
            }
            return MachinePermission(
                button, menu
            )
        }

        override fun newArray(size: Int): Array<MachinePermission?> {
            return arrayOfNulls(size)
        }
    }
}
