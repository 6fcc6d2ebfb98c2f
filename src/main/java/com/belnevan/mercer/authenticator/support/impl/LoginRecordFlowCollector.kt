/*
 * Casts each upstream value to LoginRecord and forwards it downstream, so a value of any other
 * type throws ClassCastException.
 */
package com.belnevan.mercer.authenticator.support.impl

import com.belnevan.ihk.common.model.authenticator.LoginRecord
import kotlinx.coroutines.flow.FlowCollector

internal class LoginRecordFlowCollector(
    private val collector: FlowCollector<LoginRecord>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val realVal = value as LoginRecord
        collector.emit(realVal)
    }

}
