package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.goods.GoodsType
import retrofit2.http.GET
import retrofit2.http.POST

/*
    停售接口
*/
interface SellOutApis {
    /*
        商品列表
        请求路径
        /food/goods/sold-out-goods-list
        请求方法
        GET
    * */
    @GET("/food/goods/sold-out-goods-list")
    suspend fun goodsList(): NetResult<List<GoodsType>>

    /*
        下架/上架
        请求路径
        /food/goods/sold-out
        请求方法
        POST
    * */
    @POST("/food/goods/sold-out")
    suspend fun changeGoodsStatus(
        sellOutStatus: Int,
        ids: List<Long>
    ): NetResult<Any>
}
