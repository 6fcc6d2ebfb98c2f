/*
 * Keeps goods details by id, plus a future-pay override, in memory. Reads fall back to a loader or
 * to UserDataManager when nothing is stored.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.GoodsDetail
import com.belnevan.ihk.common.user.UserDataManager

object SystemCache {
    private val GOODS_CACHE = HashMap<Long, GoodsDetail>()

    private val SYS_CACHE = HashMap<String, Any>()

    /**
     * On a miss, the loader's result is returned but not stored. Call cacheGoodsDetail to keep it.
     */
    fun findGoodsDetail(goodsId: Long, block: (goodsId: Long) -> GoodsDetail): GoodsDetail =
        GOODS_CACHE[goodsId] ?: block(goodsId)

    fun findGoodsDetail(goodsId: Long): GoodsDetail? = GOODS_CACHE[goodsId]

    fun cacheGoodsDetail(goodsDetail: GoodsDetail) {
        GOODS_CACHE[goodsDetail.id] = goodsDetail
    }

    fun clearAllGoodsDetail() {
        GOODS_CACHE.clear()
    }

    private const val FUTURE = "future"

    fun setFuturePay(value: Int) {
        SYS_CACHE[FUTURE] = value
    }

    fun getFuturePay(): Int? {
        // A stored value, even 0, takes priority over UserDataManager.futurePay.
        return (SYS_CACHE[FUTURE] as Int?) ?: UserDataManager.futurePay
    }
    @get:JvmName("futurePayValue") val futurePay: Int? get() = getFuturePay()
}
