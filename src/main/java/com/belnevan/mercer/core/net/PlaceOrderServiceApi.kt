/*
 * Declares the Retrofit endpoints for ordering at the point of sale: dine-in orders and diner
 * counts, seat cleaning, clearing and splitting, the self-pickup and delivery order lifecycle,
 * dish returns and refunds, print triggers, shopping carts, goods and member lookups. Every method
 * returns a Deferred wrapping a NetResult, so the Retrofit that creates it must have a call
 * adapter producing Deferred, and callers await the result. Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path segments of that base
 * URL.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.goods.GoodsDetail
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.common.model.light.LightOrder
import com.belnevan.ihk.common.model.light.TagNumberListBean
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.model.member.MemberRefreshShoppingBean
import com.belnevan.ihk.common.model.order.CancelTakeAway
import com.belnevan.ihk.common.model.order.ChangeOrBackOrder
import com.belnevan.ihk.common.model.order.Diner
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.common.model.order.Order
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.common.model.order.TakeAwaySubmit
import com.belnevan.ihk.common.model.order.TakeMeal
import com.belnevan.ihk.common.model.storefront.SeatNoVO
import com.belnevan.ihk.common.model.storefront.TableDetail
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Nullable query parameters such as areaId, memberUserId and pickupNumList are left out of the
 * request when null. Flags such as isPrint, isActive and isUse are plain Int values sent as they
 * are. Path values are URL-encoded by Retrofit, so a cacheKey or shoppingKey with reserved
 * characters still forms one segment. takeOutChangeBack and takeoutRefund post to the same path
 * but read the result as String and Boolean respectively. Several methods take a prebuilt String
 * body, so the caller must serialize the payload first.
 */
internal interface PlaceOrderServiceApi {
    /**
     * 点击子单触发打印事件
     */
    @PUT("/orders/food/operation/order/updateIsPrint")
    fun updatePrintStatus(@Query("orderId") orderId: Long, @Query("isPrint") isPrint: Int): Deferred<NetResult<Any>>


    /**
     * 打印机点击就餐打印事件
     */
    @POST("/orders/food/printer/order-details/ticket-print-request/{orderId}")
    fun printSeatOrder(@Path("orderId") orderId: Long, @Query("areaId") areaId:Long?): Deferred<NetResult<String>>

    /**
     * 打印机外卖打印机
     */
    @GET("/orders/food/operation/order/printAreaTakeMealTicket/{orderId}")
    fun printTakeOut(@Path("orderId") orderId: Long): Deferred<NetResult<Any>>

    /**
     * 打印外带标签
     */
    @GET("/orders/food/operation/order/printStickers/{orderId}")
    fun printTakeAwaySticker(@Path("orderId") orderId: Long): Deferred<NetResult<Any>>

    /**
     *  清除点餐的购物车数据
     */
    @POST("/food/shopping/refresh")
    fun memberRefreshShopping(@Body body:MemberRefreshShoppingBean):Deferred<NetResult<ShoppingCartGoods>>

    /**
     *  退菜
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/orders/food/operation/order/refund")
    fun changeBack(@Body body:String):Deferred<NetResult<String>>


    /**
     * 外卖订单退菜
     */
    @POST("/orders/delivery/order-refund/{orderId}")
    fun takeOutChangeBack(@Path("orderId") orderId: Long):Deferred<NetResult<String>>

    /**
     *  退菜
     */
    @POST("/orders/food/operation/order/update_menu")
    fun updateMenu(@Body body:ChangeOrBackOrder):Deferred<NetResult<Any>>

    /**
     *  清台
     */
    @POST("/food/merchant/seat/seat-clean/{cacheKey}")
    fun clearSeatNoByCacheKey(
        @Path("cacheKey") cacheKey: String
    ):Deferred<NetResult<Any>>

    /**
     *  清空当前桌台状态
     */
    @GET("/food/merchant/seat/seat-clear/{seatId}")
    fun clearEmptySeatNo(@Path("seatId") seatId:Long):Deferred<NetResult<String>>

    /**
     *  取消外卖订单
     */
    @GET("/ms-food-pos/orders/merchants/takeout/delivery/cancel/{orderId}")
    fun takeOutCancel(@Path("orderId") orderId: Long):Deferred<NetResult<Any>>

    /**
     *  确认外卖订单
     */
    @GET("/ms-food-pos/orders/merchants/takeout/delivery/take/{orderId}/{takeoutType}")
    fun takeOutConfirmOrder(@Path("orderId") orderId: Long,@Path("takeoutType") takeoutType: Int,@Query("isPrint") isPrint: Int):Deferred<NetResult<Any>>

    /**
     *  外卖订单退款
     */
    @POST("/orders/delivery/order-refund/{orderId}")
    fun takeoutRefund(@Path("orderId") orderId: Long):Deferred<NetResult<Boolean>>

    /**
     *  外卖订单备餐
     */
    @GET("/ms-food-pos/orders/merchants/takeout/delivery/takemeal/{orderId}")
    fun takeOutTakeMeal(@Path("orderId") orderId: Long):Deferred<NetResult<Any>>

    /**
     *  外卖订单完成
     */
    @PUT("/ms-food-pos/orders/merchants/takeout/delivery/completed/{orderId}")
    fun takeOutCompleted(@Path("orderId") orderId: Long):Deferred<NetResult<Any>>

    /**
     *  取消外带订单
     */
    @POST("/ms-food-pos/orders/merchants/takeout/selfpickup/cancel/order")
    fun takeAwayCancel(@Body body:CancelTakeAway):Deferred<NetResult<Any>>


    /**
     *  外带订单拿走
     */
    @GET("/ms-food-pos/orders/merchants/takeout/selfpickup/takemeal")
    fun takeMeal(@Query("id") id: Long):Deferred<NetResult<String>>

    /**
     *  外带订单号
     */
    @GET("/ms-food-pos/orders/merchants/takeout/selfpickup/pickupnum")
    fun takeAwayMealNo():Deferred<NetResult<TakeMeal>>



    /**
     *  提交外带订单
     */
    @POST("/ms-food-pos/orders/merchants/takeout/selfpickup/submit")
    fun takeAwayOrder(@Body body:TakeAwaySubmit):Deferred<NetResult<Order>>


    /**
     *  清除取餐号
     */
    @GET("/ms-food-pos/orders/merchants/takeout/selfpickup/clear/pickupnum")
    fun clearMaleNo(@Query("clearPickupNumType") operateId: Int ,@Query("pickupNum") pickupNumList: String?):Deferred<NetResult<String>>

    /**
     *  订单列表
     */
    @POST("/orders/food/operation/order/lightMealCanteenPage")
    fun liteOrderList():Deferred<NetResult<LightOrder>>

    /**
     *  订单详情
     */
    @GET("/orders/v2/orders/orderDetail/{orderId}")
    fun queryOrderDetail(@Path("orderId") orderId: String):Deferred<NetResult<OrderDetail>>

    /**
     *  改变外卖配送方式
     */
    @POST("/orders/delivery/change-delivery-to-business/{orderId}/{isPrint}")
    fun changeDeliveryType(@Path("orderId") orderId: Long,@Path("isPrint") isPrint: Int):Deferred<NetResult<String>>

    /**
     *  取消子单
     */
    @GET("/orders/food/operation/order/cancel_order_detail")
    fun cancelChildOrder(@Query("id") id: Long):Deferred<NetResult<Any>>

    /**
     * 堂食下单
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("/food/dine-in/order")
    fun dineInOrder(@Body body:String):Deferred<NetResult<Order>>

    /**
     * Like changeBack, dineInOrder and editOrderTagNumber, this method declares a JSON content
     * type for a String body that the caller has already formatted. editDinerNumber also posts a
     * String body but declares no header, so its content type is whatever the String converter
     * sets.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/food/dine-in/order/editOrderPersonCount")
    fun editPersonCount(@Body body:String):Deferred<NetResult<String>>

    /**
     * 会员 - 独家菜品列表
     */
    @GET("/food/goods/list/{type}")
    fun goodsList(@Path("type") goodsType: Int, @Query("memberUserId") memberUserId: Long?):Deferred<NetResult<List<GoodsType>>>

    /**
     *
     *  查询用餐人数
     */
    @GET("/food/dine-in/order/person-count/{cacheKey}")
    fun queryDinerNumber(@Path("cacheKey") cacheKey:String):Deferred<NetResult<Diner>>

    /**
     *
     * 变更用餐人数
     */
    @POST("/food/dine-in/order/person-count")
    fun editDinerNumber(@Body body:String):Deferred<NetResult<String>>

    /**
     *
     * 修改外带编号
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/orders/dine-in/editOrderTagNumber")
    fun editOrderTagNumber(@Body body:String):Deferred<NetResult<String>>


    /**
     *  取消订单
     */
    @GET("/orders/food/operation/order/closeOrder")
    fun cancelOrder(@Query("id") id: Long,@Query("isActive") isActive: Int):Deferred<NetResult<String>>


    /**
     *  提前完成订单
     */
    @GET("/orders/food/operation/order/advance_finish")
    fun orderFinish(@Query("id") id: Long):Deferred<NetResult<String>>

    /**
     *  把订单分台
     */
    @POST("/food/merchant/seat/seat-split/{seatId}")
    fun demolition(@Path("seatId") seatId:Long):Deferred<NetResult<SeatNoVO>>

    /**
     *  桌台的详情
     */
    @GET("/food/merchant/seat/detail/{seatId}")
    fun tableDetail(@Path("seatId") seatId:Long):Deferred<NetResult<TableDetail>>

    /**
     *  删除订单
     */
    @GET("/orders/food/operation/order/delete_order")
    fun deleteOrder(@Query("id") id:Long,@Query("isPrint") isPrint: Int):Deferred<NetResult<String>>

    /**
     * 进入员工模式得到购物车列表
     */
    @POST("/food/shopping")
    fun operatorShoppingCart(@Body body: OperatorOrderInfo):Deferred<NetResult<ShoppingCartGoods>>

    /**
     * 员工模式点餐
     */
    @POST("/ms-food-pos/dine-in/order")
    fun operatorDineOrder(@Body body: OperatorOrderInfo):Deferred<NetResult<String>>

    /**
     * 根据shoppingKey 来获取购物车的数据
     */
    @GET("/food/shopping/{shoppingKey}/{orderType}")
    fun getShoppingDetail(@Path("shoppingKey") shoppingKey: String,@Path("orderType") orderType: Int):Deferred<NetResult<ShoppingCartGoods>>

    /**
     * 服务员模式查询当前是否是小碗模式
     */
    @GET("/food/merchant/seat/machine/seat/lite-mode")
    fun liteMode(@Query("bussinessId") bussinessId:Long):Deferred<NetResult<Long>>

    /**
     * 标签列表分页
     */
    @GET("/food/tag/number/page")
    fun getTagNumberList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isUse") isUse: Int,
    ): Deferred<NetResult<TagNumberListBean>>

    /**
     * 商品详情
     */
    @GET("/food/goods/detail/{goodsId}")
    fun goodsDetail(@Path("goodsId")goodsId:Long,@Query("source")source:Int):Deferred<NetResult<GoodsDetail>>

    /**
     * 查询会员
     */
    @GET("/account/member/exclusive/{memberNo}")
    fun queryMember(@Path("memberNo")memNo:String):Deferred<NetResult<List<Member>>>
}
