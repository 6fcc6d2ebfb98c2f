/*
 * Calls the view model's liteMode and hands it TagNumberTableDetail as the callback that loads a
 * table's detail by id.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

class TagNumberLiteMode(
    private val vm: PlaceOrderVM,
    private val fragment: DineShoppingCartFragment,
) : () -> Unit {
    override fun invoke() {
        vm.liteMode(
            block = TagNumberTableDetail(vm, fragment)
        )
    }
}
