/*
 * Shows the refund-processing toast and then asks the fragment to refresh its order list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R

class TakeawayRefundRefreshAction(
    private val fragment: TakeOutShoppingCartFragment,
) : () -> Unit {
    override fun invoke() {
        showToast(R.string.refund_processing)
        fragment.refreshOrderList()
    }
}
