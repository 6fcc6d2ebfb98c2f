/*
 * Computes epoch-millisecond timestamps relative to the current moment, and pins timestamps to
 * chosen clock times. Each helper creates a new default-zone Calendar, applies one add or set, and
 * reads the result back through currentTime. No state is shared between calls. DAY is a fixed
 * 86,400,000 ms and does not follow calendar days.
 */
package com.belnevan.ihk.common.tool

import java.util.Calendar
import java.util.Date

/**
 *与时间相关
 */
fun calendar(): Calendar = Calendar.getInstance()

private fun Calendar.currentTime() = time.time

fun Int.day(direction: Direction): Long = calendar().run {
    // The signed shift is Direction's value times the receiver. Calendar.add carries the overflow,
    // so one day after the last day of a month falls in the next month.
    add(Calendar.DAY_OF_YEAR, direction.value * this@day)
    currentTime()
}

@JvmName("dayOf")
fun day(count: Int, direction: Direction): Long = count.day(direction)

//Today = 0
fun Int.month(direction: Direction): Long = calendar().run {
    // When the target month is shorter, Calendar.add clamps the day: one month after the 31st
    // lands on the 30th of a 30-day month.
    add(Calendar.MONTH, direction.value * this@month)
    currentTime()
}

//Today = 0
fun Int.year(direction: Direction): Long = calendar().run {
    add(Calendar.YEAR, direction.value * this@year)
    currentTime()
}

@JvmName("yearOf")
fun year(count: Int, direction: Direction): Long = count.year(direction)

fun Int.week(direction: Direction): Long = calendar().run {
    add(Calendar.WEEK_OF_YEAR, direction.value * this@week)
    currentTime()
}

fun Int.hour(direction: Direction): Long = calendar().run {
    add(Calendar.HOUR_OF_DAY, direction.value * this@hour)
    currentTime()
}

fun Int.minute(direction: Direction): Long = calendar().run {
    add(Calendar.MINUTE, direction.value * this@minute)
    currentTime()
}

fun Int.second(direction: Direction): Long = calendar().run {
    add(Calendar.SECOND, direction.value * this@second)
    currentTime()
}

val BEFORE = Direction.BEFORE
val AFTER = Direction.AFTER

//秒 毫秒
const val SECOND = 1000L

//分 => 秒*60
const val MIN = SECOND * 60

//时 => 分钟*60
const val HOUR = MIN * 60

//天 24小时 => 小时*24
const val DAY = HOUR * 24

/** 时间戳 */
fun Long.ath(value: Int): Long = at(Point(value, 0, 0))
fun Long.atm(value: Int): Long = at(Point(null, value, 0))
fun Long.ats(value: Int): Long = at(Point(null, null, value))

/**
 * Only non-null Point fields are overwritten, while milliseconds are always reset, to 0 when
 * unset. So ath(9) gives 09:00:00.000 on the same date, atm keeps the hour, and ats keeps hour and
 * minute.
 */
fun Long.at(value: Point): Long = calendar().run {
    timeInMillis = this@at
    value.hour?.let { set(Calendar.HOUR_OF_DAY, it) }//当天第几个小时
    value.minute?.let { set(Calendar.MINUTE, it) }//当天第几分钟
    value.second?.let { set(Calendar.SECOND, it) }//当天第几秒
    set(Calendar.MILLISECOND, value.millisecond ?: 0)//当天第几毫秒
    currentTime()
}

@JvmName("atOf")
fun at(time: Long, value: Point): Long = time.at(value)

fun Calendar.at(value: Point): Long = this.currentTime().at(value)

fun Date.at(value: Point): Long = this.time.at(value)

//将时间戳转换成1970后的时间戳
fun Long.hmsByDay(): Long =
    calendar().run {
        // Loading the input first keeps its time of day. set then replaces year, zero-based month
        // and day, giving that clock time on the first day of 1970.
        timeInMillis = this@hmsByDay
        set(1970, 0, 1)
        this.timeInMillis
    }

//结合店铺开始营业时间/结束营业时间与当前时间戳获取实际的开始营业时间/结束营业时间
//time是9:00、22:00附带一个日期类型为1970-01-01
fun Long.storeStartOrCloseTime(time: Long): Long {
    //将此时间戳转为年月日进行一次拼接后再转为时间戳
    return DEFAULT_DATE_TIME_FORMAT.parse(
        "${YYYY_MM_DD_2.format(this)} ${HH_MM_1.format(time)}"
    )?.time ?: -1L
}
