/*
 * Describes one sub-item of an order with its count; ruleIds logs each entry in ruleList and
 * returns the entries' ruleId values sorted ascending, so ids 5 and 2 come back as [2, 5].
 */
package com.belnevan.ihk.common.model.order

import com.belnevan.ihk.common.model.goods.SubProduct
import com.belnevan.ihk.common.util.info

/**
 * 订单子商品描述（备注）
 */
data class SubGoodsDesc(
    val name: String,
    val id: Long,
    val typeName: String,
    val goodsId: Long,
    val ruleList: List<SubProduct>? = null,
    var goodsCount: Int = 1
) {
    fun ruleIds(): List<Long> {
        val list: ArrayList<Long> = ArrayList()
        // A null ruleList gives an empty list.
        ruleList?.forEach {
            info(it.toString())
            list.add(it.ruleId)
        }
        return list.sorted()
    }
}
