/*
 * Suspend callback for a string NetResult; its invoke leaves the result unused.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.core.NetResult

class BillVMOpenCashBoxResult() :
    suspend (NetResult<String>) -> Unit {
    override suspend fun invoke(result: NetResult<String>) {

    }
}
