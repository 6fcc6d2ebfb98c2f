/*
 * Holds one seating area and its seats as a row that can be selected. tableInfos flattens the area
 * into a list for display: one area entry first, then one entry per seat. The selection flag lives
 * in a private constructor var that only the isSelected property reads and writes. level always
 * reports 0 for an area.
 */
package com.belnevan.ihk.common.model.storefront

import com.belnevan.ihk.common.support.Level
import com.belnevan.ihk.common.support.Select

data class TableArea(
    val areaName: String,
    val id: Long,
    val seatList: List<TableSeat>,
    val freshOrder: Int,
    private var selected: Boolean = false,
    val defaultArea: Int,
    val seq: Int,
    val createBy: String,
    val updateBy: String,
    val createTime: Long,
    val updateTime: Long,
    val delFlag: Long
) : Level, Select {

    override fun id(): Long {
        return id
    }

    /**
     * Only a freshOrder of exactly 1 gives true; every other value gives false.
     */
    fun showRed(): Boolean {
        return freshOrder == 1
    }

    //把台桌区域转换成TableInfo的格式
    fun tableInfos(): List<TableInfo> {
        val list = mutableListOf<TableInfo>()
        // The area entry uses type 0 and null info, and it always comes first, so an area with two
        // seats yields three entries.
        list.add(
            TableInfo(
                areaName = areaName,
                id = id,//如果是Area,则id是partition的id
                freshOrder = freshOrder,
                info = null,
                type = 0
            )
        )
        // Each seat entry copies the area's freshOrder and keeps the seats in seatList order.
        seatList.forEach {
            list.add(
                TableInfo(
                    areaName = areaName,
                    id = it.id,
                    freshOrder = freshOrder,
                    info = it,
                    type = 1
                )
            )
        }
        return list
    }

    /**
     * Because selected is a primary-constructor property, toggling it also changes equals and
     * hashCode results for this data class.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override fun level(): Int {
        return 0
    }

}
