/*
 * A handler for a goods type list that may be null; invoking it has no effect.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.goods.GoodsType

internal object GoodsListCallback : (List<GoodsType>?) -> Unit {
    override fun invoke(list: List<GoodsType>?) {
        Unit
    }
}
