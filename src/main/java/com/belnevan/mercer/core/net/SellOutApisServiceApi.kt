package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.goods.GoodsType
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/*
    停售接口
*/
internal interface SellOutApisServiceApi {
    /*
        商品列表
        请求路径
        /food/goods/sold-out-goods-list
        请求方法
        GET
    * */
    @GET("/food/goods/sold-out-goods-list")
    fun goodsList(): Deferred<NetResult<List<GoodsType>>>

    /*
        下架/上架
        请求路径
        /food/goods/sold-out
        请求方法
        POST
    * */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/food/goods/sold-out")
    fun changeGoodsStatus(@Body body: String): Deferred<NetResult<Any>>
}
