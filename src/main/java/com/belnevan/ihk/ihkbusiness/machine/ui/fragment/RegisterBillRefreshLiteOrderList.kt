/*
 * Callback that calls postMode with the "refresh_lite_order_list" key and the pair of the takeaway
 * and 1.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.storefront.Takeaway

internal object RegisterBillRefreshLiteOrderList : (Takeaway) -> Unit {
    override fun invoke(it: Takeaway) {
        postMode("refresh_lite_order_list", Pair(it, 1))
    }
}
