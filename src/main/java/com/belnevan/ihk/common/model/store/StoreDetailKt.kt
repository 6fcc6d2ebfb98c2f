/*
 * Extensions that slice StoreDetail into smaller config objects; Java callers see them as static
 * methods of StoreDetailKt.
 */
@file:JvmName("StoreDetailKt")

package com.belnevan.ihk.common.model.store

/**
 * Carries over only the store id.
 */
fun StoreDetail.extractEditStoreConfig(): EditStoreConfig {
    return EditStoreConfig(
        id = id
    )
}

/**
 * Copies the five packing-fee properties across by matching names.
 */
fun StoreDetail.extractPackingFeeInfo(): PackingFeeInfo {
    return PackingFeeInfo(
        packingFeeType = packingFeeType,
        packingFeeInformation = packingFeeInformation,
        packingFee = packingFee,
        isGoodsPackageFee = isGoodsPackageFee,
        packingFeeId = packingFeeId
    )
}
