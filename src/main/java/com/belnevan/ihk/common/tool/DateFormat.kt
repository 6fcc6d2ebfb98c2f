/*
 * Sealed base for the fixed date patterns. Each subclass object builds one SimpleDateFormat for
 * its pattern on first use, with the default locale and time zone, and reuses it for every format
 * and parse call.
 */
package com.belnevan.ihk.common.tool

import java.text.SimpleDateFormat
import java.util.Date

sealed class DateFormat(val pattern: String) {
    private val dateFormat by lazy {
        SimpleDateFormat(pattern)
    }

    fun format(date: Date) =
        format(date.time)

    /**
     * SimpleDateFormat accepts a Number as epoch milliseconds, so the Long is formatted directly.
     */
    fun format(date: Long): String {
        return dateFormat.format(date)
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern.
     */
    fun parse(date: String): Date? {
        return try {
            dateFormat.parse(date)
        } catch (e: Exception) {
            null
        }
    }
}
