/*
 * Holds one goods line of an order, with BigDecimal prices, an optional rule list and an optional
 * list of sub-goods, and makes it Parcelable. obtainRules turns the rule list into one display
 * string. The Parcel constructor reads fields in exactly the order that writeToParcel writes them.
 * Nullable lists and nullable numbers are preceded by a 1/0 flag, and lists also by their size.
 * Any added, removed or reordered field must change in both places at the same position, or every
 * later read is misaligned.
 */
package com.belnevan.ihk.common.model.order

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * @param couponPrice 优惠券类型对应的钱
 * @param id 订单详情id
 * @param goodsCount 商品总数
 * @param count 商品数量
 * @param goodsList 套餐商品
 */
data class OrderListItem(

    var count: Int,

    var goodsCount: Int,

    val goodsId: Long,

    val goodsImg: String,

    val goodsName: String,

    val goodsPrice: BigDecimal,

    val totalPrice: BigDecimal?,

    val couponPrice: BigDecimal?,

    val goodsType: Int,

    val id: Long,

    val orderDetailId: Int,

    val orderId: Int,

    val ruleList: List<RueItem>?,

    val goodsList: List<SubGoodsItem>?,

    val updateStatus: Int,

    val combosId: Long?,

    val combosGoodsType: Int?,

    val goodsOriginalPrice: BigDecimal,

    val discountRange: BigDecimal?,

    val haveLinke: Int, //是否有规格{ 0:无 / 1:有}

    val isMemberGoods: Int //商品是否是会员专享 0不是 1：是
) : Parcelable {

    /**
     * Returns null when ruleList is null; otherwise joins each rule's text with no further
     * separator. Example: A with count 2, B with 0 and C with 1 give last = 2. That yields "A，A，"
     * plus "" plus "C", so the result is "A，A，C".
     */
    fun obtainRules(): String? {
        // Index of the last rule with a positive count; -1 when there is none or ruleList is null.
        val last: Int = ruleList?.let {
            ruleList.indexOfLast { (it.count ?: 0) > 0 }
        } ?: -1

        return ruleList?.mapIndexed { i, item ->
            // 每条规则按数量重复规则名，以"，"分隔
            val count = item.count ?: 0
            var ruleNames = ""
            // Rules with a zero or null count add nothing, not even a separator, so no empty
            // entries appear between groups.
            if (count != 0) {
                var nameStr = ""
                for (j in 0 until count) {
                    nameStr += "${item.detailRuleName}${if (j < count - 1) "，" else ""}"
                }
                //不是最后一组加分组符
                ruleNames += "$nameStr${if (last == i) "" else "，"}"
            }
            ruleNames
        }?.fold("") { acc, s ->
            acc + s
        }
    }

    /**
     * Reads values in the same sequence writeToParcel uses. The non-null casts and the !! on the
     * strings throw if the parcel holds null where a non-null field is expected.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // After a 1 flag comes the element count, then that many RueItem records, each read
            // through its CREATOR.
            val size = parcel.readInt()
            ArrayList<RueItem>(size).apply {
                repeat(size) {
                    add(RueItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<SubGoodsItem>(size).apply {
                repeat(size) {
                    add(SubGoodsItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(goodsCount)
        parcel.writeLong(goodsId)
        parcel.writeString(goodsImg)
        parcel.writeString(goodsName)
        parcel.writeSerializable(goodsPrice)
        parcel.writeSerializable(totalPrice)
        parcel.writeSerializable(couponPrice)
        parcel.writeInt(goodsType)
        parcel.writeLong(id)
        parcel.writeInt(orderDetailId)
        parcel.writeInt(orderId)
        // A null list is written as a single 0. A non-null list is written as 1, then its size,
        // then each element, which is the layout the constructor expects.
        if (ruleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ruleList.size)
            ruleList.forEach { it.writeToParcel(parcel, flags) }
        }
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList.size)
            goodsList.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(updateStatus)
        // 可空字段先写1/0标识位，非空时紧跟其值
        if (combosId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(combosId)
        }
        if (combosGoodsType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(combosGoodsType)
        }
        // The BigDecimal values go through Serializable. discountRange may be written as null, and
        // the reader casts it back to a nullable type.
        parcel.writeSerializable(goodsOriginalPrice)
        parcel.writeSerializable(discountRange)
        parcel.writeInt(haveLinke)
        parcel.writeInt(isMemberGoods)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this CREATOR object so that Android can rebuild items from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderListItem> {
        override fun createFromParcel(parcel: Parcel): OrderListItem {
            return OrderListItem(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderListItem?> {
            return arrayOfNulls(size)
        }
    }
}
