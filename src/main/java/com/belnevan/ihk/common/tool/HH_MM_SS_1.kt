/*
 * Formats and parses 24-hour time with seconds and no date.
 */
package com.belnevan.ihk.common.tool

object HH_MM_SS_1 : DateFormat("HH:mm:ss")
