package com.belnevan.ihk.common.tool

/**
 * 格式化成 MM/dd
 */
object MM_DD : DateFormat("MM/dd")
