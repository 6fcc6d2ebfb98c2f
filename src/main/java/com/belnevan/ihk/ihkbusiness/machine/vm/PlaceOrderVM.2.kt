package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.common.model.storefront.TableDetail
import com.belnevan.ihk.common.model.storefront.TakeAwayOrder
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.common.model.storefront.selectedSeat
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.mercer.core.vm.VModel

class PlaceOrderVM : VModel() {

    private val _takeAwayOrders = MutableLiveData<List<TakeAwayOrder>>()

    private val _goodsList = MutableLiveData<List<GoodsType>>()

    private val tableDetail = MutableLiveData<TableDetail>()
    private val _tableDetail = MutableLiveData<TableDetail>()

    private var memberUserId: Long? = null

    fun getLiteTakeAwayOrder(
        orderType: Int?,
        mealNo: String = "",
        orderId: String? = null,
        isSelect: Boolean = false,
        block: (Takeaway) -> Unit
    ) {
        noLoadingApiRequest({
            storeFrontApi.selfPickup()
        }, {
            it?.run {
                // Order types are added before selection, and block receives the result only after
                // selection has been applied.
                addOrderType()
                takeOutOrderList(orderType, mealNo, orderId, isSelect)
                block(it)
            }
        })
    }

    // orderType 1 selects a take-away order and refreshes the goods list for its member, 2 selects a take-out order
    private fun Takeaway.takeOutOrderList(
        orderType: Int? = null,
        mealNo: String = "",
        orderId: String? = null,
        isSelect: Boolean = false
    ) {
        if (orderType == 1) {
            selectedTakeAway(mealNo, orderId, isSelect)
            // Member id of the selected order, or null if none is selected; set before the refresh
            // is posted.
            memberUserId(takeawayOrderList.firstOrNull { it.isSelected }?.memberUserId)
            postUnit("refresh_goods_list")
            _takeAwayOrders.postValue(takeawayOrderList)
        } else if (orderType == 2) {
            selectedTakeOut()
            _takeAwayOrders.postValue(takeoutOrderList)
        }
    }

    fun goodsList(): LiveData<List<GoodsType>> = _goodsList

    //获取商品列表
    fun getGoodsList(
        type: Int,
        memberUserId: Long? = null,
        block: (List<GoodsType>) -> Unit = {}
    ) {
        noLoadingApiRequest({ placeOrderApi.goodsList(type, memberUserId) }, {
            // A null response leaves the list unchanged and block is not called.
            it?.let { list ->
                _goodsList.postValue(list)
                block(list)
            }
        })
    }

    fun tableDetail(): LiveData<TableDetail> = _tableDetail

    fun tableDetail(seatId: Long, seatNo: String? = null, orderId: String? = null, showSelect: Boolean = true) {
        noLoadingApiRequest({ placeOrderApi.tableDetail(seatId) }, { data ->
            data?.let { selectRedPoint(it, orderId, seatNo, showSelect) }
            // Posted even when the response is null, unlike the other requests here.
            _tableDetail.postValue(data)
        })
    }

    private fun selectRedPoint(data: TableDetail, orderId: String? = null, seatNo: String? = null, showSelect: Boolean = true) {
        data.apply {
            // Each seat takes the table's futurePay before selection is applied.
            seatNoVOList.forEach { it.futurePay = data.futurePay }
            val selectableList = seatNoVOList
            if (UserDataManager.isLiteMode()) {
                // In lite mode only seats that already have an order are selectable
                with(selectableList) {
                    val vo = firstOrNull { it.notOrderId() }
                    val filter = filter { !it.notOrderId() }
                    // The orderless seat is filtered out above, so when it is the requested seat
                    // an empty seatNo is passed instead of its number.
                    if (vo?.cacheKey == seatNo) {
                        selectedSeat(filter, "", orderId, showSelect)
                    } else {
                        selectedSeat(filter, seatNo, orderId, showSelect)
                    }
                }
            } else {
                selectedSeat(selectableList, seatNo, orderId, showSelect)
            }
        }
        // Outside lite mode the selected seat's member id is stored before the goods refresh is
        // posted, so the refresh can use it.
        data.seatNoVOList.firstOrNull { it.isSelected }?.apply {
            if (!UserDataManager.isLiteMode()) {
                memberUserId(memberUserId)
                postUnit("refresh_goods_list")
            }
        }
    }
    fun liteTableDetail(seatId: Long, block: (TableDetail) -> Unit) {
        apiRequest({ placeOrderApi.tableDetail(seatId) }, { data ->
            data?.apply {
                // Selection uses the defaults: no seat number or order id, selection shown.
                selectRedPoint(this)
                block(this)
            }
        })
    }

    /**
     * Returns the detail without applying seat selection.
     */
    fun tableDetail(seatId: Long, block: (TableDetail) -> Unit) {
        apiRequest({ placeOrderApi.tableDetail(seatId) }, { data ->
            data?.apply {
                block(this)
            }
        })
    }

}
