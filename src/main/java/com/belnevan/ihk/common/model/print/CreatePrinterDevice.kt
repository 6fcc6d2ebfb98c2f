/*
 * Describes a printer device and passes it between Android components as a Parcelable.
 * writeToParcel writes the optional id behind a 0/1 flag, then twelve strings in declaration
 * order. createFromParcel must read them back in exactly that order, because Parcel values are
 * positional.
 */
package com.belnevan.ihk.common.model.print

import android.os.Parcel
import android.os.Parcelable

data class CreatePrinterDevice(
    val id: Long? = null,
    val printNo: String,
    val type: String,
    val printLocation: String,
    val areaId: String? = null,
    val childAreaName: String? = null,
    val printSize: String? = null,
    // 打印机IP
    val ip: String? = null,
    // 打印机品牌
    val brand: String? = null,
    // 打印方式
    val printWay: String? = null,
    val printVoiceType: String? = null,
    val setCompensation: String? = null,
    // 宿主机ID
    val hostId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 先写入标记位表示 id 是否为空
        if (id == null) {
            // Flag 0 means no long follows, and the reader checks this int before it decides
            // whether to call readLong.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(printNo)
        dest.writeString(type)
        dest.writeString(printLocation)
        // Null optional strings are written as parcel nulls and read back as null.
        dest.writeString(areaId)
        dest.writeString(childAreaName);
        dest.writeString(printSize);
        dest.writeString(ip);
        dest.writeString(brand);
        dest.writeString(printWay);
        dest.writeString(printVoiceType);
        dest.writeString(setCompensation);
        dest.writeString(hostId);
    }

    companion object CREATOR : Parcelable.Creator<CreatePrinterDevice> {
        override fun createFromParcel(parcel: Parcel): CreatePrinterDevice {
            // The !! on printNo, type and printLocation throws if those were written as null. A
            // new field needs a matching write and read at the same position.
            return CreatePrinterDevice(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                printNo = parcel.readString()!!,
                type = parcel.readString()!!,
                printLocation = parcel.readString()!!,
                areaId = parcel.readString(),
                childAreaName = parcel.readString(),
                printSize = parcel.readString(),
                ip = parcel.readString(),
                brand = parcel.readString(),
                printWay = parcel.readString(),
                printVoiceType = parcel.readString(),
                setCompensation = parcel.readString(),
                hostId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CreatePrinterDevice?> {
            return arrayOfNulls(size)
        }
    }
}
