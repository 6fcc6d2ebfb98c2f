/*
 * Carries a business's delivery and takeout settings and implements Parcelable so an instance can
 * be flattened into a Parcel and rebuilt from it. writeToParcel and CREATOR.createFromParcel must
 * stay in lockstep, because fields are written and read in one fixed order with no names.
 * Reordering, adding or removing a field on one side only makes every later read pick up the wrong
 * value. The nullable freight list is stored as a presence flag, then a count, then each
 * FreightsVO's own parcel data.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcel
import android.os.Parcelable

data class BusinessDeliveryVO(
        val id: Long,
        val autoOrder: Int,
        val businessDelivery: Int,
        val businessTakeout: Int,
        val diningOutTime:String,
        val freightsVO:List<FreightsVO>?,
        val platDelivery:Int,
        /**
         * 是否生鲜
         */
        val isFresh:Int
) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
                dest.writeInt(autoOrder)
                dest.writeInt(businessDelivery)
                dest.writeInt(businessTakeout)
                dest.writeString(diningOutTime)
                // A flag of 0 means null and 1 means a list follows, so an empty list comes back
                // empty rather than null; for two freights the ints written are 1 and 2, then both
                // entries.
                if (freightsVO == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(freightsVO.size)
                        freightsVO.forEach { it.writeToParcel(dest, flags) }
                }
                dest.writeInt(platDelivery)
                dest.writeInt(isFresh)

        }

        companion object CREATOR : Parcelable.Creator<BusinessDeliveryVO> {
                override fun createFromParcel(parcel: Parcel): BusinessDeliveryVO {
                        return BusinessDeliveryVO(
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                if (parcel.readInt() == 0) null else {
                                        arrayListOf<FreightsVO>().apply {
                                                val size = parcel.readInt()
                                                repeat(size) {
                                                        add(FreightsVO.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                },
                                parcel.readInt(),
                                parcel.readInt(),
                        )
                }

                /**
                 * Returns a null-filled array of the requested size.
                 */
                override fun newArray(size: Int): Array<BusinessDeliveryVO?> {
                        return arrayOfNulls(size)
                }
        }
}
