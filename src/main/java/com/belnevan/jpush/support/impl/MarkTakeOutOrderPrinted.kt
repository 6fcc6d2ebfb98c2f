/*
 * Parses an order result's data string as JSON and, when it has a takeOutOrderId, sets that
 * order's print status to 1 through the push API; null data or no id sends nothing.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.OrderResult

private suspend fun markTakeOutOrderPrinted(impl: PushMessageSupportImpl, res: OrderResult) {
    res.data?.let { data ->
        Gson().fromJson<JsonObject>(data, object : TypeToken<JsonObject>() {}.type)

    }?.let { rootJson ->
        rootJson
            .get("takeOutOrderId")
            ?.asLong?.let { orderId ->
                impl.pushApi.updatePrintStatus(orderId, 1)
            }
    }
}
