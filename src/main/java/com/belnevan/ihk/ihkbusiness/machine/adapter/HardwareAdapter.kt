/*
 * Fills each hardware card with its title, description, picture, current price and crossed-out
 * original price. The picture load gets the logo drawable as its second argument. The price is
 * formatted through getIntString and the original price through rmb, and the strike-through flag
 * is applied on every bind.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.store.Hardware
import com.belnevan.ihk.common.tool.getIntString
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.common.tool.rmb
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemHardwareBinding
import com.belnevan.mercer.core.extension.deleteLineFlag

class HardwareAdapter : BaseQuickAdapter<Hardware, BaseViewHolder>(R.layout.item_hardware) {
    override fun convert(holder: BaseViewHolder, item: Hardware) {
        ItemHardwareBinding.bind(holder.itemView).apply {
            tvName.text = item.title
            tvDesc.text = item.description
            ivHardware.load(item.picture, com.belvazo.merchant.machine.R.drawable.ic_logo)
            tvPrice.text = item.price.getIntString()
            tvPriceOriginal.text = item.originalPrice.rmb()
            tvPriceOriginal.deleteLineFlag()
        }
    }
}
