/*
 * Holds the outcome of a scan payment (order identifiers, status, device and payment method) and
 * moves it through a Parcel. writeToParcel writes the six fields in declaration order and
 * createFromParcel reads them back in that same order, so the two must change together.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

/**
 * 扫码支付结果
 * @property orderId 订单id
 * @property orderNo 订单号
 * @property payStatus 支付状态
 * @property sn 设备sn
 * @property payWay 支付方式
 * @property subPayWay 支付方式子类型
 */
data class ScanPayResult(
        val orderId: Long,
        val orderNo: String,
        var payStatus: Int,
        val sn: String,
        val payWay: String,
        val subPayWay: String
) : Parcelable {
    /**
     * payStatus is a var, so the value written is whatever it holds when the object is parcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(orderId)
            writeString(orderNo)
            writeInt(payStatus)
            writeString(sn)
            writeString(payWay)
            writeString(subPayWay)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanPayResult> {
        /**
         * Each !! asserts that the string was non-null when it was written; a null in any of those
         * slots throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ScanPayResult {
            return parcel.run {
                ScanPayResult(
                        readLong(),
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ScanPayResult?> {
            return arrayOfNulls(size)
        }
    }
}
