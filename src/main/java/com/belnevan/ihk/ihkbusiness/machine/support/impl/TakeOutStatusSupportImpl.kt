/*
 * Renders the take-out part of a shopping-cart screen from an OrderDetail's takeOutStatus code.
 * takeOutStatusChange is the entry point: it stops any running countdown, clears a fixed set of
 * views, then sends the status to one handler per stage (awaiting merchant acceptance, rider
 * failure, awaiting rider, awaiting meal out, in delivery). Each handler sets button visibility,
 * text, colors and tag strings on the binding. Two stages start a CountDownTimer that rewrites the
 * status TextView on every tick. The single countDownTimer field holds that timer so the next
 * status change or destroy() can cancel it. Rider delivery and merchant delivery, told apart by
 * deliveryType() == 0, get different buttons.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.os.CountDownTimer
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.SpanUtils
import com.belnevan.ihk.common.ext.countTimeFormat
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.tool.HH_MM_1
import com.belnevan.ihk.common.tool.countDown
import com.belnevan.ihk.common.tool.setBackgroundAndTextColor
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.timestamp
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentTakeAwayShoppingCartBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.support.TakeOutStatusSupport
import com.belnevan.ihk.resource.R
import com.belvazo.merchant.machine.R as MachineR
import com.belnevan.ihk.ihkbusiness.machine.R as BusinessR

import java.util.Date

class TakeOutStatusSupportImpl : TakeOutStatusSupport {

    /**
     * Holds at most one live timer. Both countdown paths overwrite this field without cancelling
     * first, so every caller must cancel it beforehand.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun takeOutStatusChange(
        activity: FragmentActivity,
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        // Must run before the refresh. Otherwise a timer from the previous status keeps ticking
        // and overwrites orderStatusTv with a stale countdown once the new reference replaces it.
        countDownTimer?.cancel()
        // Resets the shared views first, so a status that matches no branch below ends up with
        // only this reset applied.
        viewGone(binding)
        takeOutRefreshView(orderDetail, binding)

    }

    /**
     * Stops the tick callback, which holds the binding, from writing into orderStatusTv after the
     * host is torn down.
     */
    override fun destroy() {
        countDownTimer?.cancel()
    }

    private fun takeOutRefreshView(
        orderDetail: OrderDetail,
        binding: FragmentTakeAwayShoppingCartBinding
    ) {
        // Groups status codes into three stages. For example, 2 goes to takeOutWaitOrder and then
        // waitRiderDelivery, and 5 goes to takeOutDelivery. Any code not listed here, such as 6,
        // changes nothing after the reset.
        val takeOutStatus = orderDetail.takeOutStatus
        if (takeOutStatus == 1 || takeOutStatus == -5 || takeOutStatus == -6 || takeOutStatus == -3 || takeOutStatus == -4) {//新订单，骑手取消
            takeOutNewOrder(binding, orderDetail)
        } else if (takeOutStatus == 2 || takeOutStatus == 3 || takeOutStatus == 8) {
            takeOutWaitOrder(binding, orderDetail)
        } else if (takeOutStatus == 4 || takeOutStatus == 5) {
            takeOutDelivery(binding, orderDetail)
        }
    }

    /**
     *  外卖等待商家接单
     */
    private fun takeOutNewOrder(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        // Status -3 is routed here but matches no branch, so its views stay as viewGone left them.
        when (orderDetail.takeOutStatus) {
            1 -> {
                waitBusinessReceired(binding, orderDetail)
            }
            -4, -6, -5 -> {
                riderDeliveryFail(binding, orderDetail)
            }
        }
    }

    /**
     * 外卖骑手转自送失败
     */
    private fun riderDeliveryFail(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        // Replaces the action bar with the refund layout. The tags "change_business" and "refund"
        // mark each button's role for code that reads the tag.
        binding.bottomLayout.gone()
        binding.refundLayout.visible()
        binding.refundTv.text = string(R.string.order_change_merchant_delivery)
        binding.refundTv.tag = "change_business"
        binding.printTv.text = string(MachineR.string.tuikuan)
        binding.printTv.tag = "refund"
        // The empty else cannot be reached from takeOutNewOrder, which only passes -4, -5 and -6.
        binding.orderStatusTv.text =
            when (orderDetail.takeOutStatus) {
                -4 -> {
                    string(R.string.order_rider_cancels_order)
                }
                -5 -> {
                    string(R.string.order_rider_time_out_received)
                }
                -6 -> {
                    string(R.string.order_rider_call_failed)
                }
                else -> {
                    ""
                }
            }
    }


    /**
     * 等待商家接单
     */
    private fun waitBusinessReceired(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        // Shows a red-outlined cancel button tagged "cancel" and an orange confirm button. The
        // printed marker is hidden because acceptance comes before any printing.
        binding.bottomLayout.visible()
        binding.cancelOrderTv.visible()
        binding.cancelOrderTv.setBackgroundAndTextColor(
            R.drawable.shape_rectangle_line_ee1c22_bg_white,
            R.color.ee1c22
        )
        binding.cancelOrderTv.tag = "cancel"
        binding.cancelOrderTv.text = string(MachineR.string.quxiao)
        binding.printedTv.gone()
        binding.confirmOrderTv.visible()
        binding.confirmOrderTv.setBackgroundColor(color(MachineR.color.e17a19))
        PlaceOrderHelp.confirmOrderText(
            binding.confirmOrderTv,
            content = string(R.string.querenjiedan)
        )
        // Counts down from businessReceiveOrderTime(). Each tick rewrites orderStatusTv as the
        // placeholder text followed by the formatted remaining time. The timer is stored so a
        // later status change or destroy() stops it.
        countDownTimer =
            countDown(orderDetail.businessReceiveOrderTime(), block = { time ->
                binding.apply {
                    orderReceiverTime(
                        orderStatusTv,
                        R.string.order_remaining_order_time_placeholder,
                        time
                    )
                }
            }
            )
    }

    /**
     * SpanUtils joins the resource text and countTimeFormat() of the remaining value. Because the
     * builder was created with this TextView, create() also sets the result on it.
     */
    private fun orderReceiverTime(textView: TextView, resourceId: Int, long: Long) {
        SpanUtils.with(textView).append(string(resourceId))
            .append(long.countTimeFormat()).create()
    }


    /**
     * 等待骑手配送
     */
    private fun takeOutWaitOrder(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        when (orderDetail.takeOutStatus) {
            2 -> {
                waitRiderDelivery(binding, orderDetail)
            }
            3, 8 -> {//等待外出
                waitDiningOut(binding, orderDetail)
            }
        }
    }

    /**
     * 等待骑手配送
     */
    private fun waitRiderDelivery(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        val deliveryType = orderDetail.deliveryType()
        // Only rider delivery (type 0) gets buttons here. Any other type leaves the stage showing
        // just the reset from viewGone.
        if (deliveryType == 0) {
            binding.bottomLayout.visible()
            binding.cancelOrderTv.visible()
            binding.cancelOrderTv.text = string(R.string.order_print_stickers)
            binding.cancelOrderTv.tag = "print"
            // The sticker button's style shows print state: red outline while isPrint != 1, grey
            // once printed. printedTv is shown only in the printed case.
            if (orderDetail.isPrint != 1) {
                binding.cancelOrderTv.setBackgroundAndTextColor(
                    R.drawable.shape_rectangle_line_ee1c22_bg_white,
                    R.color.ee1c22
                )
            } else {
                binding.cancelOrderTv.setBackgroundAndTextColor(
                    R.drawable.shape_rectangle_f6f6f6_d_1_s_black,
                    MachineR.color.ff333333
                )
            }
            binding.printedTv.showOrHide(orderDetail.isPrint == 1)
            binding.confirmOrderTv.visible()
            binding.confirmOrderTv.text = string(R.string.order_received)
            binding.confirmOrderTv.setBackgroundAndTextColor(
                R.drawable.shape_rectangle_e01515,
                BusinessR.color.white
            )

            // When deliveryTimeType is 2 and the rider-call time is still ahead, a fixed message
            // with that time formatted by HH_MM_1 is shown. Date takes milliseconds here. No timer
            // starts in that case, so the text stays until the next takeOutStatusChange. Otherwise
            // the rider countdown runs.
            if (orderDetail.deliveryTimeType == 2) {
                val currentTimeMillis = timestamp()
                val sendDeliveryOrderTime = orderDetail.sendDeliveryOrderTime
                if (currentTimeMillis < sendDeliveryOrderTime) {
                    binding.orderStatusTv.text =
                        string(
                            R.string.order_call_rider_pick_up_order,
                            HH_MM_1.format(Date(sendDeliveryOrderTime))
                        )
                } else {
                    riderReceivedOrderCountDown(binding, orderDetail)
                }
            } else {
                riderReceivedOrderCountDown(binding, orderDetail)
            }
        }
    }


    private fun riderReceivedOrderCountDown(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        // Same tick rendering as the merchant countdown, but it counts down
        // riderReceiveOrderTime() under the rider-pickup label.
        countDownTimer = countDown(
            orderDetail.riderReceiveOrderTime(),
            block = { time ->
                orderReceiverTime(binding.orderStatusTv, R.string.order_rider_receivr_time, time)
            }
        )
    }

    /**
     * 等待出餐
     */
    private fun waitDiningOut(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        // cancelOrderTv is hidden and then made visible again by cancelConvertPrintStickers in
        // both branches, so it always ends as the print-sticker button.
        binding.confirmOrderTv.gone()
        binding.cancelOrderTv.gone()
        binding.bottomLayout.visible()
        if (orderDetail.deliveryType() == 0) {
            binding.billTv.gone()
            cancelConvertPrintStickers(binding)
            binding.orderStatusTv.text = string(R.string.order_waiting_rider_pick_up_meal)
        } else {//商家配送
            cancelConvertPrintStickers(binding)
            binding.billTv.visible()
            binding.billTv.text = string(R.string.chucan)
            // For merchant delivery, billTv offers the meal-out action. The status text tells a
            // self-delivery change (isChangeSelfOrder) apart from a normal merchant delivery.
            binding.orderStatusTv.text =
                if (orderDetail.isChangeSelfOrder()) string(R.string.order_waiting_merchant_change_order) else string(
                    R.string.order_waiting_merchant_serve_meals
                )
        }
    }

    /**
     * 取消/打印贴纸按钮设置
     */
    private fun cancelSetting(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        if (orderDetail.takeOutShowOptional != 1) {
            binding.cancelOrderTv.gone()
            binding.cancelOrderTv.text = string(MachineR.string.quxiao)
            binding.cancelOrderTv.tag = "cancel"
            binding.cancelOrderTv.setBackgroundResource(R.drawable.shape_rectangle_line_ee1c22_bg_white)
            binding.cancelOrderTv.setTextColor(color(R.color.ee1c22))
            binding.printedTv.gone()
        } else {
            binding.cancelOrderTv.visible()
            binding.cancelOrderTv.text = string(R.string.order_print_stickers_paper)
            binding.cancelOrderTv.tag = "print"
            if (orderDetail.isPrint != 1) {
                binding.cancelOrderTv.setBackgroundColor(color(R.color.ee1c22))
                binding.cancelOrderTv.setTextColor(color(BusinessR.color.white))
            } else {
                binding.cancelOrderTv.setBackgroundResource(R.drawable.shape_rectangle_f6f6f6_d_1_s_black)
                binding.cancelOrderTv.setTextColor(color(MachineR.color.ff333333))
            }
            binding.printedTv.showOrHide(orderDetail.isPrint == 1)
        }

    }

    /**
     * 骑手配送中和送达
     */
    private fun takeOutDelivery(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        // Type 0 means rider delivery, matching the check in waitRiderDelivery and waitDiningOut.
        // Any other value is treated as merchant delivery.
        if (orderDetail.deliveryType() == 0) {
            riderInDelivery(binding, orderDetail)
        } else {
            businessInDelivery(binding, orderDetail)
        }
    }

    /**
     * 骑手配送中
     */
    private fun riderInDelivery(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        // bottomLayout is not touched here, so it keeps the visibility left by the previous
        // render.
        binding.confirmOrderTv.gone()
        binding.billTv.gone()
        cancelConvertPrintStickers(binding)
        binding.orderStatusTv.text = string(R.string.delivered_rider)
    }

    /**
     * 外卖取消转打印贴纸
     */
    private fun cancelConvertPrintStickers(binding: FragmentTakeAwayShoppingCartBinding) {
        // Turns the cancel slot into the red-outlined print-sticker button tagged "print".
        // printedTv is left unchanged.
        binding.cancelOrderTv.visible()
        binding.cancelOrderTv.text = string(R.string.order_print_stickers)
        binding.cancelOrderTv.setBackgroundResource(R.drawable.shape_rectangle_line_ee1c22_bg_white)
        binding.cancelOrderTv.setTextColor(color(R.color.ee1c22))
        binding.cancelOrderTv.tag = "print"
    }

    /**
     * 商家配送中和送到
     */
    private fun businessInDelivery(
        binding: FragmentTakeAwayShoppingCartBinding,
        orderDetail: OrderDetail
    ) {
        // Only status 4 is handled. Status 5 under merchant delivery keeps only the reset from
        // viewGone.
        when (orderDetail.takeOutStatus) {
            4 -> {
                binding.cancelOrderTv.gone()
                binding.confirmOrderTv.gone()
                binding.billTv.visible()
                binding.billTv.text = string(R.string.querensongda)
                binding.orderStatusTv.text = string(R.string.order_waiting_merchant_deliver)
            }
        }
    }

    /**
     * Clears only these views and the status text. bottomLayout, cancelOrderTv, confirmOrderTv and
     * printedTv keep their last state, so each handler must set the ones it needs.
     */
    private fun viewGone(binding: FragmentTakeAwayShoppingCartBinding) {
        binding.remarkLayout.gone()
        binding.customerInformationLayout.gone()
        binding.modifyDiningNumberLayout.gone()
        binding.billTv.gone()
        binding.refundLayout.gone()
        binding.orderStatusTv.text = ""
    }

    companion object {
        private const val FOURTH = 1 * 60 * 40 * 1000
    }


}
