/*
 * Compact year-month-day pattern with no separators between the parts.
 */
package com.belnevan.ihk.common.tool

object YYYY_MM_DD_3 : DateFormat(
    "yyyyMMdd"
)
