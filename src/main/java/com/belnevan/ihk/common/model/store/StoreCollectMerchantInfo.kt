/*
 * Merchant and store identifiers with a status and a service URL; every field is nullable.
 */
package com.belnevan.ihk.common.model.store

data class StoreCollectMerchantInfo(
    val status: Int?,
    val customerServiceUrl: String?,
    val merchantNo: String?,
    val merchantName: String?,
    val storeNo: String?,
    val storeName: String?
)
