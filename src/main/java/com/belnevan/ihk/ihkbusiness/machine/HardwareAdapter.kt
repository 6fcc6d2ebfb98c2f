/*
 * Fills one recycled item_hardware row per Hardware item: convert binds the generated view binding
 * onto the holder's existing item view instead of inflating, then copies title, description,
 * picture (with the resource logo passed to load) and price into it.
 */
package com.belnevan.ihk.ihkbusiness.machine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.store.Hardware
import com.belnevan.ihk.common.tool.getTake2fNumber
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemHardwareBinding

class HardwareAdapter : BaseQuickAdapter<Hardware, BaseViewHolder>(R.layout.item_hardware) {
    override fun convert(holder: BaseViewHolder, item: Hardware) {
        ItemHardwareBinding.bind(holder.itemView).run {
            tvName.text = item.title
            tvDesc.text = item.description
            ivHardware.load(item.picture, com.belnevan.ihk.resource.R.drawable.ic_logo)
            tvPrice.text = item.price.getTake2fNumber()
        }
    }
}
