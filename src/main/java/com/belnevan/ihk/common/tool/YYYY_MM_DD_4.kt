/*
 * Slash-separated date pattern with the day first and year last.
 */
package com.belnevan.ihk.common.tool

object YYYY_MM_DD_4 : DateFormat(
    "dd/MM/yyyy"
)
