/*
 * Day-first slashed date followed by 24-hour time with seconds.
 */
package com.belnevan.ihk.common.tool

object YYYY_MM_DD_HH_MM_SS_1 : DateFormat(
    "dd/MM/yyyy HH:mm:ss"
)
