package com.belnevan.ihk.common.model.goods

import java.io.Serializable
import java.math.BigDecimal

data class SubProduct(
    val combinationName: String, // 套餐组名称
    val maxSelectedCount: Int, // 最大选择数
    val minSelectedCount: Int = 0,
    val type: Int, // 组类型 1单选 2多选 3可重复选
    val ruleName: String = "", // 组名
    val ruleId: Long, // 组id   选择子品后 商品item里要用这个id
    val rulePrice: BigDecimal? = BigDecimal.ZERO, // 组单价
    var count: Int = 0, // 选择数量
    var selected: Boolean = false,
    val typeId: Long? = null
) : Serializable {

    /**
     * Only counts up; nothing here checks maxSelectedCount.
     */
    fun plus() {
        count++
    }

    /**
     * Stops at zero, so count never goes negative.
     */
    fun minus() {
        if (count > 0) {
            count--
        }
    }
}
