/*
 * Helpers that clear, set or read the selection flag of Select items, reporting the affected index
 * to a callback.
 */
package com.belnevan.ihk.common.ext

import com.belnevan.ihk.common.support.Select

/**
 * adapter select ext
 */

fun List<Select>.notSelected(action: (Int) -> Unit = {}) {
    // Only the first selected item is cleared, and action runs only when one was found.
    val positions = indexOfFirst { it.isSelected }
    if (positions in 0..size - 1) {
        get(positions).isSelected = false
        action(positions)
    }
}

fun List<Select>.selectedByPosition(position: Int, action: (Int) -> Unit) {
    if (position in 0..size - 1) {
        get(position).isSelected = true
        action(position)
    }
}

fun List<Select>.selected(): Int? {
    val positions = indexOfFirst { it.isSelected }
    if (positions in 0..this.size - 1) {
        this.getOrNull(positions)?.isSelected = true
        return positions
    }
    return null
}

fun <T : Select> List<T>.selectedMode(): T? {
    return find { it.isSelected }
}
