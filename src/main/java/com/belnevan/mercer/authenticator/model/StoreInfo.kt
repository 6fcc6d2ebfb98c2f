/*
 * Holds a store's settings: timing, payment and discount flags, fee amounts with their switches,
 * packing fee, print footer and invoice switches. Its companion extension convert builds three fee
 * objects from nullable amount and switch pairs, passing each switch through convertSwitch and
 * each amount through unchanged, nulls included.
 */
package com.belnevan.mercer.authenticator.model

import com.belnevan.ihk.common.model.authenticator.PackingFee
import com.belnevan.ihk.common.model.authenticator.ProportionalFee
import com.belnevan.ihk.common.model.authenticator.TeaReceivingFee
import java.math.BigDecimal

data class StoreInfo(
    val stopTime: Long,
    val runTime: Long,
    val futurePay: Int,
    val groupDesk: Int,
    val makeUp: Int,
    val onlinePay: Int,
    val discount: Int,
    val discountRatio: BigDecimal?,
    val takeoutCharge: BigDecimal?,
    val takeoutType: Int?,
    val chargeRatio: BigDecimal?,
    val chargeRatioSwitch: Int?,
    val teaPositionAmount: BigDecimal?,
    val teaPositionSwitch: Int?,
    val packingFeeType: Int,
    val isGoodsPackageFee: Int,
    val packingFee: BigDecimal,
    val printFooter: String,
    val isFoodInvoiceSwitch: Int,
    val invoiceServiceStatus: Int,
    val foodBillAutoInvoiceSwitch: Int
) {
    companion object {

        /**
         * JvmStatic lets Java callers reach convert as a static method on StoreInfo, passing the
         * instance as its argument.
         */
        @JvmStatic
        fun StoreInfo.convert(): Triple<ProportionalFee, TeaReceivingFee, PackingFee> {
            val proportionalFee = ProportionalFee(this.chargeRatio, convertSwitch(this.chargeRatioSwitch))
            val teaReceivingFee = TeaReceivingFee(this.teaPositionAmount, convertSwitch(this.teaPositionSwitch))
            // Here the switch comes from takeoutType, so a type such as 3 also collapses to 1.
            val takeoutCharge = PackingFee(this.takeoutCharge, convertSwitch(this.takeoutType))
            return Triple(proportionalFee, teaReceivingFee, takeoutCharge)
        }

        // null -> 2, 0 -> 0, any other value -> 1
        private fun convertSwitch(value: Int?) = value?.let {
            if (it == 0) 0 else 1
        } ?: 2
    }
}
