/*
 * Collects the fee waivers and discounts that apply to an order and totals them into one amount.
 * produceExemptions reads an OrderDetail and fills a new center through append. calculateExemption
 * then sums the entries, counting only one of the two discount kinds, and rounds the result to
 * cents. The list is private, and values() and every lookup work on a copy.
 */
package com.belnevan.ihk.common.model.order.calculate

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.CouponExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.Exemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.NoMantissaExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.PackingFeeExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.ProportionalFeeExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.StoreDiscountsExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.TakeawayDiscountExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.TeaReceivingFeeExemption

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.reflect.KClass

class ExemptionCenter : CalculateCenter<Exemption> {

    /**
     * Kept in insertion order, and lookups return the first match, so the earliest entry of a type
     * wins.
     */
    private val values: MutableList<Exemption> = ArrayList()

    override fun values(): List<Exemption> = ArrayList<Exemption>().also {
        it.addAll(values)
    }

    /**
     * After inserting, this drops every entry whose priority is strictly greater than the new
     * one's. With entries of priority 2 and 3, adding one of priority 1 leaves only the new entry.
     * Adding another of priority 2 instead keeps both 2s and drops the 3.
     */
    override fun add(value: Exemption): Boolean {
        val result = values.add(value)
        if (result) {
            val priority = value.priority()
            val higher = values.filter { it.priority() > priority }
            values.removeAll(higher)
        }
        return result
    }

    /**
     * Plain add with no pruning; produceExemptions builds its center only through this.
     */
    override fun append(value: Exemption) = values.add(value)

    override fun remove(value: Exemption) = values.remove(value)

    /**
     * Matches the exact runtime class, so subclass instances are not removed. Only the first match
     * goes, and false comes back when none is found.
     */
    override fun remove(value: KClass<Exemption>) = values
        .firstOrNull { it::class == value }
        ?.let { values.remove(it) }
        ?: false


    /**
     * Unlike remove by class, the is check also matches subtypes; the result is null when none is
     * held.
     */
    internal inline fun <reified T : Exemption> get() = values().firstOrNull { it is T } as? T

    /**
     * Store discount 5, takeaway 3 and coupon 2.005 give 5 + 2.005 = 7.005, returned as 7.01, and
     * the takeaway 3 is ignored.
     */
    fun calculateExemption(): BigDecimal {
        val takeAwayDiscountExemption = get<TakeawayDiscountExemption>()
        val discountsExemption = get<StoreDiscountsExemption>()
        // The store discount takes precedence over the takeaway discount
        val reduce1 = (discountsExemption ?: takeAwayDiscountExemption)?.calculate() ?: BigDecimal.ZERO
        // Both discount types are excluded here, including any instance beyond the first one
        // picked above.
        val reduce2 = values().filter {
            it !is TakeawayDiscountExemption && it !is StoreDiscountsExemption
        }.fold(reduce1, { v, i -> v.add(i.calculate()) })
        return reduce2.setScale(2, RoundingMode.HALF_UP)
    }

    companion object {
        const val COUPON_EXEMPTION = 0
        const val TAKE_AWAY_DISCOUNT_EXEMPTION = 0
        const val SECOND_FEE_EXEMPTION = 2
        const val PROPORTIONAL_FEE_EXEMPTION = 2
        const val PACKING_FEE_EXEMPTION = 2
        const val TEA_RECEIVING_FEE_EXEMPTION = 2
        const val STORE_DISCOUNTS_EXEMPTION = 1

        const val NO_MANTISSA_EXEMPTION = 3


        /**
         * Returns an empty center when orderStatus is 0. Types 1 and 3 may get a packing waiver,
         * and other types may get service-ratio and tea waivers, each gated by its switch being 1.
         * Coupon, discount and balance entries follow for every type.
         */
        fun OrderDetail.produceExemptions(): ExemptionCenter {
            val center = ExemptionCenter()
            if (orderStatus != 0) {
                when (orderType) {
                    1, 3 -> {
                        val totalPacking = serviceAmountD ?: BigDecimal.ZERO
                        // Waive the whole amount when it and the total service amount are both
                        // zero, or when the order is paid and the amount is positive.
                        if ((totalPacking.compareTo(totalServiceAmount) == 0 && totalPacking.compareTo(BigDecimal.ZERO) == 0)
                            || (checkPaid(this) && totalPacking.compareTo(BigDecimal.ZERO) > 0)
                        ) {
                            center.append(PackingFeeExemption(totalPacking))
                        }
                    }
                    else -> {
                        @Suppress("NAME_SHADOWING")
                        //  服务费是否修改过
                        val serviceAmountD = serviceAmountD ?: BigDecimal.ZERO
                        val totalServiceAmount = totalServiceAmount
                        val serviceCharge =
                            if (serviceAmountD.compareTo(totalServiceAmount) == 0 && serviceAmountD.compareTo(BigDecimal.ZERO) == 0) true else checkPaid(
                                this
                            ) && serviceAmountD.compareTo(BigDecimal.ZERO) > 0

                        if (chargeRatioSwitch == 1 && serviceCharge) {
                            center.append(ProportionalFeeExemption(serviceAmountD))
                        }

                        val undoneTeaPosition = teaPositionUndone ?: BigDecimal.ZERO
                        val totalTeaPosition = teaTotalAmount ?: BigDecimal.ZERO
                        // True only when the undone and total tea amounts are both zero.
                        val unTeaPosition = undoneTeaPosition.compareTo(totalTeaPosition) == 0 && undoneTeaPosition.compareTo(
                            BigDecimal.ZERO
                        ) == 0
                        if (teaPositionSwitch == 1 && (unTeaPosition || (checkPaid(this) && undoneTeaPosition.compareTo(
                                BigDecimal.ZERO
                            ) > 0))
                        ) {
                            center.append(TeaReceivingFeeExemption(undoneTeaPosition))
                        }

                    }
                }
                if (couponAmount > BigDecimal.ZERO) {
                    center.append(CouponExemption(couponAmount))
                }

                // Unpaid orders of other types get neither discount entry.
                val orderDetailDiscountAmount: BigDecimal = this.discountAmount
                // 未结算状态，并且是外卖的时候调用TakeawayDiscountExemption
                if (!checkPaid(this) && (orderType == 1 || orderType == 3)) {
                    // 外卖单
                    if (orderDetailDiscountAmount > BigDecimal.ZERO) {
                        center.append(TakeawayDiscountExemption(orderDetailDiscountAmount, null))
                    }
                }
                // 已经结算的话，并且实际折扣金额大于 0 时调用
                if (checkPaid(this) && orderDetailDiscountAmount > BigDecimal.ZERO) {
                    // 固定折扣值，所以折扣的最大值为商品金额
                    center.append(StoreDiscountsExemption.fix(value = orderDetailDiscountAmount, consumption = CommodityConsumption.orderDetailConvertBigDecimal(this)))
                }

                if (balance > BigDecimal.ZERO) {
                    center.append(NoMantissaExemption(balance))
                }

            }
            return center
        }


    }

    /**
     * Each accessor returns the first held entry of its type, or null.
     */
    fun packingFeeExemption() = values().firstNotNullOfOrNull { it as? PackingFeeExemption }

    fun proportionalFeeExemption() = values().firstNotNullOfOrNull { it as? ProportionalFeeExemption }

    fun teaReceivingFeeExemption() = values().firstNotNullOfOrNull { it as? TeaReceivingFeeExemption }

    fun storeDiscountsExemption() = values().firstNotNullOfOrNull { it as? StoreDiscountsExemption }

    fun takeawayDiscountExemption() = values().firstNotNullOfOrNull { it as? TakeawayDiscountExemption }

    fun noMantissaExemption()  = values().firstNotNullOfOrNull { it as? NoMantissaExemption }

    fun couponExemption()  = values().firstNotNullOfOrNull { it as? CouponExemption }

}
