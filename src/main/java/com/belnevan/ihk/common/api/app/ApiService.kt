/*
 * Declares the suspend calls that fetch turnover, business detail, and combo, spec and sales
 * rankings. ApiServiceImpl implements each one by calling the matching method on the
 * Deferred-returning ApiServiceServiceApi and awaiting it.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.data.FoodOrdRankDataListItem
import com.belnevan.ihk.common.model.data.TurnoverCoreRecord
import com.belnevan.ihk.common.model.data.TurnoverTopRecord
import com.belnevan.ihk.common.model.order.GoodsSpecSalesRank
import com.belnevan.ihk.common.model.order.RanksBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 *
 * 通用接口
 */
interface ApiService {


    @GET("/orders/food/operation/data/middle/{dateType}")
    suspend fun queryTurnover(@Path("dateType") dateType:Int): NetResult<TurnoverCoreRecord>


    @GET("/orders/food/operation/data/top")
    suspend fun queryBusinessDetail(): NetResult<TurnoverTopRecord>

    @POST("/orders/food/operation/data/combinationName_ranks")
    suspend fun queryComboRanks(@Body ranksBean: RanksBean): NetResult<GoodsSpecSalesRank>

    @POST("/orders/food/operation/data/specifications_ranks")
    suspend fun queryGoodsSpecRanks(@Body ranksBean: RanksBean): NetResult<GoodsSpecSalesRank>

    /**
     * The parameters are plain values with defaults, and isDefinite defaults to 1. ApiServiceImpl
     * packs them into a map and converts it to the String body of the POST.
     */
    @POST("/orders/food/operation/data/sales_ranks")
    suspend fun queryGoodsSaleRanks(
        fewDay: Int? = null,
        startCreateTime: Long? = null,
        endCreateTime: Long? = null,
        isDefinite: Int = 1
    ): NetResult<List<FoodOrdRankDataListItem>>


}
