/*
 * Handles a pick in the host dialog: PrinterHostItemSelect dismisses the dialog, then hands
 * clickSelect a PrinterHostSelectCallback for the row whose dataType matches item. That callback
 * stores the picked host's id as text in value and the given name in valueStr.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.common.model.print.PrinterHostBean
import android.view.View
import androidx.fragment.app.DialogFragment
import com.belnevan.ihk.common.ext.clickSelect

class PrinterHostSelectCallback(private val list: List<PrinterHostBean>, private val position: Int, private val name: String) :
    (PrinterFieldBean) -> Unit {
    override fun invoke(item: PrinterFieldBean) {
        // position must be a valid index into list, or this throws.
        item.value = "${list[position].id}"
        // name comes from the constructor, not the picked host, so every pick stores the same
        // label.
        item.valueStr = name
    }
}


/**
 * Dialog: 选择主机,用户点击条目后回调
 */
internal class PrinterHostItemSelect(
    private val activity: NewPrinterActivity,
    private val item: PrinterFieldBean,
    private val list: List<PrinterHostBean>,
    private val valueStr: String
) : (DialogFragment, View, Int) -> Unit {

    /**
     * 关闭Dialog,并更新对应字段
     *
     * @param fragment 当前Dialog
     * @param view 被点击的条目
     * @param pos 选中条目的pos
     */
    override fun invoke(fragment: DialogFragment, view: View, pos: Int) {
        fragment.dismiss()
        activity.printerMessageAdapter.clickSelect(
            item.dataType,
            PrinterHostSelectCallback(list, pos, valueStr)
        )
    }
}
