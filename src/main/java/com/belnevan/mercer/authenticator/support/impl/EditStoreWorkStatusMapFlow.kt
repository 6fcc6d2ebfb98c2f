/*
 * Lazily maps an upstream flow to a Boolean work status. Each collection subscribes to upstream
 * through a new EditStoreWorkStatusCollector, which emits one value for each upstream value.
 */
package com.belnevan.mercer.authenticator.support.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditStoreWorkStatusMapFlow(
    private val upstream: Flow<Any?>,
    private val authenticator: OnNetInteractionImpl
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(EditStoreWorkStatusCollector(collector, authenticator))
    }
}
