package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.light.TagNumberListBean
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.model.member.MemberRefreshShoppingBean
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.common.model.store.StoreDetail
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.mercer.authenticator.tool.mmkv
import com.belnevan.mercer.core.vm.VModel

class PlaceOrderVM : VModel() {

    fun updatePrintStatus(orderId: Long, isPrint: Int, block: () -> Unit) {
        apiRequestResult(
            showProgress = true,
            request = { placeOrderApi.updatePrintStatus(orderId, isPrint) }
        ) {
            // block runs only on success; on failure the caller gets nothing but the toast.
            onSuccess {
                block()
            }
            onFailure {
                toastError(it)
            }
        }
    }

    fun printTakeAwaySticker(orderId: Long) {

        apiRequestResult(request = { placeOrderApi.printTakeAwaySticker(orderId) }) {
            onSuccess {
                toastSuccess(message = "打印外卖贴成功")
            }
            onFailure {
                toastError(it)
            }
        }
    }

    fun queryStoreDetail(block: (StoreDetail) -> Unit) {
        // With no businessId, no request is made and block is never called.
        UserDataManager.businessId?.let {
            apiRequest(request = { takeOutManagerApi.requestStoreDetail(storeId = it) }) {
                handleNetCallback(it) {
                    block(it)
                }
            }
        }
    }

    fun changeBusinessDelivery(orderId: Long, isPrint: Int, block: () -> Unit) {
        apiRequest(request = { placeOrderApi.changeDeliveryType(orderId, isPrint) }) {
            handleNetCallback(it) {
                block()
            }
        }
    }

    fun takeOutChangeBack(orderId: Long, block: () -> Unit) {
        apiRequest(request = { placeOrderApi.takeOutChangeBack(orderId) }) {
            handleNetCallback(it) {
                block()
            }
        }
    }

    fun memberRefreshShopping(
        refreshBean: MemberRefreshShoppingBean,
        block: (ShoppingCartGoods) -> Unit = {

        }
    ) {
        apiRequest(request = { placeOrderApi.memberRefreshShopping(refreshBean) }) {
            handleNetCallback(it) {
                // The caller's callback runs before the refreshed cart is posted to shoppingCart.
                block(it)
                shoppingCart.postValue(it)
            }
        }
    }

    fun queryMember(memberNo: String, block: (List<Member>) -> Unit) {
        apiRequest(
            false,
            errorHandler = {
                return@apiRequest ErrorDispatcher.ErrorHandleResult.Toast(
                    type = ToastType.DANGER,
                    content = it.errorMsg
                )
            },
            request = { placeOrderApi.queryMember(queryNoOrRef = memberNo) }) {
            onSuccess {
                block(it)
            }
            onFailure {
                toastError(it)
            }
        }
    }

    fun refreshGoodsListAndShoppingCart(
        shoppingKey: String,
        userId: Long,
        operatorGoods: OperatorGoods?
    ) {
        // Order matters: the goods list is loaded first and the cart refreshed inside its
        // callback, so operator gets both results together. With a null operatorGoods both
        // requests still run; only the merge is skipped.
        getGoodsList(1, userId) { list ->
            memberRefreshShopping(MemberRefreshShoppingBean(shoppingKey, 1, userId)) {
                operatorGoods?.operator(list, it)
            }
        }

    }

    fun liteMode(block: (seatId: Long) -> Unit) {
        val mmkv = mmkv("light_model")
        val value = mmkv.getLong("light_seat_id", -1)
        // -1 means no seat id is cached under "light_seat_id"; only then is the server asked,
        // otherwise the cached id is handed back without a request.
        if (value == -1L) {
            apiRequest(
                request = { placeOrderApi.liteMode(UserDataManager.businessId!!) },
            ) {
                onSuccess {
                    block(it)
                }.onFailure {
                    toastError(it)
                }
            }
        } else {
            block(value)
        }


    }

    fun queryTagNumber(pageNum: Int, pageSize: Int, block: (TagNumberListBean) -> Unit) {
        apiRequest(request = {placeOrderApi.getTagNumberList(pageNum, pageSize)}) {
            handleNetCallback(it) {
                block(it)
            }
        }
    }
}
