/*
 * Bundles merchant details with its device list; either may be null.
 */
package com.belnevan.ihk.common.model.store

data class StoreCollectInfo(
    val merchantInfo: StoreCollectMerchantInfo?,
    val devices: List<StoreCollectDevice>?
)
