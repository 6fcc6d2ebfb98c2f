/*
 * Declares the two Retrofit endpoints behind StoreCollectApiImpl. Both return Deferred, so the
 * Retrofit instance needs a call adapter that produces it, and activation takes a prebuilt String
 * body.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.store.StoreCollectInfo
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface StoreCollectServiceApi {

    @GET("/account/acc/sqb/info")
    fun requestStoreCollectInfo(): Deferred<NetResult<StoreCollectInfo>>
    
    @POST("/account/acc/sqb/device/activate")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun activateDevices(@Body params: String): Deferred<NetResult<Any>>
    
}
