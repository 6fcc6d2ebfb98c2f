/*
 * Formats and parses 24-hour hours and minutes only.
 */
package com.belnevan.ihk.common.tool

object HH_MM_1 : DateFormat("HH:mm")
