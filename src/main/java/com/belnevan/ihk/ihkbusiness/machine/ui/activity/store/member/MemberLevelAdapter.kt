/*
 * Shows member records as selectable text rows and keeps one selection through each item's select
 * flag. select() moves that flag to a new position, redraws both affected rows and then calls the
 * listener set by setOnMemberSelectedListener. The query methods read the same flag to find the
 * chosen record, or the records ranked above it.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.core.OptionalItem
import com.belnevan.ihk.common.model.member.MemberRecord
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemMemberLevelBinding

class MemberLevelAdapter : BaseQuickAdapter<OptionalItem<MemberRecord>, BaseViewHolder>(R.layout.item_member_level) {
    private var  onMemberLevelSelected: ((MemberRecord) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: OptionalItem<MemberRecord>) {
        val binding = ItemMemberLevelBinding.bind(holder.itemView)
        binding.root.text = item.data.remake
        binding.root.isSelected = item.select
    }

    fun select(position: Int) {
        // Positions outside the list are ignored, and tapping the row that is already selected
        // returns early without calling the listener.
        if (position in 0 until data.count()) {
            val newData = getItem(position)
            if (newData.select) {
                return
            }
            // Deselect only the first currently selected item
            for ((index, optionalItem) in data.withIndex()) {
                if(optionalItem.select) {
                    optionalItem.select = false
                    notifyItemChanged(index)
                    break
                }
            }
            newData.select = true
            notifyItemChanged(position)
            onMemberLevelSelected?.invoke(getItem(position).data)
        }
    }

    fun setOnMemberSelectedListener(onMemberLevelSelected: ((MemberRecord) -> Unit)?){
        this.onMemberLevelSelected = onMemberLevelSelected
    }

    fun obtainCanSelectMemberLevel(allowSameGradeLevel: Boolean = false): List<MemberRecord> {
        // Level is null when no row is selected, so every record is returned. For example, with
        // levels 1, 2, 3 and level 2 selected, the result is [3], or [2, 3] when
        // allowSameGradeLevel is true.
        val level = obtainSelectedMemberLevel()?.data?.memberLevel
        return level?.let {
            data.filter {
                if (allowSameGradeLevel) {
                    it.data.memberLevel >= level
                } else {
                    it.data.memberLevel > level
                }
            }.map {
                it.data
            }
        } ?: data.map {
            it.data
        }
    }

    fun obtainSelectedMemberLevel(): OptionalItem<MemberRecord>? {
        for (optionalItem in data) {
            if (optionalItem.select) {
                return optionalItem
            }
        }
        return null
    }

    fun isSelectedLast(): Boolean {
        // An empty list gives false.
        return data.lastOrNull()?.select ?: false
    }
}
