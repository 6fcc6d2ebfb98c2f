package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.core.AuditInformation

/**
 * Get the query information result
 *
 * @receiver PlaceOrderVM
 * @param block Function1<AuditInformation, Unit>
 * @param information AuditInformation?
 */
fun PlaceOrderVM.queryInformationResult(
    block: (information: AuditInformation) -> Unit, information: AuditInformation?
) {
    // A null result is dropped silently, so block never runs for it.
    if (information != null) {
        block(information)
    }
}
