/*
 * Models one order line: goods, count, selection flag and sub-goods, with OnCheckNum letting
 * callers read and step the count. price() and goodsOtherPrice() return their nullable properties
 * or zero, while desc() builds text from the sub-goods list.
 */
package com.belnevan.ihk.common.model.order

import com.belnevan.ihk.common.model.goods.Goods
import com.belnevan.ihk.common.model.goods.SubProduct
import com.belnevan.ihk.common.status.OnCheckNum
import java.math.BigDecimal

data class GoodsOrderDesc(
    var count: Int,
    val goodsId: Long,
    val goodsType: Int,
    var ruleList: List<SubProduct> = mutableListOf(),
    var subGoodsDescList: List<SubGoodsDesc> = mutableListOf(),
    var status: Int = 0,

    val goodsDetail: Goods,
    val providerType: Int,
    var selected: Boolean = false,
    val goodsName: String,
    val goodsPrice: BigDecimal
) : OnCheckNum {
    override fun num(): Int = count
    override fun plus() {
        count += 1
    }

    override fun minus() {
        count -= 1
        // Clamps at zero, so minus on a count of 0 leaves 0; the list-level minus removes the line
        // once the count reaches 0.
        count = count.coerceAtLeast(0)
    }

    var price: BigDecimal? = null

    fun price(): BigDecimal = price ?: BigDecimal("0")

    var desc: String? = null

    /**
     * Type 0 joins names sorted by id, so ids 3 'B' and 1 'A' give 'A、B'; other types keep list
     * order and repeat each name goodsCount times, so count 2 of 'C' gives 'C、C'.
     */
    fun desc(): String = if (goodsType == 0) {
        subGoodsDescList.sortedBy { it.id }.joinToString("、") { it.name }
    } else {
        subGoodsDescList.joinToString("、") {
            val list = mutableListOf<String>()
            for (i in 0 until it.goodsCount) {
                val prefList = mutableListOf<SubProduct>()
                it.ruleList?.forEach { rule ->

                }
                var prefStr = ""
                if (prefList.isNotEmpty()) {
                    prefStr = "(${prefList.joinToString(",")})"
                }
                list.add("${it.name}$prefStr")
            }
            list.joinToString("、")
        }
    }

    var goodsOtherPrice: Double? = null
    fun goodsOtherPrice(): Double = goodsOtherPrice ?: 0.0

    fun subGoodsIds(): List<Long> {
        return subGoodsDescList.map {
            it.id

        }
    }
}
