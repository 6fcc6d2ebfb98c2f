/*
 * Extension functions on order-line lists: a price total, plus step, delete and deselect actions
 * that each target only the first selected line and report its index by return value or callback.
 */
@file:JvmName("GoodsOrderDescKt")

package com.belnevan.ihk.common.model.order

import java.math.BigDecimal

/**
 * 删掉商品
 * */
internal const val DELETE_GOODS = -2
internal const val PROVIDER_TYPE_SINGLE = 0
internal const val PROVIDER_TYPE_SPEC = 1
internal const val PROVIDER_TYPE_COMBO = 2

/**
 * 获取商品总金额
 * */
fun List<GoodsOrderDesc>.totalPrice(): BigDecimal = if (isEmpty()) {
    BigDecimal("0")
} else {
    // Adds goodsPrice times count for each line, e.g. 2.50 × 3 adds 7.50.
    fold(BigDecimal("0")) { acc, cur ->
        acc + (cur.goodsPrice * BigDecimal("${cur.count}"))
    }
}


fun List<GoodsOrderDesc>.plus(): Int? {
    val pos = indexOfFirst { it.selected }
    if (pos < 0) {
        return null
    }
    this[pos].plus()
    return pos
}

/**
 * Returns -1 if nothing is selected, or DELETE_GOODS once the count reaches zero and the line is
 * removed, with the callback getting its former index; otherwise it returns the index.
 */
fun MutableList<GoodsOrderDesc>.minus(removeGoods: (Int) -> Unit): Int {
    val pos = indexOfFirst { it.selected }
    if (pos < 0) {
        return -1
    }
    val descCount = this[pos]

    descCount.minus()


    if (descCount.num() == 0) {
        removeAt(pos)
        removeGoods(pos)
        return DELETE_GOODS
    }
    return pos

}

fun MutableList<GoodsOrderDesc>.delete(deleteGoods: (Int) -> Unit) {
    val pos = indexOfFirst { it.selected }

    if (pos >= 0) {
        removeAt(pos)
        deleteGoods(pos)
    }
}

fun List<GoodsOrderDesc>.notSelected(action: (Int) -> Unit) {

    val pos = indexOfFirst { it.selected }
    if (pos >= 0) {
        this[pos].selected = false
        action(pos)
    }
}
