/*
 * Holds a member's number, level name and an integer id that defaults to 0, and copies them to and
 * from an Android Parcel by hand. The reader must take the fields in the same order the writer
 * puts them: string, string, int.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class MemberInfo(
	val memberNo: String,
	val memberLevelName: String,
	val exclusiveBusinessId: Int = 0

) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(memberNo)
		parcel.writeString(memberLevelName)
		parcel.writeInt(exclusiveBusinessId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MemberInfo> {
		override fun createFromParcel(parcel: Parcel): MemberInfo {
			// Each readString() result is forced non-null with !!, so a parcel that holds a null
			// string here throws instead of building an object.
			return MemberInfo(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<MemberInfo?> {
			return arrayOfNulls(size)
		}
	}
}
