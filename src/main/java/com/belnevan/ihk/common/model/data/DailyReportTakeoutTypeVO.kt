/*
 * Holds one day's takeout report figures, mostly pairs of a BigDecimal amount and an Int order
 * count, and makes them passable between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed sequence. The nested Creator rebuilds an instance by reading that
 * sequence back and passing the values positionally to the constructor. The write order, read
 * order and constructor parameter order must stay identical, so adding, removing or reordering a
 * field means changing all three together.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * 外卖类型 数据
 *
 */
data class DailyReportTakeoutTypeVO(
    val totalPrice: BigDecimal,               //总收入
    val payRateTotalPrice: BigDecimal,        //支付手续费
    val payRateTotalOrder: Int,
    val deliveryServiceTotalPrice: BigDecimal,    //配送费
    val deliveryServiceTotalOrder: Int,
    val platServiceTotalPrice: BigDecimal,        //平台服务费
    val platServiceTotalOrder: Int,
    val platSubsidyTotalPrice: BigDecimal,        //平台补贴
    val platSubsidyTotalOrder: Int,
    val realPrice: BigDecimal,                //实际收入
    val refundTotalPrice: BigDecimal,         //退款总金额
    val refundTotalOrder: Int,                //退款总订单数
    val userPlatServiceTotalPrice: BigDecimal,    //客户平台服务费
    val userPlatServiceTotalOrder: Int,
    val orderTotalCount: Int,                 //订单总数
    val orderTotalMoney: BigDecimal,          //订单总金额

    val baleTotalOrder: Int,
    val baleTotalPrice: BigDecimal,

    val couponTotalOrder: Int,
    val couponTotalPrice: BigDecimal,

    val discountTotalOrder: Int,
    val discountTotalPrice: BigDecimal,

    val reduceTotalOrder: Int,
    val reduceTotalPrice: BigDecimal,

    val wipeOffTotalOrder: Int,
    val wipeOffTotalPrice: BigDecimal,

    val deliveryTotalPrice: BigDecimal,
    val deliveryTotalOrder: Int,
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor that would need a special flag.
     */
    override fun describeContents() = 0
    /**
     * Each BigDecimal goes through Java serialization, which keeps its exact scale and unscaled
     * value, while counts are plain ints; flags is unused. Pairs are not ordered uniformly: most
     * amounts come before their count, but orderTotalCount and the bale, coupon, discount, reduce
     * and wipe-off counts come before their amounts, mirroring the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeSerializable(totalPrice)
        writeSerializable(payRateTotalPrice)
        writeInt(payRateTotalOrder)
        writeSerializable(deliveryServiceTotalPrice)
        writeInt(deliveryServiceTotalOrder)
        writeSerializable(platServiceTotalPrice)
        writeInt(platServiceTotalOrder)
        writeSerializable(platSubsidyTotalPrice)
        writeInt(platSubsidyTotalOrder)
        writeSerializable(realPrice)
        writeSerializable(refundTotalPrice)
        writeInt(refundTotalOrder)
        writeSerializable(userPlatServiceTotalPrice)
        writeInt(userPlatServiceTotalOrder)
        writeInt(orderTotalCount)
        writeSerializable(orderTotalMoney)
        writeInt(baleTotalOrder)
        writeSerializable(baleTotalPrice)
        writeInt(couponTotalOrder)
        writeSerializable(couponTotalPrice)
        writeInt(discountTotalOrder)
        writeSerializable(discountTotalPrice)
        writeInt(reduceTotalOrder)
        writeSerializable(reduceTotalPrice)
        writeInt(wipeOffTotalOrder)
        writeSerializable(wipeOffTotalPrice)
        writeSerializable(deliveryTotalPrice)
        writeInt(deliveryTotalOrder)
    }

    /**
     * A Parcel carries no field names, so reads must follow writeToParcel exactly; one mismatch
     * shifts every later read.
     */
    class Creator : Parcelable.Creator<DailyReportTakeoutTypeVO> {
        override fun createFromParcel(parcel: Parcel): DailyReportTakeoutTypeVO {
            // The n-th read fills the n-th constructor parameter, so the casts to BigDecimal only
            // succeed while the int and serializable slots line up with what was written.
            return DailyReportTakeoutTypeVO(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),

                parcel.readInt(),
                parcel.readSerializable() as BigDecimal, //订单总金额

                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,

                parcel.readInt(),
                parcel.readSerializable() as BigDecimal, //优惠券 总订单 总优惠券金额

                parcel.readInt(),
                parcel.readSerializable() as BigDecimal, //折扣 总订单 总折扣金额

                parcel.readInt(),
                parcel.readSerializable() as BigDecimal, //满减 总订单 总满减

                parcel.readInt(),
                parcel.readSerializable() as BigDecimal, //抹零 总订单 总抹零

                parcel.readSerializable() as BigDecimal, //配送费
                parcel.readInt(),      //配送费 总订单
            )
        }

        /**
         * Supplies a sized array of nulls for the framework to fill when an array of this type is
         * unparcelled.
         */
        override fun newArray(size: Int) = arrayOfNulls<DailyReportTakeoutTypeVO>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DailyReportTakeoutTypeVO> = Creator()
    }
}
