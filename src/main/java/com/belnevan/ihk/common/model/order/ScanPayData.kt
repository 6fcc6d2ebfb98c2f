/*
 * Carries the amounts and counts of a scan-to-pay order between Android components by flattening
 * them into a Parcel. Parcel data has no field names, so writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, and adding, removing or
 * reordering a field means changing both. BigDecimal values, nullable ones included, go through
 * Java serialization, while the nullable tablewareCount uses an explicit presence flag.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 *
 * @property couponAmount 优惠券可用金额
 * @property isPrint 是否打印标识
 * @property tablewareCount 餐具数量
 * @property reliefState 解救状态
 */
data class ScanPayData(
        val couponAmount: BigDecimal,
        val balance: BigDecimal,
        val totalServiceAmount: BigDecimal,
        val isPrint: Int,
        val nowAmount: BigDecimal,
        val discountAmount: BigDecimal,
        val teaTotalAmount: BigDecimal?,
        val personCount: Int,
        val receivedAmount: BigDecimal?,
        val tablewareCount: Int?,
        val reliefState: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeSerializable(couponAmount)
            writeSerializable(balance)
            writeSerializable(totalServiceAmount)
            writeInt(isPrint)
            writeSerializable(nowAmount)
            writeSerializable(discountAmount)
            writeSerializable(teaTotalAmount)
            writeInt(personCount)
            writeSerializable(receivedAmount)
            // presence flag, followed by the value when present
            if (tablewareCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tablewareCount)
            }
            writeInt(reliefState)
        }
    }

    /**
     * 0 reports that the flattened contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanPayData> {
        override fun createFromParcel(parcel: Parcel): ScanPayData {
            return parcel.run {
                // Reads mirror writeToParcel one for one. For tablewareCount, the flag int is read
                // first and the value is read only when the flag is not 0. The casts to non-null
                // BigDecimal throw if a required amount comes back null.
                ScanPayData(
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readInt(),
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal?,
                        readInt(),
                        readSerializable() as BigDecimal?,
                        if (readInt() == 0) null else readInt(),
                        readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<ScanPayData?> {
            return arrayOfNulls(size)
        }
    }
}
