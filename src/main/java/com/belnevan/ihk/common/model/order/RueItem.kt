/*
 * Carries one ordered item's flavour rule and flavour detail, with names, optional prices and an
 * optional count, through Android parcels. Longs and strings are written in declaration order,
 * prices as serialized BigDecimal objects, and count behind a 0/1 presence flag. createFromParcel
 * reads them back in exactly that order.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class RueItem(
        val id: Long,                   //订单商品id
        val typeId: Long,               //订单商品口味分类id
        val ruleName: String,           //订单商品口味分类名称
        val rulePrice: BigDecimal?,          //订单商品口味价格
        val typeName: String?,          //订单商品分类名称
        val combinationName: String,    //订单商品口味口味名称集合
        val detailRuleId: Long,         //口味详情id
        val detailRuleName: String,     //口味详情名称
        val detailRulePrice: BigDecimal?,    //口味详情价格
        val count: Int?                 //数量
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(typeId)
        parcel.writeString(ruleName)
        // writeSerializable accepts null, so a missing price round-trips as null and is cast back
        // to BigDecimal? on read.
        parcel.writeSerializable(rulePrice)
        parcel.writeString(typeName)
        parcel.writeString(combinationName)
        parcel.writeLong(detailRuleId)
        parcel.writeString(detailRuleName)
        parcel.writeSerializable(detailRulePrice)
        // This uses the same presence-flag scheme as the other nullable numbers: a count of 2
        // writes 1 and then 2, and null writes only 0.
        if (count == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RueItem> {
        override fun createFromParcel(parcel: Parcel): RueItem {
            return RueItem(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal?,
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<RueItem?> {
            return arrayOfNulls(size)
        }
    }
}
