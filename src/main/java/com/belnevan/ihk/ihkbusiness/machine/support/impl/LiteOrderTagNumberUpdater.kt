/*
 * When invoked with an OrderDetail whose orderExtensionInfo.tagNum is non-blank, it copies
 * orderDetail.tagNumber() into liteOrder and has owner's liteOrderAdapter redraw the row at
 * position.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.model.order.OrderDetail

internal class LiteOrderTagNumberUpdater(
    private val liteOrder: LiteOrder,
    private val owner: LightPlaceOrderSupportImpl,
    private val position: Int,
) :
    (OrderDetail) -> Unit by({ orderDetail ->
        orderDetail.orderExtensionInfo?.tagNum.takeIf { tag -> !tag.isNullOrBlank() }?.let {
            liteOrder.tagNumber = orderDetail.tagNumber()
            owner.liteOrderAdapter.notifyItemChanged(position)
        }
    })
