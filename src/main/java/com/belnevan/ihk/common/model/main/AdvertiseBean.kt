/*
 * Carries one carousel ad: its name, image address, jump type and target, sort value and an
 * optional loaded bitmap, and parcels them in an order that reading must repeat.
 */
package com.belnevan.ihk.common.model.main

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

//轮播广告
data class AdvertiseBean(
        val advertiseName: String,
        val merchantImg: String,  //广告图片地址
        var jumpType: Int ,//跳转类型 0 → 纯图片 1 → 网页跳转 2 →小程序/功能跳转
        var jumpTarget: String ,//跳转地址
        val sort: Int,
        var bitmap: Bitmap? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertiseBean> = Creator()
    }

    class Creator : Parcelable.Creator<AdvertiseBean> {
        override fun createFromParcel(parcel: Parcel): AdvertiseBean {
            return AdvertiseBean(
                    advertiseName = parcel.readString()!!,
                    merchantImg = parcel.readString()!!,
                    jumpType = parcel.readInt(),
                    jumpTarget = parcel.readString()!!,
                    sort = parcel.readInt(),
                    bitmap = parcel.readParcelable(AdvertiseBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AdvertiseBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advertiseName)
        parcel.writeString(merchantImg)
        parcel.writeInt(jumpType)
        parcel.writeString(jumpTarget)
        parcel.writeInt(sort)
        parcel.writeParcelable(bitmap, flags)
    }

}
