/*
 * Binds members wrapped in OptionalItem to list rows and keeps a selection mode. switchSelectMode
 * turns the mode on or off, clears every item's select flag and reports the new mode. select then
 * toggles single rows, but only while the mode is on. The chosen rows are read back as names or
 * ids. Each row's spent-details and level-adjust links pass the bound member to callbacks
 * registered through the setters.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.core.OptionalItem
import com.belnevan.ihk.common.model.member.MemberUser
import com.belnevan.ihk.common.tool.getIntString
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemMemberBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime
import com.belnevan.mercer.core.extension.underLineFlag

class MemberAdapter : BaseQuickAdapter<OptionalItem<MemberUser>, BaseViewHolder>(R.layout.item_member) {

    /**
     * JvmName exposes the getter to Java as isSelectedMode. Only switchSelectMode writes this
     * flag.
     */
    @get:JvmName("isSelectedMode")
    var selectedMode = false
        private set

    /**
     * Called with the new mode after every mode change that actually happens.
     */
    private var onSelectModeChange: ((Boolean) -> Unit)? = null
    private var onSpentDetailsClick: ((MemberUser) -> Unit)? = null
    private var onLevelAdjustClick: ((MemberUser) -> Unit)? = null

    /**
     * Null toggles the mode. True or false forces that mode, and if it already holds the method
     * returns without clearing or notifying. For example, with the mode off, false returns at
     * once, while null turns the mode on.
     */
    fun switchSelectMode(forceSelectMode: Boolean? = null) {
        if (selectedMode == forceSelectMode) return

        selectedMode = forceSelectMode ?: !selectedMode
        // Selections never carry over between modes, so every change clears them all and redraws
        // every row.
        data.forEach { it.select = false }
        notifyDataSetChanged()

        onSelectModeChange?.invoke(selectedMode)
    }

    override fun convert(holder: BaseViewHolder, item: OptionalItem<MemberUser>) {
        val binding = ItemMemberBinding.bind(holder.itemView)

        // The check icon shows only in selection mode, and its activated state follows the item's
        // select flag.
        binding.ivCheck.isVisible = selectedMode
        binding.ivCheck.isActivated = item.select

        val member = item.data
        binding.tvMemberName.text = member.userName
        binding.tvMemberPhone.text = member.memberPhone()
        binding.tvTotalSpentAmount.text = member.consumeAmount.getIntString()
        binding.tvTotalSpentCount.text = member.consumeCount.toString()
        binding.tvTotalRechargeAmount.text = member.rechargeAmount.getIntString()
        binding.tvUserBalance.text = member.memberBalance.getIntString()

        binding.tvLevelAdjust.underLineFlag()
        binding.tvSpentDetails.underLineFlag()

        // Clicks within 500 ms of the previous one are ignored
        val tvSpentDetails = binding.tvSpentDetails
        tvSpentDetails.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The last accepted click time is stored on the view itself. The comparison is strict,
            // so a tap exactly 500 ms later is still ignored.
            if (currentTimeMillis - tvSpentDetails.getLastClickTime() > 500L) {
                tvSpentDetails.setLastClickTime(currentTimeMillis)
                onSpentDetailsClick?.invoke(item.data)
            }
        }

        val tvLevelAdjust = binding.tvLevelAdjust
        // Uses the same 500 ms throttle as spent details, but this view keeps its own timestamp.
        tvLevelAdjust.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvLevelAdjust.getLastClickTime() > 500L) {
                tvLevelAdjust.setLastClickTime(currentTimeMillis)
                onLevelAdjustClick?.invoke(item.data)
            }
        }

    }

    /**
     * Does nothing outside selection mode or for an out-of-range position. Otherwise it flips that
     * row's flag and redraws only that row.
     */
    fun select(position: Int) {
        if (!selectedMode || position !in data.indices) return
        getItem(position).let { it.select = !it.select }
        notifyItemChanged(position)
    }

    /**
     * Joins selected names in list order with the ideographic comma U+3001. With no selection the
     * result is empty.
     */
    fun obtainSelectedMember(): String = data.filter { it.select }.joinToString(separator = "\u3001") { it.data.userName }

    /**
     * Returns the selected ids in list order. The list is empty when nothing is selected.
     */
    fun obtainSelectedMemberIds() = data.filter { it.select }.map { it.data.userId }

    fun setOnSelectModeChange(onSelectModeChange: (Boolean) -> Unit) {
        this.onSelectModeChange = onSelectModeChange
    }

    fun setOnSpentDetailsClick(onSpentDetailsClick: (MemberUser) -> Unit) {
        this.onSpentDetailsClick = onSpentDetailsClick
    }

    fun setOnLevelAdjustClick(onLevelAdjustClick: (MemberUser) -> Unit) {
        this.onLevelAdjustClick = onLevelAdjustClick
    }
}
