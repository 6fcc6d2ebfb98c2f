package com.belnevan.ihk.common.model.router

import android.os.Parcel
import android.os.Parcelable

/**
 * One chosen spec rule of a pushed goods line: its id and its name.
 */
data class RuleName(
    val ruleId: Long,
    val ruleName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ruleId)
        parcel.writeString(ruleName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RuleName> {
        override fun createFromParcel(parcel: Parcel): RuleName =
            RuleName(parcel.readLong(), parcel.readString())

        override fun newArray(size: Int): Array<RuleName?> = arrayOfNulls(size)
    }
}
