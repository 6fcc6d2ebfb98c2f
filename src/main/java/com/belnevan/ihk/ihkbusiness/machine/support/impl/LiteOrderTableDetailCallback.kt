/*
 * Forwards the Long it receives to vm.tableDetail, adding the seatNo and showSelect values that
 * were fixed when this callback was built.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class LiteOrderTableDetailCallback(
    private val vm: PlaceOrderVM,
    private val seatNo: String,
    private val showSelect: Boolean,
) : (Long) -> Unit by({
    vm.tableDetail(
        it,
        seatNo = seatNo,
        showSelect = showSelect,
    )
})
