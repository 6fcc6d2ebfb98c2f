/*
 * Flattens goods combinations into row lists and handles single selection over SubProduct lists.
 * specList and subGoods join each combination's results in list order, passing spanCount through
 * unchanged. The selection helpers treat the first item with selected set as the selection.
 */
@file:JvmName("GoodsDetailKt")

package com.belnevan.ihk.common.model.goods

const val TYPE_SPEC = 0

const val TYPE_SUB_SPEC = 1

const val TYPE_EMPTY = 2

fun List<GoodsCombination>.specList(spanCount: Int): List<SubProduct> {
    val list = mutableListOf<SubProduct>()
    forEach {
        list.addAll(it.specifications(spanCount))
    }
    return list
}

fun List<GoodsCombination>.subGoods(spanCount: Int): List<SubGoods> {
    val list = mutableListOf<SubGoods>()
    forEach {
        list.addAll(it.subGoods(spanCount))
    }
    return list
}

/**
 * Clears selected and count on every item, then runs action once, even when the list is empty.
 */
fun List<SubProduct>.notSelected(action: () -> Unit = {}) {
    forEach {
        it.selected = false
        it.count = 0
    }
    action.invoke()
}

/**
 * With no selection, indexOfFirst returns -1 and nothing runs. A selection sharing subProduct's
 * ruleId stays; otherwise it is cleared (count kept) and action receives its index.
 */
fun List<SubProduct>.notSelected(subProduct: SubProduct, action: (Int) -> Unit = {}) {
    val positionSelected = indexOfFirst { it.selected }
    if (positionSelected in indices) {
        if (this[positionSelected].ruleId != subProduct.ruleId) {
            this[positionSelected].selected = false
            action.invoke(positionSelected)
        }
    }
}

fun List<SubProduct>.selectedSpec(): Pair<SubProduct, Int>? {
    val positionSelected = indexOfFirst { it.selected }
    if (positionSelected in indices) {
        return this[positionSelected] to positionSelected
    }
    return null
}
