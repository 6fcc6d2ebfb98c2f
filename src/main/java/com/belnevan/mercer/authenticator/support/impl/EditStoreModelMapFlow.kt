/*
 * Wraps an upstream flow so that each value it emits runs through an EditStoreModelCollector
 * holding the requested store settings, which yields the LoginResult of the settings request.
 * Nothing runs until collect is called. Each collection subscribes to upstream again with a fresh
 * collector, so the checks and the request repeat.
 */
package com.belnevan.mercer.authenticator.support.impl

import com.belnevan.ihk.common.model.authenticator.LoginResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

internal class EditStoreModelMapFlow(
    private val upstream: Flow<Any?>,
    private val authenticator: OnNetInteractionImpl,
    private val groupDesk: Int,
    private val futurePay: Int,
    private val onlinePay: Int,
    private val makeUp: Int,
    private val discount: Int,
    private val discountRatio: BigDecimal
) : Flow<LoginResult<Any>> {

    override suspend fun collect(collector: FlowCollector<LoginResult<Any>>) {
        upstream.collect(
            EditStoreModelCollector(
                collector,
                authenticator,
                groupDesk,
                futurePay,
                onlinePay,
                makeUp,
                discount,
                discountRatio
            )
        )
    }
}
