/*
 * Moves a user's level-adjustment record, with its optional list of adjustable levels, through a
 * Parcel. writeToParcel writes the scalar fields first and the list last, and createFromParcel
 * reads them in that order. Named arguments are still evaluated in source order, so the field
 * order in the reader matters.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class LevelAdjust(
	val userId:Long,val levelName:String,val phone:String?,
	val nikeName:String,val totalAmount:BigDecimal?,
	val avatarUrl:String,val levels:List<AdjustableLevel>?
):Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(userId)
        parcel.writeString(levelName)
        // phone is nullable, and writeString and readString carry null directly, unlike the other
        // strings, which the reader asserts with !!.
        parcel.writeString(phone)
        parcel.writeString(nikeName)
        parcel.writeSerializable(totalAmount)
        parcel.writeString(avatarUrl)
		// The list is preceded by a flag: 0 for null, 1 for present
		levels?.apply {
			parcel.writeInt(1)
			parcel.writeInt(this.size)
			this.forEach{
				it.writeToParcel(parcel,flags)
			}
		}?:run {
			parcel.writeInt(0)
		}
    }

    companion object CREATOR : Parcelable.Creator<LevelAdjust> {
        override fun createFromParcel(parcel: Parcel): LevelAdjust {
            return LevelAdjust(
				userId = parcel.readLong(),
				levelName = parcel.readString()!!,
				phone = parcel.readString(),
				nikeName = parcel.readString()!!,
				totalAmount = parcel.readSerializable() as BigDecimal?,
				avatarUrl = parcel.readString()!!,
				levels = if(parcel.readInt() == 0){ null }else{
					val array = arrayListOf<AdjustableLevel>()
					// The count is read once when the range is built; for a count of 3, three
					// levels are decoded.
					for(i in 0 until parcel.readInt()){
						array.add(AdjustableLevel.createFromParcel(parcel))
					}
					array
				}
				)
        }

        override fun newArray(size: Int): Array<LevelAdjust?> {
            return arrayOfNulls(size)
        }
    }
}
