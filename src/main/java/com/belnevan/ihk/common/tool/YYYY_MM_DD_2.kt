package com.belnevan.ihk.common.tool

/**
 * 全数字日期格式
 *
 */
object YYYY_MM_DD_2 : DateFormat(
    "yyyy-MM-dd"
)
