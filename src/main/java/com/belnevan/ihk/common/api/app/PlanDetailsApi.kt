package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.plan.PlanDetails
import com.belnevan.ihk.common.model.store.plan.PlanRecord
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 套餐详情接口
 */

interface PlanDetailsApi {

    /**
     * 查询套餐信息
     */
    @GET("/account/system-value-added/info")
    suspend fun requestPlanDetails(): NetResult<PlanDetails>

    /**
     * 查询 扣费记录
     */
    @POST("/orders/value-added/merchant/valueAddedDeductRecords")
    suspend fun requestDeductRecords(
        deductMethod: Int?,
        startDate: String?,
        endDate: String?,
        pageNo: Int,
        pageSize: Int = 30
    ): NetResult<List<PlanRecord>>
}
