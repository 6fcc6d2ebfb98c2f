package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrinterFieldBean

fun BaseQuickAdapter<PrinterFieldBean, BaseViewHolder>.itemValue(dataType: Int): String {
    val bean = data.firstOrNull { it.dataType == dataType }
    return when (dataType) {
        // Type 6 gives the address only when isWholeIp is set, otherwise an empty string.
        6 -> if (bean != null && bean.isWholeIp) {
            bean.ipAddress()
        } else {
            ""
        }

        // A missing row or any checkedIndex other than 0 gives "80".
        8 -> if (bean?.checkedIndex == 0) {
            "58"
        } else {
            "80"
        }

        else -> {
            bean?.value ?: ""
        }
    }
}
