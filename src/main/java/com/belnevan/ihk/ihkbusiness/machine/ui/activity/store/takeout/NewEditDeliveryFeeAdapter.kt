/*
 * Binds each delivery-fee rule record to an editable list row, where row 0 is the default rule and
 * later rows can be deleted. Two number fields write their parsed values back into the bound
 * record through text watchers that are kept in the view tags. Free shipping is toggled per row,
 * and selectFreeShippingItem moves the free flag between records. verify checks every record.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.takeout

import android.text.Editable
import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.store.EditDeliveryFeeRecord
import com.belnevan.ihk.common.model.store.isFree
import com.belnevan.ihk.common.tool.getIntString
import com.belnevan.ihk.common.tool.inputNumberLimit
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.StoreItemNewEditDeliveryBinding
import com.belnevan.mercer.core.extension.SimpleTextWatcher
import java.math.BigDecimal

class NewEditDeliveryFeeAdapter :
    BaseQuickAdapter<EditDeliveryFeeRecord, BaseViewHolder>(R.layout.store_item_new_edit_delivery) {
    var onClearFocus: (() -> Unit)? = null
    /**
     * Both fields on every row share this one filter array, so it is built once and then reused.
     */
    private val offsetFilters by lazy {
        arrayOf(
            inputNumberLimit(0, 1000, 0)
        )
    }

    override fun convert(holder: BaseViewHolder, item: EditDeliveryFeeRecord) {
        val b = StoreItemNewEditDeliveryBinding.bind(holder.itemView)
        val position = holder.adapterPosition
        // Row 0 gets the minimum-spend label and the offset tips, and it has no delete button.
        val isDefaultRule = position == 0
        // If formatting fails, the value falls back to null, which leaves the field empty.
        val threshold: String? = try {
            item.threshold?.toString()?.getIntString()
        } catch (e: Throwable) {
            null
        }
        val waiverValue: String? = try {
            item.shippingFeeWaiver?.toString()?.getIntString()
        } catch (e: Throwable) {
            null
        }
        // Titles count rows from 1, so position 2 shows rule 3.
        b.tvTitle.text = StringUtils.getString(com.belnevan.ihk.resource.R.string.shipping_rules_s, position + 1)
        b.tvConsumptionQuota.text = if (isDefaultRule) {
            StringUtils.getString(com.belnevan.ihk.resource.R.string.zuidixiaofei_hkd)
        } else {
            StringUtils.getString(com.belnevan.ihk.resource.R.string.spend_more_than_yuan)
        }
        b.tvOffsetTips.isVisible = isDefaultRule
        // Swap out the watcher left over from a previous bind of this recycled view, before the new
        // texts are set, so they cannot reach the previous record.
        (b.etConsumptionQuota.tag as? SimpleTextWatcher)?.let {
            b.etConsumptionQuota.removeTextChangedListener(it)
        }
        (b.etOffset.tag as? SimpleTextWatcher)?.let {
            b.etOffset.removeTextChangedListener(it)
        }
        b.etConsumptionQuota.setText(threshold)
        b.etConsumptionQuota.filters = offsetFilters
        b.etOffset.setText(waiverValue)
        b.etOffset.filters = offsetFilters
        b.ivDelete.isVisible = !isDefaultRule
        b.tvFreeShipping.isActivated = item.isFree
        // Tapping a row that is already free clears its flag here and redraws the row. Choosing a
        // new free row is handed to the item-child-click listener.
        b.tvFreeShipping.setOnClickListener {
            val data = getItem(position)
            if (data.isFree) {
                data.isFree = false
                notifyItemChanged(position)
            } else {
                getOnItemChildClickListener()?.onItemChildClick(this, it, position)
            }
        }

        b.ivDelete.setOnClickListener {
            removeAt(position)
            onClearFocus?.invoke()
        }
        val consumptionQuotaTextWatcher = SimpleTextWatcher {
            item.threshold = obtainValue(it)
        }
        val offsetTextWatcher = SimpleTextWatcher {
            item.shippingFeeWaiver = obtainValue(it)
        }
        // Storing the watcher in the tag lets the next bind of this recycled view find it and
        // remove it.
        b.etConsumptionQuota.tag = consumptionQuotaTextWatcher
        b.etConsumptionQuota.addTextChangedListener(consumptionQuotaTextWatcher)

        b.etOffset.tag = offsetTextWatcher
        b.etOffset.addTextChangedListener(offsetTextWatcher)
    }

    /**
     * Returns null for blank or non-numeric text, which clears the record field. For example,
     * "12.5 " gives 12.5, but "" or "abc" gives null.
     */
    private fun obtainValue(text: CharSequence?): BigDecimal? {
        return try {
            BigDecimal(text?.trim().toString())
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Finds the first record already flagged free. If that record is the target, nothing changes.
     * Otherwise its flag is cleared and both rows are redrawn. For example, if row 1 is free and
     * row 3 is selected, row 1 is cleared and row 3 is set.
     */
    fun selectFreeShippingItem(position: Int) {
        var unSelectedPosition: Int? = null
        for (index in 0 until itemCount) {
            if (data[index].isFree) {
                if (position == index) {
                    return
                }
                unSelectedPosition = index
                data[index].isFree = false
                break
            }
        }
        data[position].isFree = true
        unSelectedPosition?.let { notifyItemChanged(it) }
        notifyItemChanged(position)
        onClearFocus?.invoke()
    }

    /**
     * True only if each record's own verify passes. An empty list gives true.
     */
    fun verify(): Boolean = data.all { it.verify() }
}
