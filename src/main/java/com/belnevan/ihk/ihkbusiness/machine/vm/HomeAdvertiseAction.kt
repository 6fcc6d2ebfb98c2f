/*
 * Forwards a HomeAdvertise to the block only when it is non-null; a null advertise returns without
 * calling the block.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.main.HomeAdvertise

internal class HomeAdvertiseAction(
    private val block: (advertise: HomeAdvertise) -> Unit
) : suspend (HomeAdvertise?) -> Unit {
    override suspend operator fun invoke(advertise: HomeAdvertise?) {
        advertise ?: return
        block(advertise)
    }
}
