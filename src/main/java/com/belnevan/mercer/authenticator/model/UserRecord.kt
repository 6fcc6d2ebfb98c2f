/*
 * Holds a user account record and flattens it into a Parcel and back. writeToParcel writes the id
 * as a long, then strings and ints in declaration order, and the CREATOR companion reads them in
 * the identical sequence. Strings carry no presence flag. Where readString yields null, the reader
 * substitutes an empty string, so each String property stays non-null.
 */
package com.belnevan.mercer.authenticator.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户信息Entity数据
 */
data class UserRecord(
    var id: Long,
    var username: String,
    var password: String,
    var salt: String,
    var avatar: String,
    var phone: String,
    var realname: String,
    var sex: Int,
    var status: Int,
    var address: String,
    var city: String,
    var orderNums: Int, /* 订单数量 */
    var clientToken: String,
    var commodityNum: Int, /* 商品销售数量 */
    var accountType: Int, /* 当前账号类型 */
    var accountFromPlatform: Int, /* 账号来源 */
    var depositStatus: Int,
    var memberStatus: Int
) : Parcelable {
    /**
     * Returning 0 declares that no file descriptors are in the flattened content.
     */
    override fun describeContents(): Int = 0

    /**
     * This order is the wire format, so inserting a field here needs the same insertion in
     * createFromParcel. For example, sex is the eighth value in both methods, after the long id
     * and six strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(salt)
        parcel.writeString(avatar)
        parcel.writeString(phone)
        parcel.writeString(realname)
        parcel.writeInt(sex)
        parcel.writeInt(status)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeInt(orderNums)
        parcel.writeString(clientToken)
        parcel.writeInt(commodityNum)
        parcel.writeInt(accountType)
        parcel.writeInt(accountFromPlatform)
        parcel.writeInt(depositStatus)
        parcel.writeInt(memberStatus)
    }

    companion object CREATOR : Parcelable.Creator<UserRecord> {
        // A text the server left out reads back as an empty string.
        override fun createFromParcel(parcel: Parcel): UserRecord {
            return UserRecord(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, for the framework to fill
         * in.
         */
        override fun newArray(size: Int): Array<UserRecord?> {
            return arrayOfNulls(size)
        }
    }
}
