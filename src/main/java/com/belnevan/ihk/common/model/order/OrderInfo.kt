/*
 * Holds one order's identifiers, seat, payment and status data plus an exemption center and a
 * consumption center, and recomputes the order amount from both centers on each calculate call
 * rather than storing it.
 */
package com.belnevan.ihk.common.model.order

import com.belnevan.ihk.common.model.order.calculate.CommodityConsumption
import com.belnevan.ihk.common.model.order.calculate.ConsumptionCenter
import com.belnevan.ihk.common.model.order.calculate.ExemptionCenter
import com.belnevan.ihk.common.model.order.calculate.OnCalculate
import com.belnevan.ihk.common.support.Level
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.StoreDiscountsExemption
import com.belnevan.ihk.order.ui.orderStatus.support.calculate.TakeawayDiscountExemption

import java.math.BigDecimal

/**
 * pageStatus starts equal to orderStatus at construction and can change on its own afterwards.
 */
data class OrderInfo constructor(
    val id: Long,
    val subId: Long,
    val detailIds: List<Long>,
    val orderType: Int,
    var orderStatus: Int,
    val serialNo: String?,
    var personNum: Int,
    var seatId: Long,
    var seatNo: String?,
    var seatName: String?,
    var takeMealNo: String?,
    val orderTime: Long?,
    var discount: BigDecimal = BigDecimal.ZERO,
    var remark: String?,
    var balance: BigDecimal?,
    var payWay: Int,
    var payType: Int = 0,
    var seatIds: MutableList<SeatListItem>?,
    var goodsList: List<Level>,
    var cacheKey: String,
    var primeval: OrderDetail?,
    var orderNo: String,
    var order: String,
    var cashier: String,
    var takeFoodTime: Long?,
    var currentAmount: BigDecimal?,
    var finalPrice: BigDecimal? = null,
    var pageStatus: Int = orderStatus,
    val exemptions: ExemptionCenter,
    val consumptions: ConsumptionCenter,
    val times: AllTime = AllTime(),
    val users: AllUser = AllUser(),
    val firstOrder: Int,
    val printNum: Int = 0,
    val platformServiceMoney: BigDecimal? = null,
    val userServiceMoney: BigDecimal? = null,
    val couponAmount: BigDecimal? = null,
    val userAddressVO: UserAddressVO? = null,
    val customerName: String? = "",
    var currentPageStatus: Int? = null,
) : OnCalculate {
    val isFirstOrder: Boolean
        get() = firstOrder == 1

    /**
     * True only when orderType is 1 or 3 and firstOrder is 1; any other orderType gives false even
     * on a first order.
     */
    val isTakeAwayFirstOrder: Boolean
        get() = (orderType == 1 || orderType == 3 ) && firstOrder == 1

    fun storeDiscount(): BigDecimal {
        // The takeaway discount exemption is used only when the center returns no store one, and
        // zero when neither exists.
        return exemptions.storeDiscountsExemption()?.calculate() ?: exemptions.takeawayDiscountExemption()?.calculate() ?: BigDecimal.ZERO
    }

    fun payWay(): Int {
        return this.payWay
    }

    fun pageStatus(value: Int) {
        if (this.pageStatus == value) {
            return
        }
        this.pageStatus = value
    }

    /**
     * 计算 订单的金额
     */
    override fun calculate(): BigDecimal {
        val _consumptions = consumptions
        val _exemptions = exemptions

        val consumptions = _consumptions.values()
        val exemptions = _exemptions.values()

        // Only the first StoreDiscountsExemption counts; its presence decides both the starting
        // sum and which exemptions are subtracted below.
        val store = exemptions.filterIsInstance<StoreDiscountsExemption>().firstOrNull()
        val sum = if (store == null) {
            var sum = BigDecimal.ZERO
            consumptions.fold(sum) { i, c ->
                sum += c.calculate()
                sum
            }

        } else {
            // Starts from the store exemption's input and skips commodity consumptions, e.g. input
            // 100, a commodity consumption of 80 and another consumption of 10 give 110.
            var sum = store.input()
            consumptions.fold(sum) { i, c ->
                //菜品消费不计入
                if (c !is CommodityConsumption) {
                    sum += c.calculate()
                }
                sum
            }
            sum
        }

        // Without a store exemption every exemption, takeaway discount included, is subtracted;
        // with one, both discount kinds are left out, so in the example a further exemption of 5
        // yields 110 - 5 = 105.
        val exemption = if (store == null) exemptions else exemptions.filter { it !is StoreDiscountsExemption && it !is TakeawayDiscountExemption }
        val sum1 = exemption.fold(BigDecimal.ZERO) { i, p ->
            i + p.calculate()
        }

        return sum - sum1
    }
}
