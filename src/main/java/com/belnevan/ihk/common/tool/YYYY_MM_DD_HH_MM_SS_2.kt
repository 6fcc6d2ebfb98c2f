/*
 * Dot-separated year-first date followed by 24-hour time with seconds.
 */
package com.belnevan.ihk.common.tool

object YYYY_MM_DD_HH_MM_SS_2 : DateFormat(
    "yyyy.MM.dd HH:mm:ss"
)
