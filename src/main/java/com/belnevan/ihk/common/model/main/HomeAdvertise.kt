/*
 * Holds ad display settings plus a list of AdvertiseBean entries, and parcels them with the six
 * ints first, then the list size, then each entry through AdvertiseBean's own writeToParcel.
 * Creator reads in that same order and rebuilds entries through AdvertiseBean.CREATOR. It also
 * derives values from the raw settings: the rotation interval in milliseconds, the popup interval
 * in days decoded from popupTime, and whether that interval has passed since a stored date.
 */
package com.belnevan.ihk.common.model.main

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.TimeUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

data class HomeAdvertise(
        val maxCarouselNumber: Int, // 最大图片轮播数
        val rotationInterval: Int, // 图片轮播时间间隔
        val dayPopup: Int, // 是否每天弹出广告
        val popupSettings: Int, // 是否开启弹窗功能
        val popupTime: Int, // 广告弹出时间间隔 ，1= 7天，2=3天, 10=10天, 30=30天
        val adVersion: Int,                    //缓存版本
        val respList: List<AdvertiseBean> // 弹窗广告
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxCarouselNumber)
        parcel.writeInt(rotationInterval)
        parcel.writeInt(dayPopup)
        parcel.writeInt(popupSettings)
        parcel.writeInt(popupTime)
        parcel.writeInt(adVersion)
        // The size prefix tells createFromParcel how many entries to read back, since entries are
        // written back to back with no terminator.
        parcel.writeInt(respList.size)
        respList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    //获取广告名称列表
    fun advertiseNameList(): List<String> {
        // Names come out in the same order as respList, one per entry, and duplicates are kept.
        return respList.map {
            it.advertiseName
        }
    }

    /**
     * 获取广告展示时长（毫秒）
     * */
    fun millDisplayDuration() = rotationInterval * 1000L

    /**
     * 获取弹出广告的间隔（天）
     * */
    fun popupDay(): Int {
        // Decodes the popupTime code. For example, 1 gives 7 and 2 gives 3, while 10 and 30 map to
        // themselves. Any other code, such as 0 or 5, falls back to 1 day.
        return when (popupTime) {
            1 -> 7 // 7 天
            2 -> 3 // 3 天
            10 -> 10 // 10天
            30 -> 30 // 30 天
            else -> 1 // 默认 1天
        }
    }

    fun isShow(oldAdvertiseDate: String): Boolean {
        var popupDay = popupDay()
        // The stored date must match yyyy-MM-dd. With no time part, it parses to midnight of that
        // day.
        val dateString = TimeUtils.string2Date(oldAdvertiseDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = dateString
        // The 30 code adds one calendar month rather than 30 days, so the actual gap follows the
        // month's length.
        if (popupDay == 30) {
            calendar.add(Calendar.MONTH, 1 /* 月 */)
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, popupDay)
        }
        // The check is strictly after. With a 3-day interval, ads show once the current time
        // passes midnight three days after the stored date.
        return Date().after(calendar.time)
    }

    class Creator : Parcelable.Creator<HomeAdvertise> {
        override fun createFromParcel(parcel: Parcel): HomeAdvertise {
            // Arguments are evaluated left to right, so the six ints are read first, then the
            // count inside apply, then that many entries. This matches the write order exactly.
            return HomeAdvertise(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    ArrayList<AdvertiseBean>().apply {
                        (0 until parcel.readInt()).forEach { _ ->
                            this.add(AdvertiseBean.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<HomeAdvertise?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeAdvertise> = Creator()
    }

}
