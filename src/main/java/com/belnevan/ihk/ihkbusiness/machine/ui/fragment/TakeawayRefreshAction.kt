/*
 * Posts each takeaway it receives, paired with 1, under the "refresh_lite_order_list" event
 * through postMode.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.storefront.Takeaway

object TakeawayRefreshAction : (Takeaway) -> Unit {
    override fun invoke(takeaway: Takeaway) {
        postMode(
            "refresh_lite_order_list",
            Pair(takeaway, 1)
        )
    }
}
