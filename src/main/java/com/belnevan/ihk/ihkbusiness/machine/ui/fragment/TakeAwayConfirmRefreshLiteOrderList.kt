/*
 * Posts the same "refresh_lite_order_list" event as RegisterBillRefreshLiteOrderList, pairing the
 * takeaway with 1.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.storefront.Takeaway

internal object TakeAwayConfirmRefreshLiteOrderList : (Takeaway) -> Unit {
    override fun invoke(it: Takeaway) {
        postMode("refresh_lite_order_list", Pair(it, 1))
    }
}
