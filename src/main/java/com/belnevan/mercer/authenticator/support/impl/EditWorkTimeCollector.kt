/*
 * Each upstream value must be a LoginResult, or the cast throws. For each one, emits the
 * authenticator's current runTime and stopTime downstream as a pair.
 */
package com.belnevan.mercer.authenticator.support.impl

import com.belnevan.ihk.common.model.authenticator.LoginResult
import kotlinx.coroutines.flow.FlowCollector

internal class EditWorkTimeCollector(
    private val flow: FlowCollector<Pair<Long, Long>>,
    private val authenticator: OnNetInteractionImpl
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as LoginResult<*>
        flow.emit(authenticator.runTime to authenticator.stopTime)

    }

}
