/*
 * Redraws shopping cart rows from 0 up to the given count. For example, 3 refreshes rows 0, 1 and
 * 2.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter

internal class TakeAwayNotifyChanged(private val shoppingCartAdapter: ShoppingCartAdapter) :
    (Int) -> Unit by({ shoppingCartAdapter.notifyItemRangeChanged(0, it) })
