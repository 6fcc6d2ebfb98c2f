/*
 * Declares, as a Retrofit service, the HTTP endpoints a restaurant point-of-sale client calls for
 * dine-in seats, shopping carts, order submission, printing, refunds and take-out orders. Each
 * method is a suspend function that Retrofit turns into one request, taking path segments, query
 * parameters and JSON bodies from its annotated arguments, and it returns the response wrapped in
 * NetResult. Several calls share identifiers. A cacheKey links seat clearing with reading and
 * editing the diner count, and a shoppingKey plus an order type selects a cart. The orderId values
 * of placed orders then drive printing, refunds and the take-out status steps.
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
import com.belnevan.ihk.ihkbusiness.print.isPrintStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime. Every path starts with a slash, so only the
 * scheme and host of the base URL are kept and any path in it is dropped. Kotlin default arguments
 * such as isUse = 0, isActive = 1 or isPrint = 1 are filled in at the call site, so a caller who
 * passes nothing sends those values. Nullable query values left null, such as pickupNum,
 * memberUserId or areaId, are left out of the URL by Retrofit. takeOutChangeBack and takeoutRefund
 * post to the same refund path and differ only in reading the result as String or Boolean.
 */
interface PlaceOrderApi {

    /** 查询轻餐模式 */
    @GET("/food/merchant/seat/machine/seat/lite-mode")
    suspend fun liteMode(@Query("bussinessId") bussinessId: Long): NetResult<Long>

    /** 轻餐订单列表 */
    @POST("/orders/food/operation/order/lightMealCanteenPage")
    suspend fun liteOrderList(): NetResult<LightOrder>

    /** 修改订单标牌号 */
    @POST("/orders/dine-in/editOrderTagNumber")
    suspend fun editOrderTagNumber(
        orderId: Long,
        tagNumId: Long?
    ): NetResult<String>

    /** 获取标牌号列表 */
    @GET("/food/tag/number/page")
    suspend fun getTagNumberList(
        @Query("pageNo") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isUse") isUse: Int = 0,
    ): NetResult<TagNumberListBean>

    /** 清除座位号 */
    @GET("/food/merchant/seat/seat-clear/{seatId}")
    suspend fun clearEmptySeatNo(@Path("seatId") seatId: Long): NetResult<String>

    /** 根据缓存键清除座位号 */
    @POST("/food/merchant/seat/seat-clean/{cacheKey}")
    suspend fun clearSeatNoByCacheKey(@Path("cacheKey") cacheKey: String): NetResult<Any>

    /** 通过会员码获取会员信息 */
    @GET("/account/member/exclusive/{memberNo}")
    suspend fun queryMember(@Path("memberNo") memberNo: String): NetResult<List<Member>>

    /** 就餐人数编辑 */
    @POST("/food/dine-in/order/person-count")
    suspend fun editDinerNumber(
        personCount: Int,
        cacheKey: String
    ): NetResult<String>

    /** 清除取餐号 */
    @GET("/ms-food-pos/orders/merchants/takeout/selfpickup/clear/pickupnum")
    suspend fun clearMaleNo(
        @Query("clearPickupNumType") clearPickupNumType: Int,
        @Query("pickupNum") pickupNum: String? = null
    ): NetResult<String>

    /** 会员刷新购物车 */
    @POST("/food/shopping/refresh")
    suspend fun memberRefreshShopping(
        @Body body: MemberRefreshShoppingBean,
    ): NetResult<ShoppingCartGoods>

    /** 获取商品类型列表 */
    @GET("/food/goods/list/{type}")
    suspend fun goodsList(
        @Path("type") type: Int,
        @Query("memberUserId") memberUserId: Long? = null,
    ): NetResult<List<GoodsType>>

    /** 座位详情 */
    @GET("/food/merchant/seat/detail/{seatId}")
    suspend fun tableDetail(@Path("seatId") seatId: Long): NetResult<TableDetail>

    /** 拆台 */
    @POST("/food/merchant/seat/seat-split/{seatId}")
    suspend fun demolition(@Path("seatId") seatId: Long): NetResult<SeatNoVO>

    /** 获取商品信息 */
    @GET("/food/goods/detail/{goodsId}")
    suspend fun goodsDetail(
        @Path("goodsId") goodsId: Long,
        @Query("source") source: Int,
    ): NetResult<GoodsDetail>

    /** 操作员堂食下单 */
    @POST("/ms-food-pos/dine-in/order")
    suspend fun operatorDineOrder(@Body goodsInfo: OperatorOrderInfo): NetResult<String>

    /** 操作员购物车 */
    @POST("/food/shopping")
    suspend fun operatorShoppingCart(@Body goodsInfo: OperatorOrderInfo): NetResult<ShoppingCartGoods>

    /** 获取购物车 */
    @GET("/food/shopping/{shoppingKey}/{orderType}")
    suspend fun getShoppingDetail(
        @Path("shoppingKey") shoppingKey: String,
        @Path("orderType") orderType: Int,
    ): NetResult<ShoppingCartGoods>

    /** 堂食提交订单 */
    @PUT("/food/dine-in/order")
    suspend fun dineInOrder(
        shoppingKey: String,
        remark: String,
        submitType: Int,
        isPrint: Int = isPrintStatus(),
    ): NetResult<Order>

    /** 根据缓存键获取就餐人数 */
    @GET("/food/dine-in/order/person-count/{cacheKey}")
    suspend fun queryDinerNumber(@Path("cacheKey") cacheKey: String): NetResult<Diner>

    /** 关闭订单 */
    @GET("/orders/food/operation/order/closeOrder")
    suspend fun cancelOrder(
        @Query("id") id: Long,
        @Query("isActive") isActive: Int = 1,
    ): NetResult<String>

    /** 打印贴纸 */
    @GET("/orders/food/operation/order/printStickers/{orderId}")
    suspend fun printTakeAwaySticker(@Path("orderId") orderId: Long): NetResult<Any>

    /** 打印取餐小票 */
    @GET("/orders/food/operation/order/printAreaTakeMealTicket/{orderId}")
    suspend fun printTakeOut(@Path("orderId") orderId: Long): NetResult<Any>

    /** 打印堂食订单 */
    @POST("/orders/food/printer/order-details/ticket-print-request/{orderId}")
    suspend fun printSeatOrder(
        @Path("orderId") orderId: Long,
        @Query("areaId") areaId: Long? = null,
    ): NetResult<String>

    /** 查询订单详情 */
    @GET("/orders/v2/orders/orderDetail/{orderId}")
    suspend fun queryOrderDetail(@Path("orderId") orderId: String): NetResult<OrderDetail>

    /** 改菜/退菜 */
    @POST("/orders/food/operation/order/update_menu")
    suspend fun updateMenu(@Body changeOrBackOrder: ChangeOrBackOrder): NetResult<Any>

    /** 修改就餐人数 */
    @POST("/food/dine-in/order/editOrderPersonCount")
    suspend fun editPersonCount(
        orderId: Long,
        personCount: Int,
    ): NetResult<String>

    /** 提前完成订单 */
    @GET("/orders/food/operation/order/advance_finish")
    suspend fun orderFinish(@Query("id") id: Long): NetResult<String>

    /** 更新打印状态 */
    @PUT("/orders/food/operation/order/updateIsPrint")
    suspend fun updatePrintStatus(
        @Query("orderId") orderId: Long,
        @Query("isPrint") isPrint: Int,
    ): NetResult<Any>

    /** 退菜/退单 */
    @POST("/orders/food/operation/order/refund")
    suspend fun changeBack(
        orderId: Long,
        orderNo: String,
        refundRemark: String? = null,
        refundName: String? = null,
    ): NetResult<String>

    /** 外卖退款 */
    @POST("/orders/delivery/order-refund/{orderId}")
    suspend fun takeOutChangeBack(@Path("orderId") orderId: Long): NetResult<String>

    /** 外卖退款 */
    @POST("/orders/delivery/order-refund/{orderId}")
    suspend fun takeoutRefund(@Path("orderId") orderId: Long): NetResult<Boolean>

    /** 一键转堂食 */
    @POST("/orders/delivery/change-delivery-to-business/{orderId}/{isPrint}")
    suspend fun changeDeliveryType(
        @Path("orderId") orderId: Long,
        @Path("isPrint") isPrint: Int,
    ): NetResult<String>

    /** 删除订单 */
    @GET("/orders/food/operation/order/delete_order")
    suspend fun deleteOrder(
        @Query("id") id: Long,
        @Query("isPrint") isPrint: Int = 1,
    ): NetResult<String>

    /** 取消子单 */
    @GET("/orders/food/operation/order/cancel_order_detail")
    suspend fun cancelChildOrder(@Query("id") id: Long): NetResult<Any>

    //---------------------------------------Take out order-------------------------------------

    /** 自取订单取餐 */
    @GET("/ms-food-pos/orders/merchants/takeout/selfpickup/takemeal")
    suspend fun takeMeal(@Query("id") id: Long): NetResult<String>

    /** 获取取餐号 */
    @GET("/ms-food-pos/orders/merchants/takeout/selfpickup/pickupnum")
    suspend fun takeAwayMealNo(): NetResult<TakeMeal>

    /** 自取订单提交 */
    @POST("/ms-food-pos/orders/merchants/takeout/selfpickup/submit")
    suspend fun takeAwayOrder(@Body takeAwaySubmit: TakeAwaySubmit): NetResult<Order>

    /** 自取订单取消 */
    @POST("/ms-food-pos/orders/merchants/takeout/selfpickup/cancel/order")
    suspend fun takeAwayCancel(@Body takeAway: CancelTakeAway): NetResult<Any>

    /** 外卖外送认单(取单) */
    @GET("/ms-food-pos/orders/merchants/takeout/delivery/take/{orderId}/{takeoutType}")
    suspend fun takeOutConfirmOrder(
        @Path("orderId") orderId: Long,
        @Path("takeoutType") takeoutType: Int,
        @Query("isPrint") isPrint: Int,
    ): NetResult<Any>

    /** 外卖外送取餐 */
    @GET("/ms-food-pos/orders/merchants/takeout/delivery/takemeal/{orderId}")
    suspend fun takeOutTakeMeal(@Path("orderId") orderId: Long): NetResult<Any>

    /** 外卖外送完成 */
    @PUT("/ms-food-pos/orders/merchants/takeout/delivery/completed/{orderId}")
    suspend fun takeOutCompleted(@Path("orderId") orderId: Long): NetResult<Any>

    /** 外卖订单拒单取消 */
    @GET("/ms-food-pos/orders/merchants/takeout/delivery/cancel/{orderId}")
    suspend fun takeOutCancel(@Path("orderId") orderId: Long): NetResult<Any>

}
