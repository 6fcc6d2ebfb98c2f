/*
 * Carries one sub-goods line item of an order across Android Parcels. writeToParcel writes the
 * fifteen properties in declaration order, and the nested Creator reads them back in that same
 * order to call the constructor. The companion exposes that Creator as CREATOR.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

/**
 * 子商品
 */
data class SubGoodsItem(
    val id: Long,
    val goodsName: String,
    val goodsPrice: BigDecimal,
    val goodsOtherPrice: BigDecimal?,
    val goodsImg: String,
    val remark: String?,
    val typeName: String?,//所属套餐名
    val haveLinke: Int,
    val combinationName: String,
    val detailGoodsId: Long,//规格id
    val detailGoodsName: String,
    val detailGoodsPrice: BigDecimal?,//规格价格
    val detailRuleId: String?,
    val ruleNameList: String?,
    val count: Int
) :
    Parcelable {

    /**
     * Parcels carry no field names, so this write order must match the reads in createFromParcel
     * exactly. Changing one side alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(goodsName)
        // BigDecimal has no Parcel primitive, so prices go through Java serialization, and
        // nullable prices that are null come back as null.
        parcel.writeSerializable(goodsPrice)
        parcel.writeSerializable(goodsOtherPrice)
        parcel.writeString(goodsImg)
        parcel.writeString(remark)
        parcel.writeString(typeName)
        parcel.writeInt(haveLinke)
        parcel.writeString(combinationName)
        parcel.writeLong(detailGoodsId)
        parcel.writeString(detailGoodsName)
        parcel.writeSerializable(detailGoodsPrice)
        parcel.writeString(detailRuleId)
        parcel.writeString(ruleNameList)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubGoodsItem> {
        override fun createFromParcel(parcel: Parcel): SubGoodsItem {
            // A parcel holding null for goodsName, goodsImg, combinationName, detailGoodsName or
            // goodsPrice throws here, because those reads use !! or a non-null cast.
            return SubGoodsItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubGoodsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubGoodsItem> = Creator()
    }
}
