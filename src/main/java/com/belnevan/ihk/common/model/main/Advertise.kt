/*
 * Describes the start-up ad: how long it shows, whether a skip button appears, a version, and its
 * AdvertiseBean entries. Helpers give the duration in milliseconds and the ad names, and the
 * parcel code writes the three ints, then the list size and each entry.
 */
package com.belnevan.ihk.common.model.main

import android.os.Parcel
import android.os.Parcelable

//开机广告
data class Advertise(
    val displayDuration: Int,//广告展示时长（秒） 直接乘以1000
    val jumpOut: Int,//为 0 时展示跳过按钮
    val adVersion: Int,//广告版本
    val respList: List<AdvertiseBean>
) : Parcelable {

    // 乘以1000 毫秒
    fun millDisplayDuration() : Long{
        // The Long factor keeps the product from overflowing Int; a displayDuration of 5 gives
        // 5000.
        return 1000L * displayDuration
    }

    fun advertiseNameList() : List<String>{
        return respList.map { it.advertiseName }
    }

    /**
     * Only 0 shows the skip button; any other value hides it.
     */
    fun showSkipTv() = jumpOut == 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Advertise> = Creator()
    }

    class Creator : Parcelable.Creator<Advertise> {
        override fun createFromParcel(parcel: Parcel): Advertise {
            return Advertise(
                displayDuration = parcel.readInt(),
                jumpOut = parcel.readInt(),
                adVersion = parcel.readInt(),
                respList = ArrayList<AdvertiseBean>().apply {
                    // Reads the count written by writeToParcel, then that many entries.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(AdvertiseBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Advertise?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayDuration)
        parcel.writeInt(jumpOut)
        parcel.writeInt(adVersion)
        parcel.writeInt(respList.size)
        respList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
