package com.belnevan.ihk.common.tool

/**
 * 全数字日期格式
 *
 */
object YYYY_MM_DD_HH_MM_1 : DateFormat(
    "yyyy.MM.dd HH:mm"
)
