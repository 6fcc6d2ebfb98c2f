/*
 * Formats and parses dates as year-month-day with 24-hour time and seconds.
 */
package com.belnevan.ihk.common.tool

object DEFAULT_DATE_FORMAT : DateFormat("yyyy-MM-dd HH:mm:ss")
