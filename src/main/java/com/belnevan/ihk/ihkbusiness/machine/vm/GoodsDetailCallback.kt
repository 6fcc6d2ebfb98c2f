/*
 * A GoodsDetail handler whose invocation has no effect.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.goods.GoodsDetail

internal object GoodsDetailCallback : (GoodsDetail) -> Unit {
    override fun invoke(detail: GoodsDetail) {
        Unit
    }
}
