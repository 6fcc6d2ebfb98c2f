/*
 * Exposes an untyped upstream flow as a flow of LoginRecord, with LoginRecordFlowCollector casting
 * each element on every collection.
 */
package com.belnevan.mercer.authenticator.support.impl

import com.belnevan.ihk.common.model.authenticator.LoginRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginRecordFlow(
    private val flow: Flow<Any>
) : Flow<LoginRecord> {

    override suspend fun collect(collector: FlowCollector<LoginRecord>) {
        flow.collect(LoginRecordFlowCollector(collector))
    }

}
