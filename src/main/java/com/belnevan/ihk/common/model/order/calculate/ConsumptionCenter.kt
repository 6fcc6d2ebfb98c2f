/*
 * Holds an ordered list of consumption entries and builds it from an OrderDetail. Goods come
 * first; past status 0 it adds a platform fee and then either a packing fee or the switch-driven
 * service and tea-seat charges, chosen by order type. Readers get entries through type-filtered
 * accessors that work on a copy of the list.
 */
package com.belnevan.ihk.common.model.order.calculate

import com.belnevan.ihk.common.model.order.OrderDetail
import java.math.BigDecimal
import kotlin.reflect.KClass

/**
 * @Desc 消费中心
 */
class ConsumptionCenter : CalculateCenter<Consumption> {
    private val values = mutableListOf<Consumption>()
    /**
     * Returns a fresh list, so callers iterating it are unaffected by later add or remove calls.
     */
    override fun values(): List<Consumption> {
        val response = mutableListOf<Consumption>()
        values.forEach {
            response.add(it)
        }
        return response
    }

    override fun add(value: Consumption): Boolean {
        return values.add(value)
    }

    /**
     * Same as add; both keep insertion order and allow duplicates.
     */
    override fun append(value: Consumption): Boolean {
        return values.add(value)
    }

    override fun remove(value: Consumption): Boolean {
        return values.remove(value)
    }

    /**
     * Compares exact runtime classes and removes only the first match; returns false when nothing
     * matches.
     */
    override fun remove(value: KClass<Consumption>): Boolean {
        values.firstOrNull {
            it::class == value
        }.also {
            return it?.let {
                values.remove(it)
            } ?: run {
                false
            }
        }
    }

    /**
     * 获取消费对象
     */
    internal inline fun <reified T : Consumption> get(): T? {
        // Returns the first entry of type T, or null when none is present.
        return values().firstOrNull {
            it is T
        } as? T
    }

    /**
     * Throws if no goods entry exists; produceConsumption always appends one.
     */
    fun commodityConsumption() = values().filterIsInstance<CommodityConsumption>().firstOrNull()!!

    fun packingFeeConsumption() = values().filterIsInstance<PackingFeeConsumption>().firstOrNull()

    fun proportionalConsumption() = values().filterIsInstance<ProportionalConsumption>().firstOrNull()

    fun teaReceivingConsumption() = values().filterIsInstance<TeaReceivingConsumption>().firstOrNull()

    companion object {
        /**
         * 生成消费中心
         */
        fun OrderDetail.produceConsumption(): ConsumptionCenter {
            val consumptionCenter = ConsumptionCenter()
            // Rejected with an exception, so no center is returned for this status.
            if (this.orderStatus == -2) {
                //订单待确认
                throw UnsupportedOperationException()
            }

            // 添加商品消费
            consumptionCenter.append(CommodityConsumption(this))

            // 订单入欠款或已支付状态情况下 添加费用
            if (this.orderStatus != 0) {
                // 平台使用费
                this.userServiceMoney?.let {
                    consumptionCenter.append(UserPlatformFeeConsumption(it))
                }

                // 服务佣金
                /** 订单类型为 1 或 3 时 增加打包费 */
                if (this.orderType == 1 || this.orderType == 3) {
                    // The packing fee is the larger of totalServiceAmount and serviceAmountD, with
                    // null treated as zero; e.g. 8 and 10 gives 10.
                    consumptionCenter.append(
                        PackingFeeConsumption.fixed(
                            this.totalServiceAmount
                                .coerceAtLeast(
                                    this.serviceAmountD ?: BigDecimal.ZERO
                                )
                        )
                    )
                } else {
                    /** 其他订单类型 按开关增加 "服务费" 与 "茶位费" */
                    val packingFee=this.totalServiceAmount
                        .coerceAtLeast(this.serviceAmountD ?: BigDecimal.ZERO)
                    // The service charge uses the same larger-of base as the packing fee and is
                    // passed chargeRatio.
                    if (this.chargeRatioSwitch==1){ //要收服务费的情况下
                        consumptionCenter.append(
                            ProportionalConsumption.fixed(
                                packingFee,
                                this.chargeRatio
                            )
                        )
                    }
                    if (this.teaPositionSwitch==1){  //要收桌位费的情况下
                        // Paid orders get a fixed tea charge based on the larger of teaTotalAmount
                        // and teaPositionUndone; unpaid ones get a dynamic charge whose lambda
                        // returns 0.
                        if (this.checkPaid()) {
                            consumptionCenter.append(TeaReceivingConsumption.fixed(
                                ((this.teaTotalAmount?: BigDecimal.ZERO)
                                    .coerceAtLeast(this.teaPositionUndone?: BigDecimal.ZERO)
                                ),
                                this.teaPositionAmount?: BigDecimal.ZERO
                            ))
                        }else{
                            consumptionCenter.append(TeaReceivingConsumption.dynamic(this.teaPositionAmount?:BigDecimal.ZERO){ 0 })
                        }
                    }

                }


            }
            // Entries come back in append order: goods, platform fee, then packing or service and
            // tea charges.
            return consumptionCenter
        }
    }
}
