/*
 * Fixed offsets for moving a date; callers read value, which is -1, 1 or 6.
 */
package com.belnevan.ihk.common.tool

// 移动日期方向
enum class Direction(val value: Int) {
    BEFORE(-1),
    AFTER(1),
    AFTER_WEEK(6),
}
