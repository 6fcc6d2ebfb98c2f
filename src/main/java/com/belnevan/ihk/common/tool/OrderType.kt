package com.belnevan.ihk.common.tool

/**
 * These are plain Int codes, so nothing rejects other values.
 */
object OrderType {

    const val DINE_IN = 0//堂食
    const val SELF = 1//自取
    const val TAKE_OUT = 2//外卖
}
