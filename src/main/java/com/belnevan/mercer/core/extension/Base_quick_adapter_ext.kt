/*
 * Extensions for BaseQuickAdapter that look up items by position without going out of bounds,
 * debounce item and child clicks, and keep a single selection among items that implement Select.
 * Click debouncing keeps a lastClickTime on each clicked view. The selection helpers change
 * isSelected on the items and then tell the adapter which rows to redraw.
 */
package com.belnevan.mercer.core.extension

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.ext.selected
import com.belnevan.ihk.common.support.Select

/**
 * getOrNull makes a position outside the list skip the block instead of throwing.
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.select(position: Int, view: View, block: (T, View) -> Unit) {
    data.getOrNull(position)?.also { block(it, view) }
}
fun <T> BaseQuickAdapter<T, BaseViewHolder>.select(position: Int, block: (T) -> Unit) {
    data.getOrNull(position)?.also { block(it) }
}

/**
 * A click counts only if more than duration ms have passed since the last accepted click on the
 * same view. For example, with 500 and a last click at 1000, a click at 1400 is dropped and a
 * click at 1600 is accepted. The timestamp is updated even when the position has no item.
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.itemClick(duration: Int = 500, block: (T, View, Int) -> Unit) {
    this.setOnItemClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
        val nowTime = System.currentTimeMillis()
        if (nowTime - view.lastClickTime > duration) {
            view.lastClickTime = nowTime
            data.getOrNull(position)?.let { block(it, view, position) }
        }
    }
}

/**
 * Each child view keeps its own timestamp, so clicks on different children do not block each
 * other.
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.childClick(duration: Int = 500, block: (T, View, Int) -> Unit) {
    this.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
        val nowTime = System.currentTimeMillis()
        if (nowTime - view.lastClickTime > duration) {
            view.lastClickTime = nowTime
            data.getOrNull(position)?.let { block(it, view, position) }
        }
    }
}

/**
 * Every row is redrawn even with the default no-op block.
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.updateAll(block: (T) -> Unit = {}) {
    data.forEach(block)
    notifyItemRangeChanged(0, data.size)
}

/**
 * One range notify covers every row, including rows that were not selected.
 */
fun <T : Select> BaseQuickAdapter<T, BaseViewHolder>.resetUnchecked() {
    data.forEach {
        if (it.isSelected) {
            it.isSelected = false
        }
    }
    notifyItemRangeChanged(0, data.size)
}

/**
 * Unlike resetUnchecked, only the rows that were selected get redrawn.
 */
inline fun <reified T : Select> BaseQuickAdapter<T, BaseViewHolder>.resetSelectedUnchecked() {
    data.forEachIndexed { index, t ->
        if (t.isSelected) {
            t.isSelected = false
            notifyItemChanged(index)
        }
    }
}

inline fun <reified T : Select> BaseQuickAdapter<T, BaseViewHolder>.selectedByPosition(position: Int) {
    // An invalid position returns here, before anything is cleared, so the current selection
    // stays.
    val t = data.getOrNull(position) ?: return
    data.forEachIndexed { index, it ->
        if (it.isSelected) {
            it.isSelected = false
            notifyItemChanged(index)
        }
    }
    t.isSelected = true
    notifyItemChanged(position)
}

/**
 * T is not used; the call only redraws the row.
 */
inline fun <reified T> BaseQuickAdapter<T, BaseViewHolder>.updateByPosition(position: Int) {
    notifyItemChanged(position)
}

inline fun <reified T : Select> BaseQuickAdapter<T, BaseViewHolder>.selected(): T? {
    return data.firstOrNull { it.isSelected }
}

inline fun <reified T : Select> BaseQuickAdapter<T, BaseViewHolder>.selectedPosition(): Int? {
    // Resolves to the list-level selected() imported from the common extensions.
    return data.selected()
}

inline fun <reified T : Select> BaseQuickAdapter<T, BaseViewHolder>.selectedByIndexOfFirst(condition: (T) -> Boolean) {
    val index = data.indexOfFirst(condition)
    // If no item matches, the current selection stays unchanged.
    if (index == -1) return
    val item = data.getOrNull(index) ?: return
    data.forEachIndexed { index, t ->
        if (t.isSelected) {
            t.isSelected = false
            notifyItemChanged(index)
        }
    }
    // After the loop, index again means the matched row, because the loop's own index parameter
    // hides it only inside the lambda.
    item.isSelected = true
    notifyItemChanged(index)
}
