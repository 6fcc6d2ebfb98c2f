/*
 * Implements PlaceOrderApi as a thin client that forwards each suspend call to a Retrofit-created
 * PlaceOrderServiceApi and awaits its result. Callers get instances only through the companion
 * invoke operators, which keep one instance per url string. The service is built lazily on the
 * first call through Watermelon, keyed by the trimmed url. Most methods pass their arguments
 * straight through. dineInOrder, editDinerNumber, changeBack, editPersonCount and
 * editOrderTagNumber instead pack them into a map and turn that map into one String with converter
 * before sending.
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
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon

/**
 * The constructor is private, so instances come only from invoke. The url given here is the key
 * for both the instance cache and the lazily built service.
 */
internal class PlaceOrderApiImpl private constructor(private val url: String) : OnAdaptiveRetrofit, PlaceOrderApi {

    companion object {

        /**
         * Keyed by the url exactly as passed, without trimming. So "a" and " a " produce two
         * PlaceOrderApiImpl instances, although the api lookup trims both to the same key "a".
         */
        private val CACHE_MAP by lazy { hashMapOf<String, PlaceOrderApi>() }

        @JvmStatic
        operator fun invoke(): PlaceOrderApi {
            // Delegates to invoke(url) with a fixed non-blank key, so every no-argument call after
            // the first returns the same cached instance.
            return this("下单API")
        }

        @JvmStatic
        operator fun invoke(url: String): PlaceOrderApi {
            // Empty and whitespace-only urls are rejected before the cache is touched, so a blank
            // key is never stored. The exception type is NullPointerException even when the url is
            // not null.
            if (url.isBlank()) throw NullPointerException("url can not be null or blank")
            val cache = CACHE_MAP[url]
            // On a miss the new instance is stored inside apply and then returned. On a hit the
            // cached instance is returned and no constructor runs.
            return cache ?: PlaceOrderApiImpl(url).apply { CACHE_MAP[url] = this }
        }
    }

    // Reuses the service instance cached for the trimmed url, creating and caching it otherwise
    private val api by lazy {
        // A new Watermelon is made on each lazy initialisation. The lookup reads that object's
        // cache, while a newly created service is written to the companion Watermelon.maps.
        val watermelon = Watermelon()
        val key = url.trim()
        (watermelon.cache[key] as? PlaceOrderServiceApi)
            ?: watermelon.getRetrofit(key).create(PlaceOrderServiceApi::class.java).also {
                // create returns a platform type, and the !! throws a NullPointerException if it
                // yields null, so nothing null is stored under the key.
                Watermelon.maps[key] = it!!
            }
    }

    override suspend fun goodsList(type: Int, memberUserId: Long?): NetResult<List<GoodsType>> {
        // The first call to any method here triggers the lazy api initialisation. After that, each
        // call suspends in await until the service result is available.
        return api.goodsList(type, memberUserId).await()
    }

    override suspend fun tableDetail(seatId: Long): NetResult<TableDetail> {
        return api.tableDetail(seatId).await()
    }

    override suspend fun goodsDetail(goodsId: Long, source: Int): NetResult<GoodsDetail> {
        return api.goodsDetail(goodsId, source).await()
    }

    override suspend fun operatorShoppingCart(goodsInfo: OperatorOrderInfo): NetResult<ShoppingCartGoods> {
        return api.operatorShoppingCart(goodsInfo).await()
    }

    override suspend fun getShoppingDetail(
        shoppingKey: String,
        orderType: Int
    ): NetResult<ShoppingCartGoods> {
        return api.getShoppingDetail(shoppingKey, orderType).await()
    }

    override suspend fun dineInOrder(
        shoppingKey: String,
        remark: String,
        submitType: Int,
        isPrint: Int
    ): NetResult<Order> {
        // The four values are sent as a single String produced by converter. The map keys are the
        // field names the service receives, so renaming a key changes the request.
        return api.dineInOrder(
            converter<ParameterValueConverterImpl>(
                hashMapOf<String, Any?>(
                    "shoppingKey" to shoppingKey,
                    "remark" to remark,
                    "submitType" to submitType,
                    "isPrint" to isPrint
                )
            )
        ).await()
    }

    override suspend fun takeAwayOrder(takeAwaySubmit: TakeAwaySubmit): NetResult<Order> {
        return api.takeAwayOrder(takeAwaySubmit).await()
    }

    override suspend fun operatorDineOrder(goodsInfo: OperatorOrderInfo): NetResult<String> {
        return api.operatorDineOrder(goodsInfo).await()
    }

    override suspend fun takeAwayMealNo(): NetResult<TakeMeal> {
        return api.takeAwayMealNo().await()
    }

    override suspend fun demolition(seatId: Long): NetResult<SeatNoVO> {
        return api.demolition(seatId).await()
    }

    override suspend fun editDinerNumber(personCount: Int, cacheKey: String): NetResult<String> {
        // Uses the same map-to-String pattern as dineInOrder, with personCount and cacheKey as the
        // keys.
        return api.editDinerNumber(
            converter<ParameterValueConverterImpl>(
                hashMapOf<String, Any?>(
                    "personCount" to personCount,
                    "cacheKey" to cacheKey
                )
            )
        ).await()
    }

    override suspend fun queryDinerNumber(cacheKey: String): NetResult<Diner> {
        return api.queryDinerNumber(cacheKey).await()
    }

    override suspend fun queryOrderDetail(orderId: String): NetResult<OrderDetail> {
        return api.queryOrderDetail(orderId).await()
    }

    override suspend fun clearEmptySeatNo(seatId: Long): NetResult<String> {
        return api.clearEmptySeatNo(seatId).await()
    }

    override suspend fun clearSeatNoByCacheKey(cacheKey: String): NetResult<Any> {
        return api.clearSeatNoByCacheKey(cacheKey).await()
    }

    override suspend fun clearMaleNo(clearPickupNumType: Int,
                                     pickupNum: String?): NetResult<String> {
        // pickupNum is nullable and is forwarded unchanged alongside the clear type.
        return api.clearMaleNo(clearPickupNumType,pickupNum).await()
    }

    // 打印小票
    override suspend fun printSeatOrder(orderId: Long, areaId: Long?): NetResult<String> {
        // areaId may be null and is passed through as is.
        return api.printSeatOrder(orderId, areaId).await()
    }

    // 删除单据
    override suspend fun deleteOrder(id: Long, isPrint: Int): NetResult<String> {
        // isPrint is forwarded unchanged together with the order id.
        return api.deleteOrder(id, isPrint).await()
    }

    override suspend fun cancelOrder(id: Long, isActive: Int): NetResult<String> {
        return api.cancelOrder(id, isActive).await()
    }

    override suspend fun cancelChildOrder(id: Long): NetResult<Any> {
        return api.cancelChildOrder(id).await()
    }

    override suspend fun changeBack(
        orderId: Long,
        orderNo: String,
        refundRemark: String?,
        refundName: String?
    ): NetResult<String> {
        // refundRemark and refundName may be null. They go into the converted map instead
        // of being dropped.
        return api.changeBack(
            converter<ParameterValueConverterImpl>(
                hashMapOf<String, Any?>(
                    "orderId" to orderId,
                    "orderNo" to orderNo,
                    "refundRemark" to refundRemark,
                    "refundName" to refundName
                )
            )
        ).await()
    }

    override suspend fun orderFinish(id: Long): NetResult<String> {
        return api.orderFinish(id).await()
    }

    override suspend fun takeMeal(id: Long): NetResult<String> {
        return api.takeMeal(id).await()
    }

    override suspend fun takeAwayCancel(takeAway: CancelTakeAway): NetResult<Any> {
        return api.takeAwayCancel(takeAway).await()
    }

    override suspend fun takeOutConfirmOrder(orderId: Long, takeoutType: Int, isPrint: Int): NetResult<Any> {
        // The three values go to the service as separate arguments, not as a converted map.
        return api.takeOutConfirmOrder(orderId, takeoutType, isPrint).await()
    }

    override suspend fun takeOutCancel(orderId: Long): NetResult<Any> {
        return api.takeOutCancel(orderId).await()
    }

    override suspend fun takeOutTakeMeal(orderId: Long): NetResult<Any> {
        return api.takeOutTakeMeal(orderId).await()
    }

    override suspend fun takeOutCompleted(orderId: Long): NetResult<Any> {
        return api.takeOutCompleted(orderId).await()
    }

    override suspend fun updateMenu(changeOrBackOrder: ChangeOrBackOrder): NetResult<Any> {
        return api.updateMenu(changeOrBackOrder).await()
    }

    override suspend fun printTakeOut(orderId: Long): NetResult<Any> {
        return api.printTakeOut(orderId).await()
    }

    override suspend fun updatePrintStatus(orderId: Long, isPrint: Int): NetResult<Any> {
        // Like most methods here, this passes its arguments straight through with no conversion.
        return api.updatePrintStatus(orderId,isPrint).await()
    }

    override suspend fun printTakeAwaySticker(orderId: Long): NetResult<Any> {
        return api.printTakeAwaySticker(orderId).await()
    }

    override suspend fun takeoutRefund(orderId: Long): NetResult<Boolean> {
        return api.takeoutRefund(orderId).await()
    }

    override suspend fun changeDeliveryType(
        orderId: Long,
        isPrint: Int
    ): NetResult<String> {
        return api.changeDeliveryType(orderId,isPrint).await()
    }

    override suspend fun takeOutChangeBack(orderId: Long): NetResult<String> {
        return api.takeOutChangeBack(orderId).await()
    }

    override suspend fun memberRefreshShopping(body: MemberRefreshShoppingBean): NetResult<ShoppingCartGoods> {
        return api.memberRefreshShopping(body).await()
    }

    override suspend fun queryMember(memberNo: String): NetResult<List<Member>> {
        return api.queryMember(memberNo).await()
    }

    override suspend fun liteMode(bussinessId: Long): NetResult<Long> {
        // The parameter name bussinessId is forwarded unchanged, and the result is a Long.
        return api.liteMode(bussinessId).await()
    }

    override suspend fun liteOrderList(): NetResult<LightOrder> {
        return api.liteOrderList().await()
    }

    override suspend fun getTagNumberList(
        pageNum: Int,
        pageSize: Int,
        isUse: Int
    ): NetResult<TagNumberListBean> {
        // The paging values and the isUse flag are passed through unchanged, so any range checks
        // happen outside this class.
        return api.getTagNumberList(pageNum, pageSize, isUse).await()
    }

    //  修改就餐人数接口
    override suspend fun editPersonCount(
        orderId: Long,
        personCount: Int
    ): NetResult<String> {
        // Packs orderId and personCount into a map and sends the converted String, the same way
        // editDinerNumber does.
        return api.editPersonCount(
            converter<ParameterValueConverterImpl>(
                hashMapOf<String, Any?>(
                    "orderId" to orderId,
                    "personCount" to personCount
                )
            )).await()
    }

    override suspend fun editOrderTagNumber(
        orderId: Long,
        tagNumId: Long?
    ): NetResult<String> {
        // A null tagNumId stays in the map as a null value rather than being left out, the same as
        // refundRemark in changeBack.
        return api.editOrderTagNumber(
            converter<ParameterValueConverterImpl>(
                hashMapOf<String, Any?>(
                    "orderId" to orderId,
                    "tagNumId" to tagNumId
                )
            )).await()
    }

    /**
     * Per-instance map from a class canonical name to its converter. It is filled on first use by
     * converter.
     */
    private val converters by lazy { HashMap<String, ParameterValueConverter>() }

    // Converts the value with a converter cached under the canonical name of T
    private inline fun <reified T : Any> converter(primeval: Any?): String {
        // canonicalName is null for local and anonymous classes, and the !! would then throw.
        // Every call in this class passes ParameterValueConverterImpl, so the map holds at most
        // one entry.
        val canonicalName = T::class.java.canonicalName!!
        var parameterValueConverter = converters[canonicalName]
        // The first call for a given name creates a ParameterValueConverterImpl and stores it.
        // Later calls reuse the stored object instead of allocating a new one.
        if (parameterValueConverter == null) {
            parameterValueConverter = ParameterValueConverterImpl()
            converters[canonicalName] = parameterValueConverter
        }
        // The result of convert is the String passed as the single request argument by the
        // map-based methods above.
        return parameterValueConverter.convert(primeval)
    }
}
