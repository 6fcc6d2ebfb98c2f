/*
 * Gives DiffUtil the identity of a TableArea row, its id, and treats a matched row as unchanged
 * while the two items are equal.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.storefront.TableArea

class TableAreaCallback: DiffUtil.ItemCallback<TableArea>() {
    override fun areItemsTheSame(oldItem: TableArea, newItem: TableArea): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TableArea, newItem: TableArea): Boolean =
        oldItem == newItem
}
