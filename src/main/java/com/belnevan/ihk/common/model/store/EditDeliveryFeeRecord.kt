/*
 * Holds editable delivery-fee settings, checks them with verify, and parcels them. verify needs a
 * threshold plus either free shipping or a waiver fee, and it never checks freight or riderMoney.
 * The nullable isFreeShipping is stored as 1 or 0 through setIsFree, and it is parcelled behind a
 * presence int so that null survives the round trip.
 */
package com.belnevan.ihk.common.model.store

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class EditDeliveryFeeRecord(
    /**
     * 消费额满
     */
    var threshold: BigDecimal? = null,
    /**
     * 运费
     */
    var freight: BigDecimal? = null,

    /**
     * 骑手补贴
     */
    var riderMoney: BigDecimal? = null,

    /**
     * 超过满减后的运费
     */
    var shippingFeeWaiver: BigDecimal? = null,

    /**
     * 超过满减后是否免运费
     * @see EditDeliveryFeeRecord.isFree
     * @see EditDeliveryFeeRecord.setIsFree
     */
    var isFreeShipping: Int? = null
) : Parcelable {
    /**
     * 消费额满校验正常
     */
    private fun consumptionQuotaNormal() =
        this.threshold != null

    /**
     * 满减校验正常
     */
    private fun offsetNormal(): Boolean {
        // Free shipping (1) makes the waiver fee unneeded. With isFreeShipping set to 0 or null, a
        // waiver fee must be set, so a record with threshold 100, isFreeShipping 0 and no waiver
        // fails verify.
        return this.isFreeShipping == 1 || this.shippingFeeWaiver != null
    }

    /**
     * 校验运费信息
     * @return true 合法
     */
    fun verify(): Boolean =
        consumptionQuotaNormal() && offsetNormal()

    fun isFree(): Boolean {
        // Null and 0 both count as not free, and only 1 counts as free.
        return this.isFreeShipping != null && this.isFreeShipping == 1
    }

    fun setIsFree(free: Boolean) {
        this.isFreeShipping = if (free) {
            1
        } else {
            0
        }
    }

    companion object CREATOR : Parcelable.Creator<EditDeliveryFeeRecord> {
        /**
         * Reads the fields in writeToParcel's order. The first int is the presence flag, and the
         * second int is read only when that flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): EditDeliveryFeeRecord =
            EditDeliveryFeeRecord(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )

        override fun newArray(size: Int): Array<EditDeliveryFeeRecord?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.threshold)
        parcel.writeSerializable(this.freight)
        parcel.writeSerializable(this.riderMoney)
        parcel.writeSerializable(this.shippingFeeWaiver)
        // Presence flag first, then the value when present
        val isFreeShipping = this.isFreeShipping
        // For example, a value of 1 is written as the ints 1, 1, while null is written as a single
        // 0.
        if (isFreeShipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFreeShipping)
        }
    }
}

/**
 * isFree() and setIsFree() as one property.
 */
var EditDeliveryFeeRecord.isFree: Boolean
    get() = isFree()
    set(value) = setIsFree(value)
