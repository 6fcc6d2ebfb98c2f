/*
 * Moves a single selection mark between wrapped items and reports each selection to a listener.
 * Item clicks are routed into select, which flips the items' select flags, redraws only the rows
 * whose state changed, and then calls the listener with the item's data and position.
 */
package com.belnevan.ihk.common.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.core.OptionalItem

abstract class SimpleSelectItemAdapter<T>(@LayoutRes id: Int, private val canUnselect: Boolean = false) :
    BaseQuickAdapter<OptionalItem<T>, BaseViewHolder>(id), SimpleSelectItem<T, OptionalItem<T>> {

    private var onSelectListener: ((T, Int) -> Unit)? = null

    init {
        super.setOnItemClickListener { _, _, position ->
            select(position)
        }
    }

    override fun select(position: Int) {
        data.let { list ->
            if (list.isEmpty() || position >= list.size || position < 0) {
                return
            }
            // indexOfFirst gives -1 when nothing is selected. For example, with rows 0 to 3 and
            // row 1 selected, a click on row 3 clears row 1, marks row 3 and redraws both rows.
            var select = list.indexOfFirst { it.select }
            if (select == position) {
                // Tapping the selected row again toggles it off only when canUnselect is true. The
                // listener below is called in both cases, even right after a deselect.
                if (canUnselect) {
                    list[position].select = !list[position].select
                    notifyItemChanged(position)
                }
                onSelectListener?.invoke(list[position].data, position)
            } else if (select == -1) {
                list[position].select = true
                notifyItemChanged(position)
                onSelectListener?.invoke(list[position].data, position)
            } else {
                list[select].select = false
                list[position].select = true
                notifyItemChanged(select)
                notifyItemChanged(position)
                onSelectListener?.invoke(list[position].data, position)
            }
        }
    }

    override fun currentSelectedItem(): OptionalItem<T>? {
        return data.firstOrNull { it.select }
    }

    override fun setOnSelectListener(onSelectListener: (T, Int) -> Unit) {
        this.onSelectListener = onSelectListener
    }
}
