/*
 * A singleton callback that prints the given print data through PrinterHelper.printPaper.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.ihkbusiness.print.sunmi.PrinterHelper

internal object PrinterPaperLambda : (kotlinx.coroutines.CoroutineScope, com.belnevan.ihk.common.model.router.PrintData?) -> Unit {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, data: com.belnevan.ihk.common.model.router.PrintData?) {
        // Null data is ignored, so nothing prints.
        if (data != null) {
            PrinterHelper.printPaper(data)
        }
    }
}
