/*
 * Writes a chosen voice into the adapter row with the item's dataType. The value is taken from
 * voiceList at the tapped index, while valueStr is the text given to the constructor. The dialog
 * is then dismissed.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import android.view.View
import androidx.fragment.app.DialogFragment
import com.belnevan.ihk.common.ext.clickSelect
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.common.model.print.VoiceRecord

/**
 *Dialog: 选择语音模板,用户点击条目后回调
 *
 */
internal class PrinterVoiceItemSelect(
    private val activity: NewPrinterActivity,
    private val item: PrinterFieldBean,
    private val voiceList: List<VoiceRecord>,
    private val valueStr: String
) : (DialogFragment, View, Int) -> Unit {

    override fun invoke(fragment: DialogFragment, view: View, pos: Int) {
        activity.printerMessageAdapter.clickSelect(item.dataType) {
            // pos must be a valid index into voiceList.
            this.value = voiceList[pos].itemValue
            this.valueStr = this@PrinterVoiceItemSelect.valueStr
            fragment.dismiss()
        }
    }
}
