/*
 * Stateless factory that builds a new HistoryOrderGoodsAdapter on every call, so no adapter
 * instance is shared.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.ihkbusiness.machine.adapter.order.history.HistoryOrderGoodsAdapter

object HistoryOrderGoodsAdapterFactory : () -> HistoryOrderGoodsAdapter {

    override fun invoke(): HistoryOrderGoodsAdapter {
        return HistoryOrderGoodsAdapter()
    }

}
