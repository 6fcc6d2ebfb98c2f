/*
 * Renders each printer device record as a row whose icon, name, online state and switch image come
 * from the record. A record with no area id is drawn as a category row that only shows a forward
 * arrow. Every other row shows the switch, and shows the state only when the record is enabled.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrintDeviceRecord
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemHardwarePrinterBinding

class PrinterHardwareAdapter :
    BaseQuickAdapter<PrintDeviceRecord, BaseViewHolder>(
        R.layout.item_hardware_printer
    ) {

    override fun convert(holder: BaseViewHolder, item: PrintDeviceRecord) {
        ItemHardwarePrinterBinding.bind(holder.itemView).run {
            tvName.text = item.printNo
            // Only a printState of 1 counts as online; any other value shows the offline text.
            val isOnline = item.printState == 1
            tvState.setText(if (isOnline) com.belnevan.ihk.resource.R.string.zaixian else com.belnevan.ihk.resource.R.string.lixian)
            ivState.isActivated = isOnline
            ivSwitch.setImageResource(
                if (item.showEnable()) com.belvazo.merchant.machine.R.mipmap.bg_btn_opend else com.belvazo.merchant.machine.R.mipmap.bg_btn_closed
            )
            val isCategory = item.areaId == null
            ivNext.showOrHide(isCategory)
            tvState.showOrHide(!isCategory && item.showEnable())
            ivState.showOrHide(!isCategory && item.showEnable())
            ivSwitch.showOrHide(!isCategory)
            ivLogo.setImageResource(
                when (item.type) {
                    1 -> com.belnevan.ihk.resource.R.drawable.ic_printer_pos
                    3 -> com.belnevan.ihk.resource.R.drawable.ic_printer_cashier
                    else -> com.belnevan.ihk.resource.R.drawable.ic_printer_desktop
                }
            )
        }
    }
}
