/*
 * Parses an order result's JSON data and, based on the result's scope, fetches a daily report,
 * cashier ticket print data or take-out order detail from the push API, then hands it to the
 * matching callback; each callback defaults to an object that does nothing.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.model.router.PrintData
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.printOrderResult(
    impl: PushMessageSupportImpl,
    res: OrderResult,
    dailyReportBlock: (DailyReportVO) -> Unit = EmptyDailyReportBlock,
    paperBlock: (scope: CoroutineScope, data: PrintData?) -> Unit = EmptyPaperBlock,
    block: (CoroutineScope, OrderDetail, String?) -> Unit = EmptyBlock
) = res.data?.let { data ->
    Gson().fromJson<JsonObject>(data, object : TypeToken<JsonObject>() {}.type)
}?.let { rootJson ->

    if (res.scope == "local_print_for_daily_report"){
        // ticketType and printDataId must both be present, because the !! below throws if either
        // is missing; a null report result skips the callback.
        val ticketType = rootJson.get("ticketType")?.asInt
        val printDataId = rootJson.get("printDataId")?.asString
        impl.pushApi
            .queryDailyReportAsync(ticketType!!, printDataId!!)
            .await()
            .result?.let(dailyReportBlock)
    }else if (res.scope=="local_print_for_cashier_ticket"){
        // These are the same required fields as the daily report branch, but the fetched print
        // data goes to paperBlock along with this scope.
        val ticketType = rootJson.get("ticketType")?.asInt!!
        val printDataId = rootJson.get("printDataId")?.asString!!
        impl.pushApi
            .getPrintDataAsync(ticketType, printDataId)
            .await()
            .result?.let { paper -> paperBlock(this, paper) }
    }else {
        // Any other scope counts as a take-out order: without takeOutOrderId nothing is fetched,
        // and a missing invoicePrintFlag is passed to block as null.
        rootJson
            .get("takeOutOrderId")
            ?.asLong?.let { orderId ->
                rootJson
                    .get("invoicePrintFlag")
                    ?.asString
                    .let { invoicePrintFlag ->
                        impl.pushApi
                            .queryOrderDetailAsync(orderId)
                            .await()
                            .result
                            ?.let { detail -> block(this, detail, invoicePrintFlag) }
                    }
            }
    }
}
