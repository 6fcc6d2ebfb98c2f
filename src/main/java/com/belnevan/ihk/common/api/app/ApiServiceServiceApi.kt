/*
 * Retrofit interface whose methods return Deferred results, which ApiServiceImpl awaits. The paths
 * and bodies match ApiService, except for the sales-rank call, which takes an already built String
 * body instead of separate parameters.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.data.FoodOrdRankDataListItem
import com.belnevan.ihk.common.model.data.TurnoverCoreRecord
import com.belnevan.ihk.common.model.data.TurnoverTopRecord
import com.belnevan.ihk.common.model.order.GoodsSpecSalesRank
import com.belnevan.ihk.common.model.order.RanksBean
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiServiceServiceApi {

    @GET("/orders/food/operation/data/middle/{dateType}")
    fun queryTurnover(@Path("dateType")dateType:Int): Deferred<NetResult<TurnoverCoreRecord>>




    @GET("/orders/food/operation/data/top")
    fun queryBusinessDetail(): Deferred<NetResult<TurnoverTopRecord>>

    @POST("/orders/food/operation/data/combinationName_ranks")
    fun queryComboRanks(@Body ranksBean: RanksBean): Deferred<NetResult<GoodsSpecSalesRank>>

    @POST("/orders/food/operation/data/specifications_ranks")
    fun queryGoodsSpecRanks(@Body ranksBean: RanksBean): Deferred<NetResult<GoodsSpecSalesRank>>


    /**
     * The explicit Content-Type header declares the raw String body, built by ApiServiceImpl's
     * converter from the parameter map, as UTF-8 JSON.
     */
    @POST("/orders/food/operation/data/sales_ranks")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun queryGoodsSaleRanks(@Body body: String): Deferred<NetResult<List<FoodOrdRankDataListItem>>>

}
