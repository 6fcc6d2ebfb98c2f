/*
 * Keeps temporary shopping-cart contents as JSON in a dedicated MMKV instance, under keys the
 * caller chooses.
 */
package com.belnevan.ihk.common.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.tool.asJson
import com.tencent.mmkv.MMKV

/**
 * MMKV must be initialized before this first runs.
 */
private val mmkv: MMKV by lazy {
    MMKV.mmkvWithID("ShoppingCart")
}

fun setShoppingCartTemporary(temporaryKey: String, operatorGoods: OperatorGoods) {
    mmkv.encode(temporaryKey, operatorGoods.asJson())
}

fun getShoppingCartTemporary(temporaryKey: String): OperatorGoods? {
    val goodsJson = mmkv.decodeString(temporaryKey)
    return if (goodsJson == null || goodsJson.isEmpty()) null
    else Gson().fromJson(goodsJson, object : TypeToken<OperatorGoods>() {}.type)
}

fun clearShoppingCartTemporary() {
    // Wipes every key in this MMKV instance, not just one cart.
    mmkv.clear()
}
