package com.belnevan.ihk.common.constant

/**
 * 餐桌相关常量
 */
object TableConst {
    /**
     * 未限制
     */
    const val NOT_LIMITED = -1
    /**
     * 空餐桌
     */
    const val EMPTY_TABLE = 1
    /**
     * 预定
     */
    const val RESERVE = "reserve"
}
