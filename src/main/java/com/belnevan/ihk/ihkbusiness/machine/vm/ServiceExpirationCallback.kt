/*
 * Passes a ServiceExpiration to the success block only when it is non-null; a null value is
 * dropped.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ServiceExpiration

class ServiceExpirationCallback(private val success: (ServiceExpiration) -> Unit) {
    suspend operator fun invoke(it: ServiceExpiration?) {
        it?.let(success)
    }
}
