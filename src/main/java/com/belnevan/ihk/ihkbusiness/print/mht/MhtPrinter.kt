/*
 * Offers kitchenPaper both as a PrinterInstance extension and, under the JVM name kitchenPaperOf,
 * as a plain function that forwards all its arguments to that extension.
 */
package com.belnevan.ihk.ihkbusiness.print.mht

import com.mht.print.sdk.PrinterInstance
import com.belnevan.ihk.common.model.router.PrintData

object MhtPrinter {
    fun PrinterInstance.kitchenPaper(printData: PrintData, printSize: Int, isChange: Boolean = false) {
    }
    @JvmName("kitchenPaperOf") fun kitchenPaper(printer: PrinterInstance, printData: PrintData, printSize: Int, isChange: Boolean = false) = printer.kitchenPaper(printData, printSize, isChange)
}
