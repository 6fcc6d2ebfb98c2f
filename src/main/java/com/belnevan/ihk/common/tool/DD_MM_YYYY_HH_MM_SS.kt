/*
 * Formats and parses dates as day/month/year with 24-hour time and seconds.
 */
package com.belnevan.ihk.common.tool

object DD_MM_YYYY_HH_MM_SS : DateFormat("dd/MM/yyyy HH:mm:ss")
