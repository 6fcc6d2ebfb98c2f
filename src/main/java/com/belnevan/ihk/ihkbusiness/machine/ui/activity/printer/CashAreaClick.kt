/*
 * Shows a bottom-sheet chooser built from the given area records; picking an entry dismisses the
 * sheet and writes that record's id and childAreaName into the adapter row whose dataType matches
 * item.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import com.belnevan.ihk.common.ext.clickSelect
import com.belnevan.ihk.common.model.print.PrintHardwareAreaRecord
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.core.weidget.dialog.bottomChoose.BottomListChooseDialogFragment
import com.belnevan.ihk.resource.R

class CashAreaClick(private val localPosition: Int, private val activity: NewPrinterActivity, private val item: PrinterFieldBean) : (List<PrintHardwareAreaRecord>) -> Unit {
    override fun invoke(areaRecords: List<PrintHardwareAreaRecord>) {
        val areaList = areaRecords.map {
            // Every record needs a non-null childAreaName, or the list build throws before any
            // sheet is shown.
            BottomListChooseDialogFragment.ChooseItem(it.childAreaName!!) { dialog, _, _ ->
                dialog.dismiss()
                activity.printerMessageAdapter.clickSelect(item.dataType) {
                    this.value = "${it.id}"
                    this.valueStr = "${it.childAreaName}"
                }
            }
        }.toMutableList()

        // Only localPosition 0 uses the qingxuanzeshouyinquyu title; every other value uses
        // qingxuanzechufangquyu.
        val title =
            if (localPosition == 0) activity.string(R.string.qingxuanzeshouyinquyu)
            else activity.string(R.string.qingxuanzechufangquyu)
        BottomListChooseDialogFragment(title, areaList)
            .onShow(activity.supportFragmentManager)
    }


}
