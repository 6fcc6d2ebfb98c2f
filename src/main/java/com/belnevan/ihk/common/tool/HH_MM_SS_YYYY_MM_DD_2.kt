/*
 * Formats and parses time with seconds followed by a day/month/year date.
 */
package com.belnevan.ihk.common.tool

object HH_MM_SS_YYYY_MM_DD_2 : DateFormat("HH:mm:ss dd/MM/yyyy")
