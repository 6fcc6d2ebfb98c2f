/*
 * Daily report callback that does nothing, the default dailyReportBlock of printOrderResult.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.data.DailyReportVO

internal object EmptyDailyReportBlock : (DailyReportVO) -> Unit {
    override fun invoke(report: DailyReportVO) = Unit
}
