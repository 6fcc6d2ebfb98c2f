/*
 * Serializable record of one choosable item in a combination; only sellStatus may be null, and
 * price is a BigDecimal.
 */
package com.belnevan.ihk.common.model.goods

import java.io.Serializable
import java.math.BigDecimal

data class CombinationItem(
    val name: String,
    val price: BigDecimal,
    val id: Long,
    val hasRule: Int,
    val updateBy: String,
    val createTime: Long,
    val updateTime: Long,
    val upStatus: Int,
    val sellStatus: Int?,
    val delFlag: Int
) : Serializable
