/*
 * Callback that shows the refund-processing toast and then asks the fragment to reload its order
 * list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R

internal class TakeOutRefundDone(
    private val fragment: TakeOutShoppingCartFragment
) : () -> Unit {
    override fun invoke() {
        showToast(R.string.refund_processing)
        fragment.refreshOrderList()
    }
}
