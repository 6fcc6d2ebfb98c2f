/*
 * Clears a field's value and valueStr, then retitles it: a printerPosition of exactly "0" gives
 * shouyinquyu, anything else chufangquyu.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import com.belvazo.merchant.machine.R
import com.belnevan.ihk.common.model.print.PrinterFieldBean

class CheckListener(private val printerPosition: String, private val activity: NewPrinterActivity) : (PrinterFieldBean) -> Unit{
    override fun invoke(item: PrinterFieldBean) {
        item.value = ""
        item.valueStr = ""
        item.title =
            if (printerPosition == "0") activity.string(R.string.shouyinquyu) else activity.string(
                R.string.chufangquyu
            )
    }
}
