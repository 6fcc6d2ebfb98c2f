/*
 * Holds one printer's configuration (location, state, paper size, connection type, brand and host)
 * and lets it pass between Android components as a Parcelable. Two helpers derive display values:
 * whether the printer is enabled, and the name of its optional host. Parceling is written by hand.
 * writeToParcel emits every field in declaration order, the Parcel constructor reads them back in
 * that same order, and CREATOR builds instances through that constructor.
 */
package com.belnevan.ihk.common.model.print

import android.os.Parcel
import android.os.Parcelable

data class PrintDeviceRecord(
    /**
     * 区域ID
     */
    var areaId: Long? = null,
    /**
     * 打印机子区域名称
     */
    val childAreaName: String,
    /**
     * 打印机id
     */
    val id: Long?,
    /**
     * 1：厨房   2：区域 3：分单
     */
    var printLocation: Int,
    /**
     * 打印机位置名称
     */
    var printLocationName: String?,
    /**
     * 打印机名称
     */
    val printName: String,
    /**
     * 打印机编号
     */
    var printNo: String,
    /**
     * 1:正常   2：脱机
     */
    var printState: Int,
    /**
     * 厨房打印语音
     */
    var printVoiceType: String,
    /**
     * 厨房打印语音名称
     */
    var printVoiceTypeName: String,
    /**
     * 1:本地（Android 机器上的打印机）   2：网络   3:HDMI   4:云打印机
     */
    val serverType: Int,
    var type: Int,
    /**
     * 1:启用   2：禁用
     */
    var enableStatus: Int,
    /**
     * 1：结账单  2：后厨单，3:  外卖订单，4：套打，5：预结算单
     */
    val printWay: Int,
    /**
     * 1：58mm  2：80mm   3：76mm 4：110mm
     */
    val printSize: Int,
    val ip: String,
    val brand: String,
    /**
     * 设备类型名称
     */
    val brandName: String,
    val setCompensation: Int,
    val hostId: Long,

    /**
     * 子机id
     */
    val hostDeviceId: String,

    /**
     * 蓝牙id
     */
    val bluetooth: String,

    /**
     * 打印主机
     */
    val msPrintHostEntity: PrinterHostEntity?,
) : Parcelable {

    /**
     * 是否启用
     */
    fun showEnable(): Boolean {
        // Only the value 1 counts as enabled, so 2 or any unexpected code gives false.
        return enableStatus == 1
    }

    fun printHostName(): String {
        // Falls back to an empty string when there is no host entity, so callers never receive
        // null.
        return msPrintHostEntity?.hostName ?: ""
    }

    // Nullable values are prefixed with a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) PrinterHostEntity.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * The write order must match the constructor's read order exactly. If a field is added, moved
     * or changes type on only one side, every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val areaId = this.areaId
        // Example: a null areaId writes only the int 0, and the reader sees 0 and skips readLong.
        // A value of 5 writes 1 and then 5.
        if (areaId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(areaId)
        }
        parcel.writeString(childAreaName)
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeInt(printLocation)
        // printLocationName is the only nullable String. writeString accepts null here, and the
        // reader takes it without the !! used for the other strings.
        parcel.writeString(printLocationName)
        parcel.writeString(printName)
        parcel.writeString(printNo)
        parcel.writeInt(printState)
        parcel.writeString(printVoiceType)
        parcel.writeString(printVoiceTypeName)
        parcel.writeInt(serverType)
        parcel.writeInt(type)
        parcel.writeInt(enableStatus)
        parcel.writeInt(printWay)
        parcel.writeInt(printSize)
        parcel.writeString(ip)
        parcel.writeString(brand)
        parcel.writeString(brandName)
        parcel.writeInt(setCompensation)
        parcel.writeLong(hostId)
        parcel.writeString(hostDeviceId)
        parcel.writeString(bluetooth)
        val msPrintHostEntity = this.msPrintHostEntity
        // The nested entity is written inline with the same flags, and PrinterHostEntity.CREATOR
        // must consume exactly what its writeToParcel produced.
        if (msPrintHostEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            msPrintHostEntity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<PrintDeviceRecord> {
        override fun createFromParcel(parcel: Parcel): PrintDeviceRecord {
            return PrintDeviceRecord(parcel)
        }

        override fun newArray(size: Int): Array<PrintDeviceRecord?> {
            // The array starts with all slots null, and the framework fills them.
            return arrayOfNulls(size)
        }
    }


}
