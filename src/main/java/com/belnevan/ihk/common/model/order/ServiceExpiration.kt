/*
 * Wraps a service-duration status code and a content template, parcelled as an int and then a
 * string and read back in that same order.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *  服务时长信息
 */
data class ServiceExpiration(
        val status: Int,
        val contentTemplate: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(status)
            writeString(contentTemplate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only status 1 counts as expired; any other value, 0 included, gives false.
     */
    fun isExpiration() = status == 1
    /**
     * The JvmName renames the property getter, whose default JVM name would clash with the
     * isExpiration() function above.
     */
    @get:JvmName("isExpirationValue") val isExpiration: Boolean get() = isExpiration()

    companion object CREATOR : Parcelable.Creator<ServiceExpiration> {
        override fun createFromParcel(parcel: Parcel): ServiceExpiration {
            return parcel.run {
                ServiceExpiration(
                        readInt(),
                        readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ServiceExpiration?> {
            return arrayOfNulls(size)
        }
    }
}
