/*
 * Immutable goods record with name, price, cover image and audit fields; the data class supplies
 * value equality, hashCode and copy.
 */
package com.belnevan.mercer.authenticator.model

data class OrdOrderGoodsVOS(
    val id: Long,
    val createBy: String,
    val createTime: String,
    val delFlag: Int,
    val goodsImg: String,//商品封面
    val goodsName: String,
    val goodsPrice: Int,
    val updateBy: String,
    val updateTime: String,
)
