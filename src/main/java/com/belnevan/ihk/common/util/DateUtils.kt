/*
 * Date pattern constants, plus helpers that check an appointment time against now and format times
 * with the CHINA locale.
 */
package com.belnevan.ihk.common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    const val DATE_FORMAT = "yyyy/MM/dd"

    const val MONTH_DAY = "MM-dd"

    const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"

    const val DEFAULT_TIME_FORMAT = "HH:mm"

    const val DEFAULT_DATE_TIME_FORMAT = "yyyy/MM/dd HH:mm"

    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    const val DATE_TIME_FORMAT_SS = "yyyy-MM-dd HH:mm"


    private const val THIRTY_MINUTE_MILL = 30 * 60 * 1000

    private const val FIFTEEN_MINUTE = 15

    /**
     * True for any positive time less than 30 minutes (1,800,000 ms) ahead, past times included.
     * Now plus 20 minutes is 1,200,000 ms ahead, so it is true.
     */
    fun subscribeTime(time: Long): Boolean = time > 0 && time - System.currentTimeMillis() < THIRTY_MINUTE_MILL

    fun mealTime(): String {
        val calendar = Calendar.getInstance()
        // Adding 15 minutes rolls over midnight, so 23:50 gives 00:05.
        calendar.add(Calendar.MINUTE, FIFTEEN_MINUTE)
        return SimpleDateFormat(DEFAULT_TIME_FORMAT, Locale.CHINA).format(calendar.time)
    }

    fun todayDate(): String = SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.CHINA).format((Date()))

}
