/*
 * Holds goods names and goods ids, each carried as a single string.
 */
package com.belnevan.ihk.common.model.order

data class GoodNameListItem(
        val goodsNameList: String,
        val goodsIdList: String
)
