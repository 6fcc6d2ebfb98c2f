/*
 * Loads storefront data for the screen: takeaway and take-out orders, tables grouped by area,
 * order details, service expiry and audit information, and it also sends table changes and check
 * printing requests. Most methods pass the inherited apiRequest helper a block that calls one of
 * three lazily fetched API services, and an each handler that receives the response. Order and
 * table results are posted to private MutableLiveData fields that are exposed as read-only
 * LiveData. One-off results go to callbacks supplied by the caller. Most handlers ignore a null
 * response.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.ihk.common.model.core.AuditInformation
import com.belnevan.ihk.common.model.order.ChangeTableModel
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ServiceExpiration
import com.belnevan.ihk.common.model.storefront.TableArea
import com.belnevan.ihk.common.model.storefront.TableInfo
import com.belnevan.ihk.common.model.storefront.TableSeat
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.OrderCheckApi
import com.belnevan.mercer.core.net.PlaceOrderApi
import com.belnevan.mercer.core.net.StoreFrontApi
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoreFrontVM : VModel() {

  private val storeFrontApi by lazy { Peach.get(StoreFrontApi::class.java) }
  private val placeOrderApi by lazy { Peach.get(PlaceOrderApi::class.java) }
  private val orderCheckApi by lazy { Peach.get(OrderCheckApi::class.java) }

  private val _takeAwayOrders = MutableLiveData<Takeaway>()

  private val _takeOutOrders = MutableLiveData<Takeaway>()

  /**
   * The cast hands out the same object as a plain LiveData, so observers cannot post values
   * themselves.
   */
  fun takeAwayOrder() = _takeAwayOrders as LiveData<Takeaway>

  fun takeOutOrder() = _takeOutOrders as LiveData<Takeaway>

  //获取自取订单
  fun getTakeAwayOrder() {
    apiRequest(block = {
      storeFrontApi.selfPickup()
    }, each = {
      it?.run {
        // The type is set before posting, so observers never see an order without it.
        addOrderType()
        _takeAwayOrders.postValue(it)
      }
    })
  }

  //获取外带订单
  fun getTakeOutOrder() {
    apiRequest(block = {
      storeFrontApi.takeOutOrder()
    }, each = {
      it?.run {
        addOrderType()
        _takeOutOrders.postValue(it)
      }
    })
  }

  fun queryStoreStatus(
      type: Int,
      tableSeat: TableSeat? = null,
      block: (type: Int, isShow: Boolean, tableSeat: TableSeat?) -> Unit
  ) {
    // The store status comes from the authenticator flow instead of an API service, and each value
    // it emits becomes isShow. The type and tableSeat arguments go back to the caller unchanged.
    authenticator.queryStoreStatus().loadingEvent()
        .handleThrowable()
        .onEach { freeResource ->
          block(type, freeResource, tableSeat)
        }
        .launchIn(requireLifecycleScope())
  }

  private val _searchTableList = MutableLiveData<List<TableInfo>>()

  fun searchTables(): LiveData<List<TableInfo>> {
    return _searchTableList
  }

  /**
   * Passing -1 for both filters asks for every table; getAllTableSeat relies on this.
   */
  fun searchTable(
    personCount: Int = -1,
    isEmpty: Int = -1,
    excludeSeatId: Long? = null,
    block: () -> Unit = {}
  ) {
    apiRequest(block = {
      storeFrontApi.searchTable(personCount, isEmpty, excludeSeatId)
    }, each = {
      it?.run {
        // block() runs after every response, even a null one, so callers can finish work such as
        // ending a refresh.
        _searchTableList.postValue(convertTableInfo(this))
      }
      block()
    })
  }

  /**
   * Merges the areas into one list, keeping area order. For example, areas with 3 and 2 tables
   * give 5 entries, and an empty input gives an empty list.
   */
  private fun convertTableInfo(tableArea: List<TableArea>): MutableList<TableInfo> {
    val tableInfos = mutableListOf<TableInfo>()
    for (area in tableArea) {
      tableInfos.addAll(area.tableInfos())
    }
    return tableInfos
  }

  private val _quickTableSeat = MutableLiveData<List<TableInfo>>()

  fun quickTableSeat(): LiveData<List<TableInfo>> {
    return _quickTableSeat
  }

  fun quickOrder(block: (MutableList<TableSeat>) -> Unit = {}) {
    // The seats go straight to the callback as a mutable copy, not through LiveData.
    apiRequest(block = {
      storeFrontApi.quickOrder()
    }, each = {
      block(it.toMutableList())
    })
  }

  private val _tableSeatList = MutableLiveData<List<TableInfo>>()

  fun tableSeatList(): LiveData<List<TableInfo>> {
    return _tableSeatList
  }

  fun getAllTableSeat(error: (code: Int, message: String?) -> Unit = { _, _ -> }) {
    apiRequest(error = { code: Int, message: String? ->
      error(code, message)
    }, block = {
      storeFrontApi.searchTable(-1, -1)
    }, each = {
      it?.run {
        // A null response posts an empty list, so observers clear stale tables instead of keeping
        // them.
        _tableSeatList.postValue(convertTableInfo(it))
      } ?: _tableSeatList.postValue(mutableListOf())
    })
  }

  /**
   * This overload reports through callbacks, while the overload with no parameters returns the
   * LiveData.
   */
  fun changeTable(
      orderId: Long,
      seatId: Long,
      error: (code: Int, message: String?) -> Unit,
      block: (changeTableModel: ChangeTableModel) -> Unit
  ) {
    apiRequest(error = { code: Int, message: String? ->
      error(code, message)
    }, block = {
      storeFrontApi.changeTable(orderId, seatId)
    }, each = {
      it?.run {
        block(it)
      }
    })
  }

  private val _changeTables = MutableLiveData<List<TableArea>>()

  fun changeTable(): LiveData<List<TableArea>> {
    return _changeTables
  }

  fun changeTableSearch(
    personCount: Int = -1,
    isEmpty: Int = -1,
    excludeSeatId: Long? = null
  ) {
    apiRequest(block = {
      storeFrontApi.searchTable(personCount, isEmpty, excludeSeatId)
    }, each = {
      it?.run {
        // The areas are posted as they are, not merged, unlike searchTable.
        _changeTables.postValue(this.toMutableList())
      }
    })
  }

  fun queryOrderDetail(orderId: Long, block: (OrderDetail) -> Unit) {
    // The order detail API takes the id as a string.
    apiRequest(block = {
      placeOrderApi.queryOrderDetail(orderId.toString())
    }, each = {
      it?.run {
        block(this)
      }
    })
  }

  fun printCheckOrder(orderId: Long, areaId: Int? = null) {
    apiRequestResult(block = {
      orderCheckApi.requestPrintCheckPaper(orderId, areaId)
    }, each = {

    })
  }

  fun serviceExpiration(success: (ServiceExpiration) -> Unit) {
    apiRequest(block = {
      storeFrontApi.serviceExpiration()
    }, each = {
      it?.run {
        success(it)
      }
    })
  }

  fun clickServiceExpiration(success: () -> Unit) {
    // success runs for any response, whatever its content.
    apiRequest(block = {
      storeFrontApi.clickServiceExpiration()
    }, each = {
      success()
    })
  }

  fun queryInformation(block: (AuditInformation) -> Unit) {
    apiRequest(block = {
      storeFrontApi.queryInformation()
    }, each = {
      it?.run {
        block(this)
      }
    })
  }
}
