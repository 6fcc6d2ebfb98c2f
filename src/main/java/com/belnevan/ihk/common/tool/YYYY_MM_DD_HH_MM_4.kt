/*
 * Slash-separated year-first date followed by 24-hour hours and minutes.
 */
package com.belnevan.ihk.common.tool

object YYYY_MM_DD_HH_MM_4 : DateFormat(
    "yyyy/MM/dd HH:mm"
)
