/*
 * Name and id of one device; either may be null.
 */
package com.belnevan.ihk.common.model.store

data class StoreCollectDevice(
    val deviceName: String?,
    val deviceId: String?
)
