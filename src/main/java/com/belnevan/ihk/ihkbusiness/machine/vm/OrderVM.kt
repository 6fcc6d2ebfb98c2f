/*
 * Declares an order view model whose only member is a lazily fetched OrderApi.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.OrderApi
import com.belnevan.mercer.core.vm.VModel

class OrderVM : VModel() {

    private val orderApi by lazy {
        Peach.get(OrderApi::class.java)
    }
}
