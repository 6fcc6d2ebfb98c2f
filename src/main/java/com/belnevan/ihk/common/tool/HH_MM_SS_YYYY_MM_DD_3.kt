package com.belnevan.ihk.common.tool

/**
 * 格式化成 HH:mm:ss dd-MM-yyyy
 */
object HH_MM_SS_YYYY_MM_DD_3 : DateFormat("HH:mm:ss dd-MM-yyyy")
