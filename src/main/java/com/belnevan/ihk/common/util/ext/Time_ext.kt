/*
 * Computes business-hour timestamps and time text from UserDataManager's startTime and stopTime.
 * It builds "yyyy/MM/dd HH:mm" strings from today's, tomorrow's or yesterday's date plus those
 * times of day, then parses them back with defaultDateFormat. crossDays() decides which date the
 * stop time falls on, and the window, ordering and pickup-time checks all build on it.
 */
package com.belnevan.ihk.common.util.ext

import com.blankj.utilcode.util.TimeUtils
import com.belnevan.ihk.common.tool.HH_MM_1 as HH_MM
import com.belnevan.ihk.common.tool.YYYY_MM_DD_2 as YYYY_MM_DD
import com.belnevan.ihk.common.tool.calendar
import com.belnevan.ihk.common.tool.hmsByDay
import com.belnevan.ihk.common.tool.systemVersionO
import com.belnevan.ihk.common.user.UserDataManager
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.ranges.LongRange

/**
 * MINUTE_10 and MINUTE_30 are Long, while FIVE_MINUTE and FIFTEEN_MINUTE are Int; the Int values
 * widen when added to Long millis.
 */
const val MINUTE_10 = 1000L * 60 * 10
const val MINUTE_30 = 1000L * 60 * 30
const val FIVE_MINUTE = 5 * 60 * 1000
const val FIFTEEN_MINUTE = 15 * 60 * 1000

/**
 * Uses the current year and local time zone, ending at Dec 31 23:59:59.999.
 */
fun getThisYearEndMillis() = Calendar.getInstance().also {
    it[Calendar.MONTH] = 11
    it[Calendar.DAY_OF_MONTH] = 31
    it[Calendar.HOUR_OF_DAY] = 23
    it[Calendar.MINUTE] = 59
    it[Calendar.SECOND] = 59
    it[Calendar.MILLISECOND] = 999
}.timeInMillis

fun getTodayStartMillis(): Long {
    return Calendar.getInstance().also {
        it[Calendar.HOUR_OF_DAY] = 0
        it[Calendar.MINUTE] = 0
        it[Calendar.SECOND] = 0
        it[Calendar.MILLISECOND] = 0
    }.timeInMillis
}

fun getTodayEndMillis(): Long {

    return Calendar.getInstance().also {
        it[Calendar.HOUR_OF_DAY] = 23
        it[Calendar.MINUTE] = 59
        it[Calendar.SECOND] = 59
        it[Calendar.MILLISECOND] = 999
    }.timeInMillis
}

/**
 * The window starts 30 minutes before and ends 10 minutes after, both ends inclusive; an
 * appointment at 12:00 gives 11:30..12:10.
 */
fun Long.getAppointmentKeepTimeRange(): LongRange {
    return this - MINUTE_30..this + MINUTE_10
}

fun Long.getAppointmentKeepTimeText(): String {

    return this.getAppointmentKeepTimeRange().run {
        HH_MM.format(first) + "-" + HH_MM.format(last)
    }
}

//----------华丽分割 时间戳相关----------

fun getFormatHourMinuteText(hour: Int, minute: Int,format:String = "%02d:%02d"): String {

    return String.format(format, hour, minute)

}

fun Long.dateTimeStr(format: String = "yyyy/MM/dd HH:mm"): String {
    return TimeUtils.millis2String(this, format)
}

fun Long.dateStr(format: String = "yyyy/MM/dd"): String {
    return TimeUtils.millis2String(this, format)
}

fun Long.timeStr(format: String = "HH:mm"): String {
    return TimeUtils.millis2String(this, format)
}

fun tomorrowStr(format: String = "yyyy/MM/dd"): String {
    val calendar = calendar()
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    return TimeUtils.millis2String(calendar.timeInMillis, format)
}

fun todayStr(format: String = "yyyy/MM/dd"): String {
    return TimeUtils.millis2String(Date().time, format)
}

fun lastDayStr(format: String = "yyyy/MM/dd"): String {
    val calendar = calendar()
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    return TimeUtils.millis2String(calendar.timeInMillis, format)
}

/**
 * A stop time earlier in the day than the start time means closing after midnight. For example,
 * opening at 18:00 and stopping at 02:00 gives true.
 */
fun crossDays(): Boolean {
    return UserDataManager.stopTime.hmsByDay() < UserDataManager.startTime.hmsByDay()
}


/**
 * DateFormat.parse throws ParseException on text it cannot read, so the -1 fallback covers only a
 * null result.
 */
fun String.toTime(): Long {
    return defaultDateFormat().parse(this)?.time ?: -1
}

@JvmName("toTimeOf")
fun toTime(time: String): Long = time.toTime()

fun String.toTime(format: String = "yyyy/MM/dd HH:mm"): Long {
    return SimpleDateFormat(format).parse(this)?.time ?: -1
}

/**
 * When closing is after midnight, the stop time belongs to tomorrow's date.
 */
fun crossDayStopTime(): Long {
    return TimeUtils.string2Millis(
        "${tomorrowStr()} ${UserDataManager.stopTime.timeStr()}",
        defaultDateFormat()
    )
}

/**
 * Builds the same value as todayStartTime; a late-night shift always starts on today's date.
 */
fun crossDayStartTime(): Long {
    return TimeUtils.string2Millis(
        "${todayStr()} ${UserDataManager.startTime.timeStr()}",
        defaultDateFormat()
    )
}

fun todayStartTime(): Long {
    return TimeUtils.string2Millis(
        "${todayStr()} ${UserDataManager.startTime.timeStr()}",
        defaultDateFormat()
    )
}

fun todayStopTime(): Long {
    return TimeUtils.string2Millis(
        "${todayStr()} ${UserDataManager.stopTime.timeStr()}",
        defaultDateFormat()
    )
}

/**
 * With crossDays, the previous shift's stop time falls on today's date; otherwise it falls on
 * yesterday's.
 */
fun lastDayStopTime(): Long {
    return TimeUtils.string2Millis(
        if (crossDays())
            "${todayStr()} ${UserDataManager.stopTime.timeStr()}"
        else
            "${lastDayStr()} ${UserDataManager.stopTime.timeStr()}"

        , defaultDateFormat()
    )
}

/**
 * Returns a new instance on each call, so callers share no SimpleDateFormat state.
 */
fun defaultDateFormat(): SimpleDateFormat {
    return SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)
}

/**
 * Gives now plus 15 minutes, capped at the stop time. With a stop time of 22:00 and the current
 * time 21:50, 22:05 exceeds the stop time, so the result is "22:00".
 */
fun takeFoodTimeText(): String {
    return if (crossDays()) {
        val crossDayStopTime = crossDayStopTime()
        // +15 分钟
        val n = TimeUtils.getNowMills() + FIFTEEN_MINUTE
        if (n > crossDayStopTime) crossDayStopTime.timeStr() else n.timeStr()
    } else {
        val todayStopTime = todayStopTime()
        // +15 分钟
        val n = TimeUtils.getNowMills() + FIFTEEN_MINUTE
        if (n > todayStopTime) todayStopTime.timeStr() else n.timeStr()
    }
}

fun Long.getHour(): Int {
    return calendar().also { it.timeInMillis = this }.get(Calendar.HOUR_OF_DAY)
}

fun Long.getMinute(): Int {
    return calendar().also { it.timeInMillis = this }.get(Calendar.MINUTE)
}

/**
 * The window is half-open and also excludes the exact start millisecond: start+1 <= t < stop. With
 * crossDays, the start is today's and the stop is tomorrow's.
 */
fun Long.betweenOpenOrCloseTime(): Boolean {
    val crossDays = crossDays()
    //如果是 凌晨几点打烊
    if (crossDays) {
        val crossDayStopTime = crossDayStopTime()
        return crossDayStartTime() + 1 <=this && this< crossDayStopTime
    } else {
        val todayStartTime = todayStartTime()
        val todayStopTime = todayStopTime()
        //不是  那么就是不可点餐
        return todayStartTime+1<=this&&this<todayStopTime
    }
}


/**
 * True from just after today's start time up to, but not including, current.
 */
fun Long.betweenCurrentOrOpenTime(current: Long): Boolean {
    //点击日期为营业开始时间的当天，结束时间为当前时间
    val todayStartTime = todayStartTime()+1
    // 在当前时间和 今天营业开始时间之间

    return todayStartTime <= this && this < current
}

@JvmName("betweenCurrentOrOpenTimeOf")
fun betweenCurrentOrOpenTime(time: Long, current: Long): Boolean = time.betweenCurrentOrOpenTime(current)


/**
 * Ordering stays open until 5 minutes past the stop time. With a stop time of 22:00, the result is
 * true until 22:05.
 */
fun isPlaceOrder(): Boolean {

    val nowMills = TimeUtils.getNowMills()
    return if (crossDays()) ((crossDayStopTime() + FIVE_MINUTE) > nowMills) else
        ((todayStopTime() + FIVE_MINUTE) > nowMills)

}

fun timestamp(): Long {
    return if (systemVersionO()) {
        Instant.now().toEpochMilli()
    } else {
        System.currentTimeMillis()
    }
}

/**
 * Formats today's date and parses it back with the yyyy-MM-dd pattern, which drops the time of day
 * and gives local midnight.
 */
fun todayStart(): Long {
    return YYYY_MM_DD.format(Date()).toTime("yyyy-MM-dd")
}

/**
 * Ends at 23:59:00.000, which is earlier than getTodayEndMillis, which ends at 23:59:59.999.
 */
fun todayEnd(): Long {
    return (YYYY_MM_DD.format(Date()) + " 23:59").toTime("yyyy-MM-dd HH:mm")
}
