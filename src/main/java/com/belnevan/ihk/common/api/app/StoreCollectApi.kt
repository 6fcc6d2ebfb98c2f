/*
 * Declares Retrofit suspend endpoints that return NetResult directly, without Deferred. One reads
 * StoreCollectInfo. The other posts a device activation whose deviceId defaults to getAndroidId
 * for the app context, or to an empty string when that returns null.
 */
package com.belnevan.ihk.common.api.app

import com.blankj.utilcode.util.Utils
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.StoreCollectInfo
import com.belnevan.ihk.common.tool.getAndroidId
import retrofit2.http.GET
import retrofit2.http.POST

interface StoreCollectApi {

    // 获取门店信息
    @GET("/account/acc/sqb/info")
    suspend fun requestStoreCollectInfo(): NetResult<StoreCollectInfo>

    /**
     * 激活收钱吧设备
     */
    @POST("/account/acc/sqb/device/activate")
    suspend fun activateDevices(
        deviceName: String,
        activateCode: String,
        deviceType: Int = 0,
        deviceId: String = getAndroidId(Utils.getApp()) ?: "",
    ): NetResult<Any>
}
