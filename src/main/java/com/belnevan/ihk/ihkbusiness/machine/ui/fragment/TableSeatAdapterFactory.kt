/*
 * A singleton factory that returns a new TableSeatAdapter on each call. Each adapter starts with
 * an empty list and gets two item providers before it is returned.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.ihkbusiness.machine.adapter.TableSeatAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.TableSeatProvider
import com.belnevan.ihk.ihkbusiness.machine.adapter.provider.TableSeatTitleProvider

object TableSeatAdapterFactory : () -> TableSeatAdapter {
    override fun invoke(): TableSeatAdapter = TableSeatAdapter(arrayListOf()).apply {
        // The providers are registered in this order: the title provider first, then the seat
        // provider.
        addItemProvider(TableSeatTitleProvider())
        addItemProvider(TableSeatProvider())
    }
}
