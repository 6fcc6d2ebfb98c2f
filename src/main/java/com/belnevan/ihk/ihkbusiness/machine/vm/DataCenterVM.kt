/*
 * Fetches business statistics through ApiService for the UI: turnover, business detail and the
 * combo and goods-spec sales rankings each go from a query method through apiRequest into a
 * private MutableLiveData, read by observers through a matching getter. The business-detail rank
 * and goods sale rank queries hand results to a caller-supplied callback instead. Null results are
 * dropped, so observers keep their last value.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.ihk.common.api.app.ApiService
import com.belnevan.ihk.common.model.data.FoodOrdRankDataListItem
import com.belnevan.ihk.common.model.data.TurnoverCoreRecord
import com.belnevan.ihk.common.model.data.TurnoverTopRecord
import com.belnevan.ihk.common.model.order.GoodsSpecSalesRank
import com.belnevan.ihk.common.model.order.RanksBean
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.vm.VModel

class DataCenterVM: VModel() {

    /**
     * Resolved through Peach on first use, so creating the view model does no service lookup.
     */
    private val apiService by lazy {
        Peach.get(ApiService::class.java)
    }
    private val _turnover = MutableLiveData<TurnoverCoreRecord>()
    private val _businessDetail = MutableLiveData<TurnoverTopRecord>()
    fun turnover(): LiveData<TurnoverCoreRecord> {
        return _turnover
    }

    fun businessDetail(): LiveData<TurnoverTopRecord> {
        return _businessDetail
    }

    /**
     * dataType is passed to the endpoint unchanged; a null result leaves the previous turnover in
     * place.
     */
    fun queryTurnover(dataType: Int) {
        apiRequest(
            block = {
                apiService.queryTurnover(dataType)
            },
            each = {
                it?.let { _turnover.postValue(it) }
            }
        )
    }

    fun queryBusinessDetail() {
        apiRequest(
            block = {
                apiService.queryBusinessDetail()
            },
            each = {
                it?.let { _businessDetail.postValue(it) }
            }
        )
    }

    /**
     * Combo and goods-spec rankings share one type but use separate LiveData, so one query never
     * overwrites the other's data.
     */
    private val _comboSalesRank = MutableLiveData<GoodsSpecSalesRank>()

    fun comboSalesRank(): LiveData<GoodsSpecSalesRank> {
        return _comboSalesRank
    }

    fun queryComboRanks(ranksBean: RanksBean) {
        apiRequest(
            block = {
                apiService.queryComboRanks(ranksBean)
            },
            each = {
                it?.let { _comboSalesRank.postValue(it) }
            }
        )
    }

    private val _goodsSpecRank = MutableLiveData<GoodsSpecSalesRank>()

    fun goodsSpecRank(): LiveData<GoodsSpecSalesRank> {
        return _goodsSpecRank
    }

    fun queryGoodsSpecRank(ranksBean: RanksBean) {
        apiRequest(
            block = {
                apiService.queryGoodsSpecRanks(ranksBean)
            },
            each = {
                it?.let { _goodsSpecRank.postValue(it) }
            }
        )
    }

    private val _turnoverTopRecord = MutableLiveData<TurnoverTopRecord>()
    fun turnoverTopRecord(): LiveData<TurnoverTopRecord> {
        return _turnoverTopRecord
    }

    /**
     * Calls the same endpoint as queryBusinessDetail but gives the record to block instead of
     * _businessDetail, so businessDetail observers see no change; block is skipped on a null
     * result.
     */
    fun queryBusinessDetailRank(block:(TurnoverTopRecord)->Unit){
        apiRequest(
            block = {
                apiService.queryBusinessDetail()
            },
            each = {
                it?.let { block(it) }
            }
        )
    }

    /**
     * Every filter is optional: fewDay = 7 sends 7, fewDay = null sends no day count, and the time
     * bounds go through as given.
     */
    fun queryGoodsSaleRank(
        fewDay: Int? = null,
        startCreateTime: Long? = null,
        endCreateTime: Long? = null,
        block:(List<FoodOrdRankDataListItem>)->Unit
    ) {
        apiRequest(
            block = {
                // a day count of -1 is sent as no day filter
                val day = if (fewDay == -1) null else fewDay
                apiService.queryGoodsSaleRanks(day, startCreateTime, endCreateTime)
            },
            each = {
               it?.let { block(it) }
            }
        )
    }
}
