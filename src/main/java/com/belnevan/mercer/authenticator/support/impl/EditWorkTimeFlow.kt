/*
 * Adapts an untyped upstream flow into a flow of Long pairs by wrapping each downstream collector
 * in EditWorkTimeCollector along with the owner.
 */
package com.belnevan.mercer.authenticator.support.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditWorkTimeFlow(
    private val flow: Flow<Any>,
    private val owner: OnNetInteractionImpl
) : Flow<Pair<Long, Long>> {

    override suspend fun collect(collector: FlowCollector<Pair<Long, Long>>) {
        flow.collect(EditWorkTimeCollector(collector, owner))
    }

}
