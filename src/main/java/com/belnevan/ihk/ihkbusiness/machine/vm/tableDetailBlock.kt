/*
 * Hands the given table detail to the callback once, then returns.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.storefront.TableDetail

private suspend fun tableDetailBlock(detail: TableDetail, block: (TableDetail) -> Unit) {
    block(detail)
}
