/*
 * Formats and parses dates as year-month-day with 24-hour hours and minutes.
 */
package com.belnevan.ihk.common.tool

object DEFAULT_DATE_TIME_FORMAT : DateFormat("yyyy-MM-dd HH:mm")
