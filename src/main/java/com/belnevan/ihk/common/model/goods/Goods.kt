package com.belnevan.ihk.common.model.goods

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.constant.GoodsConst
import java.math.BigDecimal

/**
 * A goods item of a goods type as the ordering screens list it. goodsType 0 is a single item,
 * 1 a combo; count and selected mirror the shopping cart and are not part of the server's answer.
 */
data class Goods(
    val id: Long,
    val typeId: Long,
    val goodsName: String,
    val goodsType: Int,
    val goodsPrice: BigDecimal,
    var memberPrice: BigDecimal? = null,
    var isMemberGoods: Int = 0, // 1: member goods
    val haveLinke: Int = 0, // has specs: 0 none, 1 some
    val combosGoodsType: Int? = null,
    val minimumPurchase: Int? = null, // minimum purchase count
    val isShow: Int = 1, // 1: visible to customers
    var sellOutStatus: Int = 0, // 1: sold out
    var count: Int = 0,
    var selected: Boolean = false
) : Parcelable {

    val isSellOut: Boolean
        get() = sellOutStatus == GoodsConst.SELL_OUT

    fun updateSellOutStatus(isSellOut: Boolean) {
        sellOutStatus = if (isSellOut) GoodsConst.SELL_OUT else 0
    }

    fun haveSpec(): Boolean = haveLinke == GoodsConst.HAS_SPEC

    fun memberGoods(): Boolean = isMemberGoods == 1

    /**
     * The member price, or the normal price when the goods has none.
     */
    fun memberPrice(): BigDecimal = memberPrice ?: goodsPrice

    /**
     * Only the value 1 counts as shown on the user side.
     */
    fun show(): Boolean = isShow == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(typeId)
        parcel.writeString(goodsName)
        parcel.writeInt(goodsType)
        parcel.writeSerializable(goodsPrice)
        parcel.writeSerializable(memberPrice)
        parcel.writeInt(isMemberGoods)
        parcel.writeInt(haveLinke)
        parcel.writeValue(combosGoodsType)
        parcel.writeValue(minimumPurchase)
        parcel.writeInt(isShow)
        parcel.writeInt(sellOutStatus)
        parcel.writeInt(count)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Goods> {
        override fun createFromParcel(parcel: Parcel): Goods {
            // Same order as writeToParcel.
            return Goods(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Goods?> = arrayOfNulls(size)
    }
}
