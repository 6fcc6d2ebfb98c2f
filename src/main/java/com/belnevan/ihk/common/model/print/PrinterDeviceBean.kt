/*
 * Carries a printer's ids, business, area, connection and host fields, and sends them through
 * Android Parcels. writeToParcel writes the properties in declaration order and
 * CREATOR.createFromParcel reads them back in exactly that order with matching Long, Int and
 * String calls. Adding, removing or reordering a property therefore needs the same change in both
 * methods. The optional PrinterHostEntity goes last, behind a presence flag, and is written and
 * read by that type's own Parcelable code.
 */
package com.belnevan.ihk.common.model.print

import android.os.Parcel
import android.os.Parcelable

/**
 * 打印机设备信息实体类
 * 包含打印机基本信息、连接配置和状态等属性
 */
data class PrinterDeviceBean(
    /** 打印机唯一标识 */
    val id: Long,
    /** 所属商家ID */
    val businessId: Long,
    /** 所属商家名称 */
    val businessName: String,
    /** 打印机序列号 */
    val printNo: String,
    /** 打印机显示名称 */
    val printName: String,
    /** 打印机位置 */
    val printLocation: Int,
    /** 打印机手机号 */
    val printPhone: String,
    /** 语音播报类型 */
    val printVoiceType: Int,
    /** 语音播报类型说明 */
    val printVoiceTypeName: String,
    /** 打印机状态 */
    val printState: Int,
    /** 设备类型标识 */
    val type: Int,
    /** 到期时间 */
    val expTime: Long,
    /** 服务端类型 */
    val serverType: Int,
    /** 启用状态 */
    val enableStatus: Int,
    /** 所属区域ID */
    val areaId: Long,
    /** 区域名称 */
    val childAreaName: String,
    /** 打印纸规格 */
    val printSize: Int,
    /** 设备IP地址 */
    val ip: String,
    /** 设备品牌 */
    val brand: String,
    /** 连接方式 */
    val printWay: Int,
    /** 补偿值/偏移量 */
    val setCompensation: Int,
    /** 终端主机ID */
    val hostId: Long,
    /** 终端主机设备ID */
    val hostDeviceId: String,
    /** 蓝牙设备地址 */
    val bluetooth: String,
    /** 终端主机完整信息 */
    val msPrintHostEntity: PrinterHostEntity?
) : Parcelable {

    /**
     * 获取打印终端主机名称
     */
    fun printHostName(): String {
        // Falls back to an empty string whenever the safe-call chain yields null, so callers can
        // show the result without a null check.
        return msPrintHostEntity?.hostName ?: ""
    }

    /**
     * 序列化写入Parcel
     * @param parcel 目标Parcel容器
     * @param flags 序列化标志位
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Values are written by position with no tags, so each read must use the same type as its
        // write; reading a Long where an Int was written shifts every later field.
        parcel.writeLong(id)
        parcel.writeLong(businessId)
        parcel.writeString(businessName)
        parcel.writeString(printNo)
        parcel.writeString(printName)
        parcel.writeInt(printLocation)
        parcel.writeString(printPhone)
        parcel.writeInt(printVoiceType)
        parcel.writeString(printVoiceTypeName)
        parcel.writeInt(printState)
        parcel.writeInt(type)
        parcel.writeLong(expTime)
        parcel.writeInt(serverType)
        parcel.writeInt(enableStatus)
        parcel.writeLong(areaId)
        parcel.writeString(childAreaName)
        parcel.writeInt(printSize)
        parcel.writeString(ip)
        parcel.writeString(brand)
        parcel.writeInt(printWay)
        parcel.writeInt(setCompensation)
        parcel.writeLong(hostId)
        parcel.writeString(hostDeviceId)
        parcel.writeString(bluetooth)
        // A 0 marks a missing host, while a 1 is followed at once by the host's own fields.
        if (msPrintHostEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            msPrintHostEntity.writeToParcel(parcel, flags)
        }
    }

    /** 内容描述 */
    override fun describeContents(): Int = 0

    /**
     * The readString()!! calls hold for parcels written by writeToParcel, which only writes
     * non-null Strings; a parcel that holds a null string at one of those positions makes
     * createFromParcel throw NullPointerException.
     */
    companion object CREATOR : Parcelable.Creator<PrinterDeviceBean> {
        /**
         * 从Parcel反序列化创建实例
         * @param parcel 数据容器
         * @return 新建的PrinterDeviceBean对象
         */
        override fun createFromParcel(parcel: Parcel): PrinterDeviceBean = PrinterDeviceBean(
            parcel.readLong(), // id
            parcel.readLong(), // businessId
            parcel.readString()!!, // businessName
            parcel.readString()!!, // printNo
            parcel.readString()!!, // printName
            parcel.readInt(), // printLocation
            parcel.readString()!!, // printPhone
            parcel.readInt(), // printVoiceType
            parcel.readString()!!, // printVoiceTypeName
            parcel.readInt(), // printState
            parcel.readInt(), // type
            parcel.readLong(), // expTime
            parcel.readInt(), // serverType
            parcel.readInt(), // enableStatus
            parcel.readLong(), // areaId
            parcel.readString()!!, // childAreaName
            parcel.readInt(), // printSize
            parcel.readString()!!, // ip
            parcel.readString()!!, // brand
            parcel.readInt(), // printWay
            parcel.readInt(), // setCompensation
            parcel.readLong(), // hostId
            parcel.readString()!!, // hostDeviceId
            parcel.readString()!!, // bluetooth
            if (parcel.readInt() != 0) {
                // Reads the host's fields from the current parcel position, so this reader must
                // consume exactly what PrinterHostEntity.writeToParcel wrote.
                PrinterHostEntity.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        )

        /** 创建指定大小的PrinterDeviceBean数组 */
        override fun newArray(size: Int): Array<PrinterDeviceBean?> = arrayOfNulls(size)
    }
}
