/*
 * Callback for a take-out refund: it shows a refund-processing toast, then refreshes the
 * fragment's order list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R

internal class TakeOutRefundLambda(private val fragment: TakeAwayShoppingCartFragment) : () -> Unit {
    override fun invoke() {
        showToast(R.string.refund_processing)
        fragment.refreshOrderList()
    }
}
