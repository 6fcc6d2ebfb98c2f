/*
 * DetailVO holds one order's detail, including amounts, status, item lists and optional combo
 * pricing, and carries it across Android Parcel boundaries. writeToParcel writes each field in
 * turn, and the Parcel constructor reads the same fields back in the same order, so the two must
 * stay aligned. Nullable Int and Long fields carry a 0/1 presence flag, BigDecimal values go
 * through Serializable, and nested lists hand each item to that item type's own writer or creator.
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * The Parcel constructor passes its arguments by position, so reordering these properties also
 * means reordering the reads. The customerName default applies only to callers in code, because
 * the Parcel path always supplies a value.
 */
data class DetailVO(
    val amountType: Int,
    val couponAmount: Double,
    val id: Long,
    val list: List<OrderListItem>,
    val orderId: Int,
    val orderNo: String,
    val orderStatus: Int,
    val ordGoodsId: Long,
    val ordDetailId: Long,
    val realAmount: Double,
    val remark: String?,
    val serviceAmount: Double,
    val tablewareCount: Int?,
    val takeMealNo: String,
    val totalAmount: Double,
    val orderTime: Long,
    val orderType: Int,
    val countOrderInfo: List<CommodityGroupItem>?,
    val deliveryType: Int,
    val makeUpAmount: Double,
    val takeOutDiscountRate: Int,
    val takeOutDiscountRateSwitch: Int,
    val mealDeliveryTime: String?,
    val takeoutType: Int,
    val customerName: String = "",
    /** 套餐id*/
    val combosId: Long?,
    /**套餐状态*/
    val combosGoodsType: Int?,
    /**套餐原金额*/
    val goodsOriginalPrice: BigDecimal?,
    /**套餐折扣*/
    val discountRange: BigDecimal?,
    val goodsList: List<OperatorGoods>
) : Parcelable {
    // Lists are stored as a size followed by the items, without per-item null markers
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readLong(),
        List(parcel.readInt()) { OrderListItem.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readInt(),
        if (parcel.readInt()==0) null else List(parcel.readInt()) { CommodityGroupItem.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt()==0) null else parcel.readLong(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        List(parcel.readInt()) { parcelableCreator<OperatorGoods>().createFromParcel(parcel) },
    )

    /**
     * Every write here must match a read at the same position in the Parcel constructor. Inserting
     * a field in only one of the two shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amountType)
        parcel.writeDouble(couponAmount)
        parcel.writeLong(id)
        // The size comes first so the reader can call List(size). An empty list writes just 0 and
        // reads back as an empty list.
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(orderId)
        parcel.writeString(orderNo)
        parcel.writeInt(orderStatus)
        parcel.writeLong(ordGoodsId)
        parcel.writeLong(ordDetailId)
        parcel.writeDouble(realAmount)
        parcel.writeString(remark)
        parcel.writeDouble(serviceAmount)
        // A 0 flag means null and stands alone, while a 1 flag is followed by the value. For
        // example, tablewareCount 3 writes 1 then 3.
        if (tablewareCount==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(tablewareCount)
        }
        parcel.writeString(takeMealNo)
        parcel.writeDouble(totalAmount)
        parcel.writeLong(orderTime)
        parcel.writeInt(orderType)
        // The flag keeps null apart from empty. Null writes 0, while an empty list writes 1 then 0
        // and reads back as an empty list, not null.
        if (countOrderInfo==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(countOrderInfo.size)
            for (item in countOrderInfo) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(deliveryType)
        parcel.writeDouble(makeUpAmount)
        parcel.writeInt(takeOutDiscountRate)
        parcel.writeInt(takeOutDiscountRateSwitch)
        parcel.writeString(mealDeliveryTime)
        parcel.writeInt(takeoutType)
        // customerName, orderNo and takeMealNo are non-null, so the reader's !! on readString
        // holds after a round trip.
        parcel.writeString(customerName)
        if (combosId==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(combosId)
        }
        if (combosGoodsType==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(combosGoodsType)
        }
        // writeSerializable also accepts null, which matches the nullable cast on read.
        parcel.writeSerializable(goodsOriginalPrice)
        parcel.writeSerializable(discountRange)
        parcel.writeInt(goodsList.size)
        // Each item is written with its own writeToParcel and read back with
        // parcelableCreator<OperatorGoods>(), so both must use the same layout.
        for (goods in goodsList) {
            goods.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that no special contents such as file descriptors are present.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable mechanism
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<DetailVO> {
        override fun createFromParcel(parcel: Parcel): DetailVO {
            return DetailVO(parcel)
        }

        /**
         * The returned slots are all null and are filled by the framework when it reads a
         * Parcelable array.
         */
        override fun newArray(size: Int): Array<DetailVO?> {
            return arrayOfNulls(size)
        }
    }
}
