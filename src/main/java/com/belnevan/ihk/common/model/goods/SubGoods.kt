/*
 * Models one item that can be picked inside a set meal. It holds a picked count that never drops
 * below zero, the chosen specs (SubProduct) that add to its price and label, and a selection flag.
 * plus and minus change the count. ruleList feeds the unique key, the price total and the display
 * names. writeToParcel and the Parcel constructor must keep the same field order, and each
 * nullable field is preceded by a 1/0 presence flag.
 */
package com.belnevan.ihk.common.model.goods

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select
import java.math.BigDecimal

data class SubGoods(
    val combinationName: String, //套餐名称
    val goodsName: String,
    val maxSelectedCount: Int,//最多选择几个商品
    val minSelectedCount: Int = 0,//最少选择几个商品
    val type: Int, //套餐类型
    val goodsType: Int = 0,
    val goodsId: Long,//商品id
    val price: BigDecimal? = BigDecimal.ZERO,
    var count: Int = 0, //选择了几个商品
    private var selected: Boolean = false,
    val haveLinke: Int = 0, //是否可以沽空，0：否，1：是
    val ruleList: MutableList<SubProduct>? = mutableListOf(),
    var ruleIdList: MutableList<Long>? = mutableListOf(),
    val sellStatus: Int? = null,
    val upStatus: Int,
    val combined: Boolean = true,  //是否允许被组合，默认允许
    var goodsStatus: Int = 0,
    var action: Int = 0,  //变更操作类型：-1退货，1上新
) : Parcelable, Select {
    fun plus() {
        count += 1
    }

    fun minus() {
        // At zero the call does nothing, so the count cannot go negative.
        if (count > 0)
            count -= 1
    }

    fun haveSpace(): Boolean {
        return haveLinke == 1
    }

    /**
     * Builds a new list from ruleList, not from the ruleIdList property, which it leaves
     * unchanged; a null ruleList gives an empty list.
     */
    fun ruleIdList() = ruleList?.map { it.ruleId }?.toMutableList() ?: mutableListOf()

    fun uniqueKey(): String {
        // Rule ids are sorted, so the same specs in any order give one key: goodsId 7 with rules 3
        // and 1 gives "7_1_3". An empty list gives "7_", and a null list gives "7_null".
        return "${goodsId}_${ruleList?.map { it.ruleId }?.sorted()?.joinToString("_")}"
    }

    fun subGoodsTotalPrice(): BigDecimal {
        // With no rule list, only the base price counts, and a null base price counts as zero.
        ruleList ?: return price ?: BigDecimal.ZERO

        var totalPrice = BigDecimal.ZERO
        ruleList.forEach {
            // A null rulePrice counts as zero, so price 10 with rule prices 2 and null totals 12;
            // count is not multiplied in.
            totalPrice = totalPrice.add(it.rulePrice ?: BigDecimal.ZERO)
        }

        return totalPrice.add(price ?: BigDecimal.ZERO)
    }

    //子商品名称:选好的规格追加到这个地方来
    fun ruleNames(): String {
        return ruleList.orEmpty().joinToString("，") {
            // Only specs with a positive price get a suffix, using BigDecimal's own scale, so a
            // rule priced 2.00 shows as "(+2.00)".
            if ((it.rulePrice ?: BigDecimal.ZERO) > BigDecimal.ZERO)
                "${it.ruleName}(+${it.rulePrice})"
            else
                it.ruleName
        }
    }

    fun printRuleNames(): String {
        // Names only, without prices; a null or empty list gives "".
        return if (ruleList.isNullOrEmpty())
            ""
        else
            ruleList.joinToString("、") {
                it.ruleName
            }
    }

    /**
     * Backed by the private selected field so the flag is written into and restored from the
     * parcel.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<SubProduct>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readSerializable() as SubProduct)
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Long>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readLong())
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    ) {}

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position,
     * or every later field is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(combinationName)
        parcel.writeString(goodsName)
        parcel.writeInt(maxSelectedCount)
        parcel.writeInt(minSelectedCount)
        parcel.writeInt(type)
        parcel.writeInt(goodsType)
        parcel.writeLong(goodsId)
        parcel.writeSerializable(price)
        parcel.writeInt(count)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(haveLinke)
        // Writes flag 1, then the size, then each element; a null list writes only 0.
        ruleList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeSerializable(it)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        ruleIdList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeLong(it)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        sellStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(upStatus)
        parcel.writeInt(if (combined) 1 else 0)
        parcel.writeInt(goodsStatus)
        parcel.writeInt(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SubGoods> {
        override fun createFromParcel(parcel: Parcel): SubGoods {
            return SubGoods(parcel)
        }

        override fun newArray(size: Int): Array<SubGoods?> {
            return arrayOfNulls(size)
        }
    }
}
