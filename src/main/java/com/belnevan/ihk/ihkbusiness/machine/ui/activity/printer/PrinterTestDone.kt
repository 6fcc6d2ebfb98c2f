/*
 * Printer-test completion callback; invoking it does nothing.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

object PrinterTestDone :()->Unit{
    override fun invoke() {
        // 打印机测试完毕
    }
}
