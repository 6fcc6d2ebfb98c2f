/*
 * A stateless singleton callback that hands a daily report straight to printerDailyPaper.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.data.DailyReportVO

internal object PrinterDailyPaperLambda : (DailyReportVO) -> Unit {
    override fun invoke(report: DailyReportVO) {
        com.belnevan.ihk.ihkbusiness.print.printerDailyPaper(report)
    }
}
