/*
 * Passes a non-null StoreDetail to the block; a null detail is ignored.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.store.StoreDetail

class StoreDetailCallback(private val block: (StoreDetail) -> Unit) {
    suspend operator fun invoke(it: StoreDetail?) {
        it?.let(block)
    }
}
