/*
 * Hands a non-null TagNumberListBean to the block and ignores null.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.light.TagNumberListBean

class TagNumberCallback(private val block: (TagNumberListBean) -> Unit) {
    suspend operator fun invoke(it: TagNumberListBean?) {
        it?.let(block)
    }
}
