/*
 * Groups SpecContent options under one type as a Level at level 1, with typeId as its id and a
 * mutable maxGoodsCount.
 */
package com.belnevan.ihk.common.model.goods

import com.belnevan.ihk.common.support.Level

data class SpecType(
        val goodsCombinations: List<SpecContent>,
        val typeId: Long,
        val typeName: String,
        var maxGoodsCount: Int,

) : Level {
    override fun id(): Long {
        return typeId
    }

    override fun level(): Int {
        return 1
    }

}
