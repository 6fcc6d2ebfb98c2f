/*
 * Holds one block of daily-report figures (money totals as BigDecimal, order counts as Int) and
 * lets Android pass it between components as a Parcelable. writeToParcel writes every field in a
 * fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence, passing them
 * positionally to the constructor. The parcel stores no field names, so the constructor, the reads
 * and the writes must keep identical order and types. Adding, removing or moving a property means
 * editing all three together.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal

/**
 *庭食、外卖
 */
data class DailyReportDineTypeVO(
    //商品总金额
    val totalPrice: BigDecimal,
    //支付费率：总金额
    val payRateTotalPrice: BigDecimal,
    //支付费率：数量
    val payRateTotalOrder: Int,
    //配送：订单配送总金额
    val deliveryServiceTotalPrice: BigDecimal,
    //配送：数量
    val deliveryServiceTotalOrder: Int,
    //平台服务费：总金额
    val platServiceTotalPrice: BigDecimal,
    //平台服务费：数量
    val platServiceTotalOrder: Int,
    //平台补贴：总金额
    val platSubsidyTotalPrice: BigDecimal,
    //平台补贴：数量
    val platSubsidyTotalOrder: Int,
    //实收：订单收款金额
    val realPrice: BigDecimal,
    //退款：支付订单退款总金额
    val refundTotalPrice: BigDecimal,
    //退款：数量
    val refundTotalOrder: Int,
    //用户支付平台服务费：总金额
    val userPlatServiceTotalPrice: BigDecimal,
    //用户支付平台服务费：数量
    val userPlatServiceTotalOrder: Int,
    //订单：订单总数
    val orderTotalCount: Int,
    //订单：订单总金额
    val orderTotalMoney: BigDecimal,
    //服务费：数量
    val serviceTotalOrder: Int,
    //服务费：订单服务费总金额
    val serviceTotalPrice: BigDecimal,
    //茶位费：数量
    val teaTotalOrder: Int,
    //茶位费：订单总茶位费金额
    val teaTotalPrice: BigDecimal,
    //扫码：数量
    val couponTotalOrder: Int,
    //扫码：优惠券总金额
    val couponTotalPrice: BigDecimal,
    //打折：数量
    val discountTotalOrder: Int,
    //打折：商品折扣总金额
    val discountTotalPrice: BigDecimal,
    //减免：数量
    val reduceTotalOrder: Int,
    //减免：订单优惠总金额
    val reduceTotalPrice: BigDecimal,
    //抹零：数量
    val wipeOffTotalOrder: Int,
    //抹零：订单抹零总金额
    val wipeOffTotalPrice: BigDecimal,
) : Parcelable{
    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables, and naming the
     * companion object CREATOR makes Kotlin emit that field.
     */
    companion object CREATOR : Parcelable.Creator<DailyReportDineTypeVO> {
        override fun createFromParcel(parcel: Parcel): DailyReportDineTypeVO {
            // Each read must match the write at the same position in writeToParcel. For example,
            // reads 15 and 16 are Int then BigDecimal, for orderTotalCount then orderTotalMoney. A
            // null or non-BigDecimal value in a serializable slot makes its cast throw.
            return DailyReportDineTypeVO(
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
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
            )
        }

        /**
         * Returns an all-null array that the platform fills when unparceling arrays of this type.
         */
        override fun newArray(size: Int): Array<DailyReportDineTypeVO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flags are ignored. Money values go through Java serialization and counts go out as raw ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeSerializable(totalPrice)
            writeSerializable(payRateTotalPrice)
            writeInt(payRateTotalOrder)
            writeSerializable(deliveryServiceTotalPrice)
            writeInt(deliveryServiceTotalOrder)
            writeSerializable(platServiceTotalPrice)
            writeInt(platServiceTotalOrder)
            writeSerializable(platSubsidyTotalPrice)
            writeInt(platSubsidyTotalOrder)
            // realPrice has no paired count, so two serializable amounts are written back to back
            // here.
            writeSerializable(realPrice)
            writeSerializable(refundTotalPrice)
            writeInt(refundTotalOrder)
            writeSerializable(userPlatServiceTotalPrice)
            writeInt(userPlatServiceTotalOrder)
            // Up to this point each pair is written price-first. From orderTotalCount onward, each
            // pair is written count-first, and createFromParcel follows the same switch.
            writeInt(orderTotalCount)
            writeSerializable(orderTotalMoney)
            writeInt(serviceTotalOrder)
            writeSerializable(serviceTotalPrice)
            writeInt(teaTotalOrder)
            writeSerializable(teaTotalPrice)
            writeInt(couponTotalOrder)
            writeSerializable(couponTotalPrice)
            writeInt(discountTotalOrder)
            writeSerializable(discountTotalPrice)
            writeInt(reduceTotalOrder)
            writeSerializable(reduceTotalPrice)
            writeInt(wipeOffTotalOrder)
            // The final write must stay paired with the last constructor argument read in
            // createFromParcel.
            writeSerializable(wipeOffTotalPrice)
        }
    }
}
