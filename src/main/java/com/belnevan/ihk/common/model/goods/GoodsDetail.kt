/*
 * Immutable, serializable goods record holding audit fields, a deletion flag, its combination list
 * and an optional member price that defaults to null.
 */
package com.belnevan.ihk.common.model.goods

import java.io.Serializable
import java.math.BigDecimal

data class GoodsDetail(
    val goodsName: String,
    val id: Long,
    val createBy: String,
    val updateBy: String,
    val createTime: Long,
    val updateTime: Long,
    val delFlag: Int,
    val goodsCombinationList: List<GoodsCombination>,
    val memberPrice: BigDecimal? = null
) : Serializable
