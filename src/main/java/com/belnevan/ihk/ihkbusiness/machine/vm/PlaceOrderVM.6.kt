package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.CancelTakeAway
import com.belnevan.ihk.common.model.order.ChangeOrBackOrder
import com.belnevan.mercer.core.vm.VModel

/**
 * Each method wraps one API call in apiRequestResult; callers learn of the result only through
 * block where one is given.
 */
class PlaceOrderVM : VModel() {

    /**
     * seatId may be null and is passed on unchanged; the response is discarded.
     */
    fun openCashBox(busId: Long, seatId: Long?) {
        apiRequestResult(
            request = { placeOrderApi.openCashBox(busId, seatId) },
            resultAction = { },
        )
    }

    fun orderFinish(id: Long, block: () -> Unit) {
        apiRequestResult(
            request = { placeOrderApi.orderFinish(id) },
            resultAction = { block() }
        )
    }

    fun takeMeal(id: Long, block: () -> Unit) {
        apiRequestResult(
            request = { placeOrderApi.takeMeal(id) },
            resultAction = { block() }
        )
    }

    fun takeAwayCancel(takeAwayCancel: CancelTakeAway, block: () -> Unit) {
        apiRequestResult(
            request = { placeOrderApi.takeAwayCancel(takeAwayCancel) },
            resultAction = { block() }
        )
    }

    /**
     * takeOutType and isPrint go to the API as given, with no range check here.
     */
    fun takeOutConfirm(orderId: Long, takeOutType: Int, isPrint: Int, block: () -> Unit) {
        apiRequestResult(
            request = { placeOrderApi.takeOutConfirmOrder(orderId, takeOutType, isPrint) },
            resultAction = { block() }
        )
    }

    fun takeOutCancel(orderId: Long, block: () -> Unit) {
        apiRequestResult(
            request = { placeOrderApi.takeOutCancel(orderId) },
            resultAction = { block() }
        )
    }

    fun takeOutTakeMeal(orderId: Long, block: () -> Unit) {
        apiRequestResult(
            request = { placeOrderApi.takeOutTakeMeal(orderId) },
            resultAction = { block() }
        )
    }

    fun takeOutCompleted(orderId: Long, block: () -> Unit) {
        apiRequestResult(
            request = { placeOrderApi.takeOutCompleted(orderId) },
            resultAction = { block() }
        )
    }

    /**
     * error gets the server code, the message with null turned into an empty string, and
     * changeOrBackOrder.toString(), the same string block receives, so either outcome can be
     * matched to the request that was sent.
     */
    fun changeGoods(
        changeOrBackOrder: ChangeOrBackOrder,
        error: (Int, String, String) -> Unit,
        block: (String) -> Unit
    ) {
        apiRequestResult(
            loading = false,
            errAction = { code, msg -> error(code, msg.orEmpty(), changeOrBackOrder.toString()) },
            request = { placeOrderApi.updateMenu(changeOrBackOrder) },
            resultAction = { block(changeOrBackOrder.toString()) }
        )
    }

    fun printCheckOrder(orderId: Long, areaId: Int? = null) {
        apiRequestResult(
            loading = true,
            request = { orderCheckApi.requestPrintCheckPaper(orderId, areaId) },
            resultAction = { }
        )
    }

    fun printTakeOutSticker(orderId: Long) {
        apiRequestResult(
            loading = true,
            request = { placeOrderApi.printTakeOut(orderId) },
            resultAction = { }
        )
    }
}
