/*
 * Lists meal sign numbers, showing each tagNum with edit and delete icons. Taps forward the item's
 * id, plus tagNum for edit, to callbacks registered through setOnEdit and setOnDelete. When no
 * callback has been registered, the taps do nothing.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.store.MealSignsNumber
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemMealSignsNumberBinding
import com.belnevan.mercer.core.extension.singleClick

class MealSignsNumberAdapter : BaseQuickAdapter<MealSignsNumber, BaseViewHolder>(R.layout.item_meal_signs_number) {

    private var onEdit: ((id: Long, name: String) -> Unit)? = null
    private var onDelete: ((Long) -> Unit)? = null

    fun setOnDelete(onDelete: (Long) -> Unit) {
        this.onDelete = onDelete
    }

    fun setOnEdit(onEdit: (id: Long, name: String) -> Unit) {
        this.onEdit = onEdit
    }

    override fun convert(holder: BaseViewHolder, item: MealSignsNumber) {
        // Binds a fresh binding to the recycled itemView on every convert call.
        val binding = ItemMealSignsNumberBinding.bind(holder.itemView)
        binding.apply {
            // Listeners are reassigned on each bind, so a recycled row reports its current item.
            // The callback is read at tap time, so one set after binding still fires.
            ivEdit.singleClick {
                onEdit?.invoke(item.id, item.tagNum)
            }
            ivDelete.singleClick {
                onDelete?.invoke(item.id)
            }
            tvName.text = item.tagNum
        }
    }
}
