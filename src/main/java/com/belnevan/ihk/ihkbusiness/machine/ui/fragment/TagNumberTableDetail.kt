/*
 * Loads the detail of the given table through vm, with the diner cache key read from the
 * fragment's PlaceOrderVM.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class TagNumberTableDetail(
    private val vm: PlaceOrderVM,
    private val fragment: DineShoppingCartFragment,
) : (Long) -> Unit {
    override fun invoke(tableId: Long) {
        vm.tableDetail(tableId, fragment.viewModel<PlaceOrderVM>().dinerCacheKey())
    }
}
