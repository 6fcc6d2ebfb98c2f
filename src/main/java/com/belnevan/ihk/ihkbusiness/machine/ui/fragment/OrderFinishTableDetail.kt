/*
 * Takes a table id, resets the view model's order detail and member state, and posts a goods-list
 * refresh event. It then reloads that table's detail without selection.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class OrderFinishTableDetail(
    private val vm: PlaceOrderVM
) : (Long) -> Unit {
    override fun invoke(tableId: Long) {
        vm.clearOrderDetail()
        vm.memberUserId()
        postUnit("refresh_goods_list")
        vm.tableDetail(seatId = tableId, showSelect = false)
    }
}
