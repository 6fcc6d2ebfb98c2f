package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R

/**
 * Stateless tip action that shows the fixed platform delivery fee explanation as a toast.
 */
object PlatformDeliveryFeeTipAction: () -> Unit {

    override fun invoke() {
        showToast(R.string.tips_platform_delivery_fee)
    }
}
