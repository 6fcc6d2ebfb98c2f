/*
 * Helper that deselects the current choice in a payment list.
 */
@file:JvmName("PaymentKt")

package com.belnevan.ihk.common.model.bill

fun List<Payment>.notSelected(action: (Int) -> Unit = {}) {
    val index = this.indexOfFirst { it.isSelected }
    // indexOfFirst yields -1 when nothing is selected, so the callback is skipped.
    if (index in 0.. size -1){
        get(index).isSelected = false
        action(index)
    }
}
