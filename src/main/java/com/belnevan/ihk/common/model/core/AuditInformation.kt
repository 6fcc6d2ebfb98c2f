/*
 * AuditInformation carries a store's audit record between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so adding, removing or reordering a field means changing both methods
 * together. Each nullable Double and the address list is preceded by an int marker, 0 for null and
 * 1 for present. phoneNo and phoneCode both derive their values by splitting phone on "-".
 */
package com.belnevan.ihk.common.model.core

import android.os.Parcel
import android.os.Parcelable

import com.belnevan.ihk.common.model.core.user.Address

import java.util.ArrayList

/**
 * auditStatus is the only constructor parameter without a default, so every construction must
 * supply it.
 */
data class AuditInformation(
    val id: Long = 0,
    val userName: String = "",//用户名称
    var busAvatar: String? = null,//商店logo
    var busBackground: String? = null,//商店背景
    var mainPicture: String? = null,
    var busName: String? = null,//商店中文名称
    var auditStatus:Int,//审核状态
    var busImg: String? = null,//请上传营业执照

    var busNameEn: String? = null,//商店英文名称
    var attr: String? = null,//商店标签
    var city: String? = null,//城市id  洛杉矶
    var shopLatitude: Double? = null,//纬度
    var shopLongitude: Double? = null,//经度
    var busAddress: String? = null,//详细地址
    var busAddressEn: String? = null,//详细地址（英文）
    var phone: String? = null,//联系电话
    var busType: String? = null,//商家类别 120 快餐
    var busTypeName: String? = null,//商家类别名字 快餐
    val dishSwitch: Int = -1,//菜品是否上架
    val shareMenu: Int = -1,//是否共享食单
    val auditContent: String = "",//拒绝原因
    val source: Int = 0,//来源  0 app  1 pc
    var storeType: Int = 0,
    var fatherPhone: String? = null,
    var area: List<Address>? = null,
    var landline: String = "",
    var provinceId: String = "",
    var cityId: String = "",
    var areaId: String = "",
    var addressId: String = "",
    val seen: Int = 0
) : Parcelable {
    /**
     * Returns the second "-" segment only, so "86-12345" gives "12345". A null phone, or one
     * without a dash, gives "".
     */
    fun phoneNo(): String {
        val split = phone?.split("-")
        return split?.getOrNull(1) ?: ""
    }

    /**
     * Parses the segment before the first "-", so "86-12345" gives 86. Without a dash the whole
     * string is parsed. A null phone gives null, and a non-numeric segment makes toInt throw
     * NumberFormatException.
     */
    fun phoneCode(): Int? {
        val split = phone?.split("-")
        val s = split?.getOrNull(0)
        return if (s != null) s.toInt() else null
    }

    companion object CREATOR : Parcelable.Creator<AuditInformation> {
        override fun createFromParcel(parcel: Parcel): AuditInformation {

            // The !! reads for userName, auditContent, landline and the id strings depend on
            // writeToParcel having written these non-null properties.
            return AuditInformation(
                id = parcel.readLong(),
                userName = parcel.readString()!!,
                busAvatar = parcel.readString(),
                busBackground = parcel.readString(),
                mainPicture = parcel.readString(),
                busName = parcel.readString(),
                auditStatus = parcel.readInt(),
                busImg = parcel.readString(),
                busNameEn = parcel.readString(),
                attr = parcel.readString(),
                city = parcel.readString(),
                shopLatitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                shopLongitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                busAddress = parcel.readString(),
                busAddressEn = parcel.readString(),
                phone = parcel.readString(),
                busType = parcel.readString(),
                busTypeName = parcel.readString(),
                dishSwitch = parcel.readInt(),
                shareMenu = parcel.readInt(),
                auditContent = parcel.readString()!!,
                source = parcel.readInt(),
                storeType = parcel.readInt(),
                fatherPhone = parcel.readString(),
                area = if (parcel.readInt() == 0) null else {
                    // Size followed by each address written without a per-item marker
                    val size = parcel.readInt()
                    // The size is the area.size written by writeToParcel. The list is preallocated
                    // to that capacity before the loop fills it.
                    val list = ArrayList<Address>(size)
                    for (i in 0 until size) {
                        // Each Address is read through its CREATOR because the writer calls
                        // address.writeToParcel directly, with no per-item marker.
                        list.add(Address.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                landline = parcel.readString()!!,
                provinceId = parcel.readString()!!,
                cityId = parcel.readString()!!,
                areaId = parcel.readString()!!,
                addressId = parcel.readString()!!,
                seen = parcel.readInt()
            )
        }

        /**
         * Supplies an array of nulls for the Parcelable array APIs.
         */
        override fun newArray(size: Int): Array<AuditInformation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(userName)
        parcel.writeString(busAvatar)
        parcel.writeString(busBackground)
        parcel.writeString(mainPicture)
        parcel.writeString(busName)
        parcel.writeInt(auditStatus)
        parcel.writeString(busImg)
        parcel.writeString(busNameEn)
        parcel.writeString(attr)
        parcel.writeString(city)
        // The 0/1 marker is needed because writeDouble has no way to encode null.
        if (shopLatitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(shopLatitude!!)
        }
        if (shopLongitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(shopLongitude!!)
        }
        parcel.writeString(busAddress)
        parcel.writeString(busAddressEn)
        parcel.writeString(phone)
        parcel.writeString(busType)
        parcel.writeString(busTypeName)
        parcel.writeInt(dishSwitch)
        parcel.writeInt(shareMenu)
        parcel.writeString(auditContent)
        parcel.writeInt(source)
        parcel.writeInt(storeType)
        parcel.writeString(fatherPhone)
        // A local copy lets the compiler smart-cast the mutable area property after the null
        // check.
        val area = this.area
        if (area == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The count is written before the items so that the reader knows how many Address
            // entries follow.
            parcel.writeInt(area.size)
            for (address in area) {
                address.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(landline)
        parcel.writeString(provinceId)
        parcel.writeString(cityId)
        parcel.writeString(areaId)
        parcel.writeString(addressId)
        // seen is written last, so createFromParcel must also read it last.
        parcel.writeInt(seen)
    }
}
