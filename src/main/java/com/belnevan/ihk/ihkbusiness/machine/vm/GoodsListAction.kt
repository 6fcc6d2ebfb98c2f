/*
 * Takes a goods type list that may be null, marks the entry with type id 0 as selected, hands the
 * list to the block, and then posts it to the view model's _goodsList.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.ihkbusiness.machine.help.selectedByTypeId

internal class GoodsListAction(
    private val block: (list: List<GoodsType>?) -> Unit,
    private val vm: PlaceOrderVM
) : suspend (List<GoodsType>?) -> Unit {
    override suspend operator fun invoke(list: List<GoodsType>?) {
        // Marks the type with id 0 as selected before publishing
        list?.selectedByTypeId(0L)
        block(list)
        // This runs after the block, and a null list is still posted, as null.
        vm._goodsList.postValue(list)
    }
}
