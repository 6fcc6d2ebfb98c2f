package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.plan.PlanDetails
import com.belnevan.ihk.common.model.store.plan.PlanRecord
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 套餐详情接口
 */

interface PlanDetailsServiceApi {

    /**
     * 查询套餐信息
     */
    @GET("/account/system-value-added/info")
    fun requestPlanDetails(): Deferred<NetResult<PlanDetails>>

    /**
     * 查询 扣费记录
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/orders/value-added/merchant/valueAddedDeductRecords")
    fun requestDeductRecords(@Body body: String): Deferred<NetResult<List<PlanRecord>>>
}
