/*
 * Pairs a store's working flag with its store information.
 */
package com.belnevan.ihk.common.model.authenticator

data class StoreWorkStatus(
    val storeIsWork: Boolean,
    val storeInfo: StoreInfo,
)
