/*
 * Derives cost views from a stream of orders. Implementers supply the order flow and the amount
 * due, and each default query maps every emitted order to its consumption or exemption collection,
 * then picks the first entry of one type. Queries needing both collections zip two flows built
 * from the same source. The summary zips the amount due with the rounded exemption total, so pairs
 * match by emission position and stop when the shorter side ends.
 */
package com.belnevan.ihk.common.model.order.calculate

import com.belnevan.ihk.common.model.order.OrderInfo
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.CouponExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.NoMantissaExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.PackingFeeExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.ProportionalFeeExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.StoreDiscountsExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.TakeawayDiscountExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.TeaReceivingFeeExemption
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip

interface OnOrderExport : OnCalculate {

    /**
     * Source of every default query here; collecting any derived flow collects this one.
     */
    fun queryAsFlow(): Flow<OrderInfo>

    fun onShouldPay(): Flow<BigDecimal>

    /**消费项*/
    fun queryConsumptionAsFlow(): Flow<ConsumptionCenter> = queryAsFlow().map {
        it.consumptions
    }

    fun queryExemptionsAsFlow(): Flow<ExemptionCenter> = queryAsFlow().map {
        it.exemptions
    }

    /**
     * Each side collects the order flow on its own, so the nth consumptions pair with the nth
     * exemptions; if one side emits fewer, the pair flow ends with it.
     */
    private fun queryAllAsFlow(): Flow<Pair<ConsumptionCenter, ExemptionCenter>> = queryConsumptionAsFlow().zip(queryExemptionsAsFlow()) { consumptions, exemptions ->
        consumptions to exemptions
    }


    /**商品消费*/
    fun onCommodityConsumption(): Flow<CommodityConsumption> = queryConsumptionAsFlow().map {
        // Orders lacking a commodity entry are dropped rather than emitted as null, so this flow
        // can emit fewer items than the order flow.
        it.values().filterIsInstance<CommodityConsumption>().firstOrNull()
    }.filterNotNull()

    /**外带， 店铺优惠*/
    fun onStoreExemptions(): Flow<Pair<TakeawayDiscountExemption?, StoreDiscountsExemption?>> = queryExemptionsAsFlow().map {
        // Either half is null when that exemption type is absent; only the first match of each
        // type is used.
        val takeaway = it.values().filterIsInstance<TakeawayDiscountExemption>().firstOrNull()
        val storeDiscounts = it.values().filterIsInstance<StoreDiscountsExemption>().firstOrNull()
        takeaway to storeDiscounts
    }


    fun onNoMantissaExemption(): Flow<NoMantissaExemption?> = queryExemptionsAsFlow().map {
        it.values().filterIsInstance<NoMantissaExemption>().firstOrNull()
    }

    /**用户平台费消费*/
     fun onUserPlatformFeeConsumption() : Flow<UserPlatformFeeConsumption?>  = queryConsumptionAsFlow().map {
        it.values().filterIsInstance<UserPlatformFeeConsumption>().firstOrNull()
    }

    /**打包费用  打包费，打包费优惠*/
    fun onPackingFeeExemption() : Flow<Pair<PackingFeeExemption?, PackingFeeConsumption?>> = queryAllAsFlow().map {
        // The exemption comes first and the consumption second, the reverse of the source pair's
        // order.
        val exemption = it.second.values().filterIsInstance<PackingFeeExemption>().firstOrNull()
        val consumption = it.first.values().filterIsInstance<PackingFeeConsumption>().firstOrNull()
        exemption to consumption
    }

    fun onProportionalFeeExemption() : Flow<Pair<ProportionalFeeExemption?, ProportionalConsumption?>> = queryAllAsFlow().map {
        val exemption = it.second.values().filterIsInstance<ProportionalFeeExemption>().firstOrNull()
        val consumption = it.first.values().filterIsInstance<ProportionalConsumption>().firstOrNull()
        exemption to consumption
    }

    fun onTeaReceivingFeeExemption() : Flow<Pair<TeaReceivingFeeExemption?, TeaReceivingConsumption?>> = queryAllAsFlow().map {
        val exemption = it.second.values().filterIsInstance<TeaReceivingFeeExemption>().firstOrNull()
        val consumption = it.first.values().filterIsInstance<TeaReceivingConsumption>().firstOrNull()
        exemption to consumption
    }


    fun onCouponExemption() : Flow<CouponExemption?> = queryExemptionsAsFlow().map {
        it.values().filterIsInstance<CouponExemption>().firstOrNull()
    }

    /** 所有优惠*/
    fun onAllExemptions(): Flow<BigDecimal> = queryExemptionsAsFlow().map {
        // The total is rounded to two places half-up, so 3.125 becomes 3.13 and 3.124 becomes
        // 3.12.
        it.calculateExemption()
    }.map { it.setScale(2, RoundingMode.HALF_UP) }


    /** 应收, 优惠*/
    fun onSummary() : Flow<Pair<BigDecimal, BigDecimal>> = onShouldPay().zip(onAllExemptions()) { shouldPay, exemptions ->
        shouldPay to exemptions
    }


}
