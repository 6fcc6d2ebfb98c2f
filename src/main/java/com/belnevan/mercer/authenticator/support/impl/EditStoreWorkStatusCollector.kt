/*
 * Each upstream value must be a LoginResult, or the cast throws. For each one, emits the converted
 * authenticator.workStatus downstream as a Boolean, so the emitted value comes from the
 * authenticator and not from the result.
 */
package com.belnevan.mercer.authenticator.support.impl

import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.ext.convert
import kotlinx.coroutines.flow.FlowCollector

internal class EditStoreWorkStatusCollector(
    private val flow: FlowCollector<Boolean>,
    private val authenticator: OnNetInteractionImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as LoginResult<*>
        flow.emit(authenticator.workStatus.convert())
    }
}
