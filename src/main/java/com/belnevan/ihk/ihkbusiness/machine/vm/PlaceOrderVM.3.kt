package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.ihk.common.model.goods.GoodsDetail
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.common.model.order.Order
import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.common.model.order.TakeAwaySubmit
import com.belnevan.ihk.common.model.order.TakeMeal
import com.belnevan.ihk.ihkbusiness.machine.help.SystemCache
import com.belnevan.mercer.core.vm.VModel

// This file shows one part of the class PlaceOrderVM: the requests for take-away meals,
// goods details, dine-in and take-away orders, and shopping-cart operations, together
// with the live data that carries their results. Members used here but declared in other
// parts of the class:
//   val placeOrderApi: PlaceOrderApi
//   private fun addShoppingCard(result: ShoppingCartGoods, operatorType: Int)
class PlaceOrderVM : VModel() {

    private var takeAwayMealNo: String = ""

    private val _takeMeal = MutableLiveData<TakeMeal>()

    fun takeMeal(): LiveData<TakeMeal> = _takeMeal

    fun takeAwayMeal(
        error: (Int, String) -> Unit = { _, _ -> },
    ) {
        // Failures go only to the caller's error callback. A null result posts nothing, so
        // observers keep the previous meal.
        noLoadingApiRequest(
            requestBlock = { placeOrderApi.takeAwayMealNo() },
            error = { code, msg ->
                error(code, msg)
            },
            success = {
                it?.let {
                    _takeMeal.postValue(it)
                }
            }
        )
    }

    private val _goodsDetail = MutableLiveData<Pair<GoodsDetail, Int>>()

    fun goodsDetail(): LiveData<Pair<GoodsDetail, Int>> = _goodsDetail

    fun getGoodsDetail(
        goodsId: Long,
        type: Int,
        source: Int = 0,
        block: (GoodsDetail) -> Unit = {}
    ) {
        noLoadingApiRequest(
            requestBlock = { placeOrderApi.goodsDetail(goodsId, source) },
            success = {
                it?.let {
                    // The type travels with the detail so observers can tell which request
                    // produced it. The detail is posted and cached before the block runs.
                    _goodsDetail.postValue(it to type)
                    SystemCache.cacheGoodsDetail(it)
                    block(it)
                }
            }
        )
    }

    /**
     * Unlike the overload above, this one only hands the detail to the block. It neither posts to
     * goodsDetail() nor writes to SystemCache.
     */
    fun getGoodsDetail(
        goodsId: Long,
        source: Int = 0,
        block: (GoodsDetail) -> Unit
    ) {
        noLoadingApiRequest(
            requestBlock = { placeOrderApi.goodsDetail(goodsId, source) },
            success = {
                it?.let {
                    block(it)
                }
            }
        )
    }

    private val _orderSubmitResult = MutableLiveData<Order>()

    fun orderResult(): LiveData<Order> = _orderSubmitResult

    fun dineOrder(
        shoppingKey: String,
        remark: String,
        submitType: Int,
        error: (Int, String) -> Unit,
        block: suspend (Order) -> Unit
    ) {
        // With a null order neither block nor error runs, so the caller gets no callback.
        apiRequest(
            needTransform = false,
            requestBlock = {
                placeOrderApi.dineInOrder(
                    shoppingKey,
                    remark,
                    submitType,
                    1
                )
            },
            error = { code, msg ->
                error(code, msg)
            },
            success = {
                it?.let { order ->
                    block(order)
                }
            }
        )
    }

    fun takeAwayOrderSubmit(
        takeAwaySubmit: TakeAwaySubmit,
        error: (Int, String) -> Unit,
        block: (Order) -> Unit
    ) {
        // A null order calls neither block nor error.
        apiRequest(
            needTransform = false,
            requestBlock = { placeOrderApi.takeAwayOrder(takeAwaySubmit) },
            error = { code, msg ->
                error(code, msg)
            },
            success = {
                it?.let { order ->
                    block(order)
                }
            }
        )
    }

    private val _shoppingCartGoods = MutableLiveData<ShoppingCartGoods>()

    fun operatorShoppingCartResult(): LiveData<ShoppingCartGoods> = _shoppingCartGoods

    fun operatorShoppingCart(
        goodsInfo: OperatorOrderInfo,
        operatorType: Int = -1,
        error: (Int, String) -> Unit,
        block: () -> Unit = {},
    ) {
        noLoadingApiRequest(
            requestBlock = { placeOrderApi.operatorShoppingCart(goodsInfo) },
            error = { code, msg ->
                error(code, msg)
            },
            success = {
                it?.let {
                    // The cart result is applied before block runs, so block sees the updated
                    // cart. A null result skips both.
                    addShoppingCard(it, operatorType)
                    block()
                }
            }
        )
    }

}
