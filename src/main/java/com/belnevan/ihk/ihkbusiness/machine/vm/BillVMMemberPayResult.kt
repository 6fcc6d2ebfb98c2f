/*
 * Suspend callback for a member-payment result that ignores the result and only runs block.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.bill.MemberPayResult

class BillVMMemberPayResult(
    private val block: () -> Unit
) :
    suspend (MemberPayResult) -> Unit {
    override suspend fun invoke(result: MemberPayResult) {
        block()
    }
}
