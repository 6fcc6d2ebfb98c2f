/*
 * Builds the default discount options and clears whichever one is selected.
 */
package com.belnevan.ihk.common.model.bill

import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

/**
 * Each call creates new Discount objects, so selection flags are not shared between lists.
 */
fun discountList() = mutableListOf(
    //discount 表示实付比例，showDiscount 表示优惠比例
    Discount(90, 10, string(R.string.zhekou_s, 9)),
    Discount(80, 20, string(R.string.zhekou_s, 8)),
    Discount(70, 30, string(R.string.zhekou_s, 7)),
)

/**
 * Only the first selected item is cleared and its index passed to action; with none selected,
 * action never runs.
 */
inline fun List<Discount>.notSelected(action: (Int) -> Unit = {}) {
    for ((index, item) in this.withIndex()) {
        if (item.selected) {
            item.selected = false
            action.invoke(index)
            break
        }
    }
}
