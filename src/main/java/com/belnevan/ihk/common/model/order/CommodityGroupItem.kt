/*
 * Holds one order line for a goods item together with its optional nested rule, sub-goods and
 * order-list entries, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor form a matched pair: fields go out and come back in one
 * fixed sequence. Nullable lists and Ints are preceded by a 0/1 presence flag, and BigDecimals
 * travel as Serializable. The CREATOR companion is the entry point the platform calls to rebuild
 * instances.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CommodityGroupItem(
    val count: Int,
    val goodsCount: Int,
    val goodsId: Int,
    val goodsImg: String,
    val goodsName: String,
    val goodsPrice: BigDecimal,
    val goodsType: Int,
    val id: Int,
    val orderDetailId: Int,
    val orderId: Int,
    val ruleList: List<RueItem>?,
    val goodsList: List<SubGoodsItem>?,
    val typeId: Long,
    val totalPrice: BigDecimal?,
    val updateStatus: Int,
    val list: List<OrderListItem>?,
    val combosId: Int?,
    val combosGoodsType: Int?,
    val goodsOriginalPrice:BigDecimal,
    val discountRange:BigDecimal
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; moving or adding a field on
     * only one side shifts every later read and breaks decoding. The string reads use !! because
     * the matching properties are non-null, so writeToParcel never writes a null string for them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
         parcel.readSerializable() as BigDecimal ,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A flag of 1 is followed by the element count and then each element, so a two-item
            // ruleList arrives as 1, 2, item, item, while a null list is a lone 0.
            val size = parcel.readInt()
            ArrayList<RueItem>(size).apply {
                for (i in 0 until size) {
                    this.add(RueItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<SubGoodsItem>(size).apply {
                for (i in 0 until size) {
                    this.add(SubGoodsItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readLong(),
         parcel.readSerializable() as BigDecimal? ,
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<OrderListItem>(size).apply {
                for (i in 0 until size) {
                    this.add(OrderListItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            // A 0 flag stands for a null combosId; otherwise the Int value follows the flag.
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal
    )

    /**
     * Each write here must line up one-for-one with a read in the Parcel constructor, including
     * the presence flags and sizes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(goodsCount)
        parcel.writeInt(goodsId)
        parcel.writeString(goodsImg)
        parcel.writeString(goodsName)
        parcel.writeSerializable(goodsPrice)
        parcel.writeInt(goodsType)
        parcel.writeInt(id)
        parcel.writeInt(orderDetailId)
        parcel.writeInt(orderId)

        // Writes 0 for null, or else 1, the size, then each item through its own writeToParcel,
        // which the constructor's read loops undo.
        if (ruleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ruleList.size)
            ruleList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList.size)
            goodsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeLong(typeId)
        parcel.writeSerializable(totalPrice)
        parcel.writeInt(updateStatus)

        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A combosId of 5 goes out as 1, 5 and a null combosId goes out as a lone 0, mirroring the
        // constructor's flag check.
        if (combosId != null) {
            parcel.writeInt(1)
            parcel.writeInt(combosId)
        }else{
            parcel.writeInt(0)
        }
        if (combosGoodsType != null) {
            parcel.writeInt(1)
            parcel.writeInt(combosGoodsType)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeSerializable(goodsOriginalPrice)
        parcel.writeSerializable(discountRange)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform finds this object through the CREATOR name and uses it to build instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CommodityGroupItem> {
        override fun createFromParcel(parcel: Parcel): CommodityGroupItem {
            return CommodityGroupItem(parcel)
        }

        override fun newArray(size: Int): Array<CommodityGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
