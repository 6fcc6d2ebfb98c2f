/*
 * Carries one day's online payment totals across Android process or component boundaries: a price
 * and an order count per channel, plus real-price, refund, collect-money and member-money figures.
 * writeToParcel flattens the fields into a Parcel, and CREATOR rebuilds an instance by reading the
 * same values back. A Parcel stores no field names, so both sides must visit the same fields in
 * the same order and with the same types. Each BigDecimal travels as a Serializable object and
 * each count as a raw Int.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DailyReportOnlinePayVO(val wechatTotalPrice: BigDecimal, val wechatTotalOrder: Int, val aliTotalPrice: BigDecimal,
    val aliTotalOrder: Int, val aliHkTotalPrice: BigDecimal, val aliHkTotalOrder: Int,
    val payMeTotalPrice: BigDecimal, val payMeTotalOrder: Int, val creditCardTotalPrice: BigDecimal,
    val creditCardotalOrder: Int, val unionTotalPrice: BigDecimal, val unionTotalOrder: Int,
    val realPrice: BigDecimal, val refundTotalOrder: Int, val refundTotalPrice: BigDecimal,
    val collectMoneyWxlPrice: BigDecimal, val collectMoneyWxOrder: Int, val collectMoneyZfbPrice: BigDecimal,
    val collectMoneyZfbOrder: Int, val collectMoneyYsfPrice: BigDecimal, val collectMoneyYsfOrder: Int,
    val memberMoneyPrice: BigDecimal, val memberMoneyOrder: Int) : Parcelable{

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the wire format. Reordering, adding or removing a write without
     * the matching change in createFromParcel shifts every later value onto the wrong field or
     * type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(wechatTotalPrice)
        dest.writeInt(wechatTotalOrder)
        dest.writeSerializable(aliTotalPrice)
        dest.writeInt(aliTotalOrder)
        dest.writeSerializable(aliHkTotalPrice)
        dest.writeInt(aliHkTotalOrder)
        dest.writeSerializable(payMeTotalPrice)
        dest.writeInt(payMeTotalOrder)
        dest.writeSerializable(creditCardTotalPrice)
        dest.writeInt(creditCardotalOrder)
        dest.writeSerializable(unionTotalPrice)
        dest.writeInt(unionTotalOrder)

        // Only the refund group breaks the price-then-count rhythm: realPrice has no count of its
        // own, so refundTotalOrder is written before refundTotalPrice.
        dest.writeSerializable(realPrice)
        dest.writeInt(refundTotalOrder)
        dest.writeSerializable(refundTotalPrice)

        dest.writeSerializable(collectMoneyWxlPrice)
        dest.writeInt(collectMoneyWxOrder)
        dest.writeSerializable(collectMoneyZfbPrice)
        dest.writeInt(collectMoneyZfbOrder)
        dest.writeSerializable(collectMoneyYsfPrice)
        dest.writeInt(collectMoneyYsfOrder)

        dest.writeSerializable(memberMoneyPrice)
        dest.writeInt(        memberMoneyOrder)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a plain static field, which the Android Parcelable machinery
         * looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DailyReportOnlinePayVO> = object : Parcelable.Creator<DailyReportOnlinePayVO> {
            override fun createFromParcel(source: Parcel): DailyReportOnlinePayVO {

                // Arguments are read left to right in constructor order. The seven BigDecimal/Int
                // pairs fill the six channels and then realPrice with refundTotalOrder, and the
                // lone BigDecimal after them becomes refundTotalPrice.
                return DailyReportOnlinePayVO(source.readSerializable() as BigDecimal, source.readInt(),
                        source.readSerializable() as BigDecimal, source.readInt(),
                        source.readSerializable() as BigDecimal, source.readInt(),
                        source.readSerializable() as BigDecimal, source.readInt(),
                        source.readSerializable() as BigDecimal, source.readInt(),
                        source.readSerializable() as BigDecimal, source.readInt(),
                        source.readSerializable() as BigDecimal, source.readInt(),
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal, source.readInt(),
                        source.readSerializable() as BigDecimal,source.readInt(),

                        source.readSerializable() as BigDecimal,source.readInt(),

                        source.readSerializable() as BigDecimal, source.readInt()


                )
            }

            // Returns an array of nulls of the requested size for the caller to fill.
            override fun newArray(size: Int): Array<DailyReportOnlinePayVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
