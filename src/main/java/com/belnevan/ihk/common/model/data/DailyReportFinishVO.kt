/*
 * Holds one day's report totals as money amounts and order counts, and lets them cross Android
 * component boundaries as a Parcelable. writeToParcel writes every constructor property in
 * declaration order, and CREATOR.createFromParcel reads them back positionally into the same
 * constructor. The two lists must stay in step, because a Parcel carries no field names and a
 * mismatch shifts every later value. Money values travel through Java serialization, while counts
 * are plain ints.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Most amounts are paired with an order count, usually price first, but the wipeOff, minDiff,
 * adminMinDiff and latformDistributionFee pairs put the count first. Parcel order follows this
 * declaration order, so reordering parameters means reordering both write and read code.
 */
data class DailyReportFinishVO(
    val totalPrice: BigDecimal,
    val payRateTotalPrice: BigDecimal,
    val payRateTotalOrder: Int,
    val deliveryServiceTotalPrice: BigDecimal,
    val deliveryServiceTotalOrder: Int,
    val platServiceTotalPrice: BigDecimal,
    val platServiceTotalOrder: Int,
    val platSubsidyTotalPrice: BigDecimal,
    val platSubsidyTotalOrder: Int,
    val realPrice: BigDecimal,
    val refundTotalPrice: BigDecimal,
    val refundTotalOrder: Int,
    val userPlatServiceTotalPrice: BigDecimal,
    val userPlatServiceTotalOrder: Int,
    val goodsTotalPrice: BigDecimal,
    val goodsTotalOrder: Int,
    val serviceTotalPrice: BigDecimal,
    val serviceTotalOrder: Int,
    val teaTotalPrice: BigDecimal,
    val teaTotalOrder: Int,
    val baleTotalPrice: BigDecimal,
    val baleTotalOrder: Int,
    val deliveryTotalPrice: BigDecimal,
    val deliveryTotalOrder: Int,
    val couponTotalPrice: BigDecimal,
    val couponTotalOrder: Int,
    val discountTotalPrice: BigDecimal,
    val discountTotalOrder: Int,
    val reduceTotalPrice: BigDecimal,
    val reduceTotalOrder: Int,
    val wipeOffTotalOrder: Int,
    val wipeOffTotalPrice: BigDecimal,
    val userTotalPrice: BigDecimal,
    val userTotalOrder: Int,
    val minDiffTotalOrder: Int,
    val minDiffTotalPrice: BigDecimal,
    val adminMinDiffTotalOrder: Int,
    val adminMinDiffTotalPrice: BigDecimal,
    val adminDeliveryTotalPrice: BigDecimal,
    val adminDeliveryTotalOrder: Int,
    val latformDistributionFeeOrder: Int,
    val latformDistributionFeePrice: BigDecimal,
    val latformDistributionFeeRefundOrder: Int,
    val vallatformDistributionFeeRefundPrice: BigDecimal,
) : Parcelable {
    // Returns 0 because no property is a file descriptor, so no special marshalling flags are
    // needed.
    override fun describeContents(): Int {
        return 0
    }

    // Writes all 44 properties in constructor order; flags is ignored since nothing nested is a
    // Parcelable. Adding a property means adding a write here and a read at the matching position
    // in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // BigDecimal is written with writeSerializable so scale and precision survive exactly,
        // unlike a double; the reader must use readSerializable at the same position.
        parcel.writeSerializable(this.totalPrice)
        parcel.writeSerializable(this.payRateTotalPrice)
        parcel.writeInt(this.payRateTotalOrder)
        parcel.writeSerializable(this.deliveryServiceTotalPrice)
        parcel.writeInt(this.deliveryServiceTotalOrder)
        parcel.writeSerializable(this.platServiceTotalPrice)
        parcel.writeInt(this.platServiceTotalOrder)
        parcel.writeSerializable(this.platSubsidyTotalPrice)
        parcel.writeInt(this.platSubsidyTotalOrder)
        parcel.writeSerializable(this.realPrice)
        parcel.writeSerializable(this.refundTotalPrice)
        parcel.writeInt(this.refundTotalOrder)
        parcel.writeSerializable(this.userPlatServiceTotalPrice)
        parcel.writeInt(this.userPlatServiceTotalOrder)
        parcel.writeSerializable(this.goodsTotalPrice)
        parcel.writeInt(this.goodsTotalOrder)
        parcel.writeSerializable(this.serviceTotalPrice)
        parcel.writeInt(this.serviceTotalOrder)
        parcel.writeSerializable(this.teaTotalPrice)
        parcel.writeInt(this.teaTotalOrder)
        parcel.writeSerializable(this.baleTotalPrice)
        parcel.writeInt(this.baleTotalOrder)
        parcel.writeSerializable(this.deliveryTotalPrice)
        parcel.writeInt(this.deliveryTotalOrder)
        parcel.writeSerializable(this.couponTotalPrice)
        parcel.writeInt(this.couponTotalOrder)
        parcel.writeSerializable(this.discountTotalPrice)
        parcel.writeInt(this.discountTotalOrder)
        parcel.writeSerializable(this.reduceTotalPrice)
        parcel.writeInt(this.reduceTotalOrder)
        // Count comes before price here, matching the constructor; swapping these two would make
        // the reader pull an int where serialized data sits.
        parcel.writeInt(this.wipeOffTotalOrder)
        parcel.writeSerializable(this.wipeOffTotalPrice)
        parcel.writeSerializable(this.userTotalPrice)
        parcel.writeInt(this.userTotalOrder)
        parcel.writeInt(this.minDiffTotalOrder)
        parcel.writeSerializable(this.minDiffTotalPrice)
        parcel.writeInt(this.adminMinDiffTotalOrder)
        parcel.writeSerializable(this.adminMinDiffTotalPrice)
        parcel.writeSerializable(this.adminDeliveryTotalPrice)
        parcel.writeInt(this.adminDeliveryTotalOrder)
        // The distribution-fee pairs are also count first, and the last write is the refund price,
        // which must stay the final read in createFromParcel.
        parcel.writeInt(this.latformDistributionFeeOrder)
        parcel.writeSerializable(this.latformDistributionFeePrice)
        parcel.writeInt(this.latformDistributionFeeRefundOrder)
        parcel.writeSerializable(this.vallatformDistributionFeeRefundPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyReportFinishVO> = object : Parcelable.Creator<DailyReportFinishVO> {
            // Reads values in exactly the order writeToParcel wrote them, passing them
            // positionally to the constructor. Each "as BigDecimal" cast throws if the slot holds
            // null or another type, so a parcel written by mismatched code fails here rather than
            // yielding silently wrong totals.
            override fun createFromParcel(source: Parcel): DailyReportFinishVO = DailyReportFinishVO(
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readInt(),
                source.readSerializable() as BigDecimal)
            // Returns an array of nulls of the requested size for the framework to fill with
            // unparcelled instances.
            override fun newArray(size: Int): Array<DailyReportFinishVO?> = arrayOfNulls(size)
        }
    }
}
