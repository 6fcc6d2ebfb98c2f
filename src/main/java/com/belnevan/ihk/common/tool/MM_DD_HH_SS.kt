package com.belnevan.ihk.common.tool

/**
 * 格式化成 MM/dd HH:mm
 */
object MM_DD_HH_SS : DateFormat("MM/dd HH:mm")
