package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.order.Diner
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.common.model.storefront.SeatNoVO
import com.belnevan.mercer.core.vm.VModel
import java.math.BigDecimal

class PlaceOrderVM : VModel() {

    /**
     * Member user-id.
     */
    private var memberUserId: Long? = null

    private val shoppingCartGoods: MutableList<OperatorGoods> = mutableListOf()

    /**
     * Shopping cart.
     */
    private val _shoppingCartGoods: MutableLiveData<ShoppingCartGoods> = MutableLiveData()

    private val _demolition: MutableLiveData<SeatNoVO> = MutableLiveData()

    private val _shoppingCartResult: MutableLiveData<ShoppingCartGoods> = MutableLiveData()

    /**
     * Shopping cart.
     *
     * @param result shoppingCartGoods
     * @param operatorType operatorType
     */
    private fun addShoppingCard(result: ShoppingCartGoods, operatorType: Int) {
        obtainOrder()?.let {
            val allGoodsList = it.allGoodsList()

            // Set status 2 on every goods item.
            result.goodsList.forEach { goods -> goods.goodsStatus = 2 }

            // Put the current order's goods at the front of the list.
            result.goodsList.addAll(0, allGoodsList)
            _shoppingCartGoods.postValue(result)
        } ?: let {
            result.goodsList.forEach { goods -> goods.goodsStatus = 2 }
            _shoppingCartGoods.postValue(result)
        }

        // Other operator types post no event after the cart update.
        when (operatorType) {
            0 -> postUnit("delete_shopping_cart_goods")
            3 -> {
                postUnit("add_shopping_cart_spec")
            }
            4 -> {
                postUnit("add_shopping_cart_combo")
            }
        }
    }

    /**
     * Demolition.
     *
     * @return LiveData<SeatNoVO>
     */
    fun demolition(): LiveData<SeatNoVO> {
        return _demolition
    }

    /**
     * Demolition.
     *
     * @param seatId seat id
     */
    fun demolition(seatId: Long) {
        apiRequest(req = {
            getPlaceOrderApi().demolition(seatId)
        }) {
            // A null response is ignored and observers keep the previous seat.
            it ?: return@apiRequest
            _demolition.postValue(it)
        }
    }

    /**
     * Shopping cart rsp.
     *
     * @return LiveData<ShoppingCartGoods>
     */
    fun shoppingCartResult(): LiveData<ShoppingCartGoods> {
        return _shoppingCartResult
    }

    /**
     * Shopping tag num.
     *
     * @return String?
     */
    fun shoppingTagNum(): String? {
        // Reads only the last delivered value, so right after a postValue this can still return
        // the previous cart's tag.
        return _shoppingCartResult.value?.tagNum
    }

    /**
     * Shopping member id.
     *
     * @return Long?
     */
    fun shoppingMemberId(): Long? {
        return _shoppingCartResult.value?.memberUserId
    }

    /**
     * Add goods total amount.
     *
     * @return BigDecimal
     */
    fun addGoodsTotalAmount(): BigDecimal {
        // Zero until a cart result has been delivered.
        return _shoppingCartResult.value?.addGoodsTotalAmount() ?: BigDecimal.ZERO
    }

    /**
     * Get shopping detail.
     *
     * @return Unit
     */
    fun getShoppingDetail(
        shoppingKey: String,
        orderType: Int,
        block: (ShoppingCartGoods?) -> Unit = {}
    ) {
        noLoadingApiRequest(req = {
            getPlaceOrderApi().getShoppingDetail(shoppingKey, orderType)
        }) {
            // Overwritten even when the response is null, so a failed lookup clears the member.
            memberUserId = it?.memberUserId
            assembleShoppingCartList(it)
            block(it)
        }
    }

    /**
     * Assemble shopping cart list.
     */
    private fun assembleShoppingCartList(shoppingCartGoods: ShoppingCartGoods?) {
        // A null result is still posted so observers drop the old cart instead of keeping it.
        shoppingCartGoods ?: let {
            _shoppingCartResult.postValue(shoppingCartGoods)
            return
        }

        // Set status 2 on every goods item.
        shoppingCartGoods.goodsList.forEach { goods -> goods.goodsStatus = 2 }
        memberUserId(shoppingCartGoods.memberUserId)
        obtainOrder()?.let {
            // Index 0 keeps the existing order's goods ahead of the cart goods.
            shoppingCartGoods.goodsList.addAll(0, it.allGoodsList())
        }
        _shoppingCartResult.postValue(shoppingCartGoods)
    }

    /**
     * Edit diner number.
     */
    fun editDinerNumber(
        personCount: Int,
        cacheKey: String,
        block: (Boolean, Int) -> Unit
    ) {
        noLoadingApiRequest(req = {
            getPlaceOrderApi().editDinerNumber(personCount, cacheKey)
        }) {
            // Called only on success and reports the requested count, not one read back.
            block(true, personCount)
        }
    }

    private val _dinerNumber: MutableLiveData<Diner> = MutableLiveData()

    /**
     * Diner number.
     *
     * @return LiveData<Diner>
     */
    fun dinerNumber(): LiveData<Diner> = _dinerNumber

    /**
     * Query diner number.
     */
    fun queryDinerNumber(cacheKey: String, block: () -> Unit = {}) {
        noLoadingApiRequest(false, { _, _ ->
            block()
        }, {
            getPlaceOrderApi().queryDinerNumber(cacheKey)
        }, {
            // A null response leaves the previous diner value in place.
            it?.let {
                _dinerNumber.postValue(it)
            }
        })
    }

    private val _orderDetail: MutableLiveData<OrderDetail> = MutableLiveData()

    /**
     * Obtain order.
     *
     * @return OrderDetail?
     */
    fun obtainOrder(): OrderDetail? = _orderDetail.value

    /**
     * Order detail.
     *
     * @return LiveData<OrderDetail>
     */
    fun orderDetail(): LiveData<OrderDetail> = _orderDetail

    /**
     * Clear order detail.
     */
    fun clearOrderDetail() {
        // setValue rather than postValue, so this must run on the main thread and is seen at once
        // by obtainOrder().
        _orderDetail.value = null
        shoppingCartGoods.clear()
    }

}
