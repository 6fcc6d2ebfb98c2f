/*
 * Posts REFRESH_PRINT_DEVICES_LIST through postUnit, then finishes the printer activity.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import com.belnevan.ihk.common.ext.postUnit

class RefreshAndFinish(private val activity: NewPrinterActivity) : () -> Unit{
    override fun invoke() {
        "REFRESH_PRINT_DEVICES_LIST".postUnit()
        //发通知刷新打印机列表
        activity. finish()
    }
}
