/*
 * Sends a kitchen ticket to whichever vendor printer the wrapped handle is, choosing XPrinter or
 * MhtPrinter at each call by the handle's runtime type.
 */
package com.belnevan.ihk.ihkbusiness.print

import com.mht.print.sdk.PrinterInstance
import com.belnevan.ihk.common.model.router.PrintData
import com.belnevan.ihk.ihkbusiness.print.mht.MhtPrinter
import com.belnevan.ihk.ihkbusiness.print.xprinter.XPrinter
import net.posprinter.POSPrinter

class Printer(val mPrinter: Any, brand: Int) {

    fun kitchenPaper(printData: PrintData, printSize: Int, isChange: Boolean = false) {

        // A handle that is neither POSPrinter nor PrinterInstance passes both checks, so nothing
        // prints and no error is raised.
        if (mPrinter is POSPrinter) {
            XPrinter.kitchenPaper(mPrinter, printData, printSize, isChange)
        } else if (mPrinter is PrinterInstance) {
            MhtPrinter.kitchenPaper(mPrinter, printData, printSize, isChange)
        }
    }

}
