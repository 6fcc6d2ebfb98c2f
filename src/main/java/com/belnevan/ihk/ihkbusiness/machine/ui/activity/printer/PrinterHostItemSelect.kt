package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.common.model.print.PrinterHostBean

class PrinterHostItemSelect(private val list: List<PrinterHostBean>, private val position: Int, private val name: String) :
    (PrinterFieldBean) -> Unit {
    /**
     * Stores the host id as text. A position outside list throws.
     */
    override fun invoke(p1: PrinterFieldBean) {
        p1.value = "${list[position].id}"
        p1.valueStr = name
    }
}
