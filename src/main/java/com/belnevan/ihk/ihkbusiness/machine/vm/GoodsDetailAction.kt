/*
 * Lets a plain GoodsDetail handler be used where a suspend function is expected, forwarding each
 * detail unchanged.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.goods.GoodsDetail

internal class GoodsDetailAction(
    private val block: (detail: GoodsDetail) -> Unit
) : suspend (GoodsDetail) -> Unit {
    override suspend operator fun invoke(detail: GoodsDetail) {
        block(detail)
    }
}
