/*
 * Carries packing-fee settings and moves them through an Android Parcel with hand-written code.
 * writeToParcel and createFromParcel must handle the fields in the same order, and each nullable
 * Int is encoded as a presence flag plus its value.
 */
package com.belnevan.ihk.common.model.store

import android.os.Parcel
import android.os.Parcelable

/**
 * 包装费信息
 */
data class PackingFeeInfo(
    //包装费类型
    val packingFeeType: Int?,
    //包装费说明
    val packingFeeInformation: String?,
    //包装费
    val packingFee: String?,
    //开启打包费后是否每商品收取打包费 1开启 0不开启
    val isGoodsPackageFee: Int?,
    //门店id
    val packingFeeId: String?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<PackingFeeInfo> {
        override fun createFromParcel(parcel: Parcel): PackingFeeInfo {
            // Reading order must match writeToParcel; a flag of 0 gives null and reads nothing
            // more, while a flag of 1 followed by 2 gives 2.
            return PackingFeeInfo(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PackingFeeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only 0; otherwise 1 is written, then the value.
        packingFeeType?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(packingFeeInformation)
        parcel.writeString(packingFee)
        isGoodsPackageFee?.let { parcel.writeInt(1);parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(packingFeeId)
    }
}
