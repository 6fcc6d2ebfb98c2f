/*
 * Contract for a single-choice list: select by position, read the current selection, observe
 * selections.
 */
package com.belnevan.ihk.common.adapter

import com.belnevan.ihk.common.model.core.OptionalItem

interface SimpleSelectItem<I, T : OptionalItem<I>> {

    fun select(position: Int)

    fun currentSelectedItem(): T?

    fun setOnSelectListener(onSelectListener: (I, position: Int) -> Unit)
}
