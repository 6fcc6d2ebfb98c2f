/*
 * Holds a contact's delivery address with optional coordinates, copies it through a Parcel and
 * formats a three-line text for display. writeToParcel writes seven strings and then the sex int,
 * and the Parcel constructor must read them back in that order.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

/**
 * @param latitude: 纬度
 * @param longitude: 经度
 */
data class UserAddressVO(
    val addr: String?,
    val locatingAddress: String?, //定位到的地址
    val contactUserName: String, // 联系人
    val phoneNum: String, // 联系电话
    val globalCode: String?, // 国家编码
    val latitude: String?,   //纬度
    val longitude: String?,
    val sex: Int
) : Parcelable {
    /**
     * The third and fourth reads are asserted non-null because contactUserName and phoneNum are
     * non-nullable, so a null in either slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * For example, locatingAddress "A", addr "B", name "Li", sex 0 and phone "5551234" give
     * "AB\nLi(先生)\n手机尾号:1234". Any sex other than 0 gives 女士, and a phone shorter than four
     * characters is shown whole.
     */
    fun userInfoAddress(): String {
        val sb = StringBuilder()
        // The detail address is only shown together with a located address
        sb.append(if (locatingAddress != null) locatingAddress + (addr ?: "") else "")
            .append('\n')
            .append(contactUserName)
            .append('(').append(if (sex == 0) "先生" else "女士").append(')')
            .append("\n手机尾号:")
            .append(phoneNum.takeLast(4))
        return sb.toString()
    }

    /**
     * This order must match the Parcel constructor, or every field after the first mismatch is
     * read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addr)
        parcel.writeString(locatingAddress)
        parcel.writeString(contactUserName)
        parcel.writeString(phoneNum)
        parcel.writeString(globalCode)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeInt(sex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAddressVO> {
        override fun createFromParcel(parcel: Parcel): UserAddressVO {
            return UserAddressVO(parcel)
        }

        override fun newArray(size: Int): Array<UserAddressVO?> {
            return arrayOfNulls(size)
        }
    }
}
