/*
 * Holds one goods line item, including any nested combo items in goodsList, and makes it
 * Parcelable so it can be passed between Android components. The helper methods turn
 * originalPrice, combosGoodsType, combosId and isMemberGoods into combo and member flags and
 * labels. writeToParcel and CREATOR.createFromParcel share one fixed field sequence: any change on
 * one side must be made on the other at the same position.
 */
package com.belnevan.ihk.common.model.router

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.tool.rmb2f
import java.math.BigDecimal

data class Goods (
    val id: Int,
    val name: String,
    val count: Int,
    val goodType: Int,
    val price: BigDecimal,
    val rules : List<String>? ,
    val ruleIdNames: List<RuleName>?,
    val printAreaId: Long,
    val updateStatus: Int = 2,
    val returnCount: Int,
    val originalPrice: BigDecimal?,
    val combosGoodsType: Int,
    val combosId: Long,
    val isMemberGoods: Int,
    val goodsList: List<Goods>?,
): Parcelable {

    /**显示 OP 的标签*/
    fun hasCombo() : Boolean{
        // Every condition must hold, so a null originalPrice short-circuits before the comparison;
        // for example, originalPrice 12.00 with combosGoodsType 1 but combosId -1 yields false.
        return originalPrice != null
                && originalPrice > BigDecimal.ZERO
                && combosGoodsType == 1
                && combosId != -1L
    }

    /**商品原价*/
    fun fullOriginalPrice() : String {
        return StringBuilder().append("优惠单品，原价 ").append(originalPrice.rmb2f()).toString()
    }

    /**是否为会员商品*/
    fun isMember(): Boolean{
        return isMemberGoods == 1
    }

    /**
     * Both this property's getter and isMember() would compile to the JVM method isMember();
     * renaming the getter to isMemberValue avoids the clash, and the property just delegates to
     * the function.
     */
    @get:JvmName("isMemberValue")
    val isMember: Boolean get() = isMember()

    /**会员商品原价*/
    fun fullMember() : String {
        return StringBuilder().append("***会员商品，原价 ").append(originalPrice.rmb2f()).toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(count)
        parcel.writeInt(goodType)
        // BigDecimal goes in as a Serializable, and createFromParcel casts it back after
        // readSerializable.
        parcel.writeSerializable(price)
        parcel.writeStringList(rules)
        // A 0/1 presence flag comes before the size so that null and an empty list stay distinct:
        // null writes 0, an empty list writes 1 then 0.
        if (ruleIdNames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ruleIdNames.size)
            for (element in ruleIdNames) {
                // Elements are written inline with no type header, so the reader must rebuild them
                // with RuleName.CREATOR in the same order.
                element.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(printAreaId)
        parcel.writeInt(updateStatus)
        parcel.writeInt(returnCount)
        parcel.writeSerializable(originalPrice)
        parcel.writeInt(combosGoodsType)
        parcel.writeLong(combosId)
        parcel.writeInt(isMemberGoods)
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList.size)
            for (element in goodsList) {
                // Nested goods are written recursively with this same method, so each child
                // carries its own flags and nested lists.
                element.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Goods> {
        override fun createFromParcel(parcel: Parcel): Goods {
            val id = parcel.readInt()
            // The non-null assertion throws if the parcel holds a null string at this position.
            val name = parcel.readString()!!
            val count = parcel.readInt()
            val goodType = parcel.readInt()
            val price = parcel.readSerializable() as BigDecimal
            // writeStringList at the matching write step records null as a distinct marker, so a
            // null rules list reads back as null.
            val rules = parcel.createStringArrayList()
            val ruleIdNames = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<RuleName>(size).apply {
                    repeat(size) {
                        val element = RuleName.CREATOR.createFromParcel(parcel)
                        this.add(element)
                    }
                }
            }
            val printAreaId = parcel.readLong()
            val updateStatus = parcel.readInt()
            val returnCount = parcel.readInt()
            // The nullable cast accepts the null originalPrice that the matching write step may
            // have stored.
            val originalPrice = parcel.readSerializable() as BigDecimal?
            val combosGoodsType = parcel.readInt()
            val combosId = parcel.readLong()
            val isMemberGoods = parcel.readInt()
            val goodsList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Goods>(size).apply {
                    repeat(size) {
                        // Recursion mirrors the recursive write of goodsList.
                        val element = Goods.CREATOR.createFromParcel(parcel)
                        this.add(element)
                    }
                }
            }
            return Goods(id, name, count, goodType, price, rules ,ruleIdNames, printAreaId, updateStatus, returnCount, originalPrice, combosGoodsType, combosId, isMemberGoods, goodsList)
        }

        override fun newArray(size: Int): Array<Goods?> = arrayOfNulls(size)
    }
}
