/*
 * Formats and parses time with seconds followed by a year/month/day date.
 */
package com.belnevan.ihk.common.tool

object HH_MM_SS_YYYY_MM_DD_1 : DateFormat("HH:mm:ss yyyy/MM/dd")
