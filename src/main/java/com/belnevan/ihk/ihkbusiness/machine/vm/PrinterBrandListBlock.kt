/*
 * Passes a non-null DictItem list straight to the wrapped callback, empty lists included, with no
 * null check.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.DictItem

private class PrinterBrandListBlock(
    private val block: (List<DictItem>) -> Unit
) : suspend (List<DictItem>) -> Unit {
    override suspend fun invoke(list: List<DictItem>) {
        block(list)
    }
}
