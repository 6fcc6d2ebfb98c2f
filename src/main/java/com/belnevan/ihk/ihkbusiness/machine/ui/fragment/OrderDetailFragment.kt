/*
 * Renders one order's details when an OrderDetail arrives on the "update_order_detail" live event,
 * choosing the layout by order type. Dine-in and takeaway orders share the order-message panel and
 * the common fields set by commonOrderDetail; takeout orders use a separate panel with shipping,
 * rider and settlement data. Each render shows one panel and hides the other. Shared views are
 * relabeled and re-shown on every refresh, so one binding can switch between order types. The
 * member rows from initMemberStyle are applied last in every path.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.tool.DEFAULT_DATE_TIME_FORMAT
import com.belnevan.ihk.common.tool.checkAppInstalled
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.common.util.QRCodeUtils
import com.belnevan.ihk.common.util.ext.dateTimeStr
import com.belnevan.ihk.common.util.ext.distance
import com.belnevan.ihk.common.util.ext.distanceUser
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.personCountText
import com.belnevan.ihk.common.util.ext.payTypeTextOffLineEmpty
import com.belnevan.ihk.common.util.ext.payWayText
import com.belnevan.ihk.common.util.ext.rmbString
import com.belnevan.ihk.common.util.ext.serviceRatioText
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.teaPersonFee
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentOrderDetailBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime
import com.belnevan.mercer.core.ui.CommonFragment

import java.math.BigDecimal
import java.util.Date

/**
 * The true flag is passed unchanged to CommonFragment; PlaceOrderVM is the view-model type bound
 * to FragmentOrderDetailBinding.
 */
class OrderDetailFragment : CommonFragment<FragmentOrderDetailBinding, PlaceOrderVM>(true) {

    /**
     * Every event redraws the whole screen from the received OrderDetail, so the most recent event
     * decides what is shown.
     */
    override suspend fun FragmentOrderDetailBinding.initializeEvent() {
        observeLiveEvent("update_order_detail") { orderDetail: OrderDetail ->
            refresh(orderDetail)
        }
    }

    /**
     * orderType 0 is dine-in, 1 is takeaway and 2 is takeout. Any other value matches no branch
     * and leaves the views as the previous refresh left them.
     */
    private fun refresh(orderDetail: OrderDetail) {
        when (orderDetail.orderType) {
            0 -> dineOrderDetail(viewBinding(), orderDetail)
            1 -> takeAwayOrderDetail(viewBinding(), orderDetail)
            2 -> takeOutOrderDetail(viewBinding(), orderDetail)
        }
    }

    private fun dineOrderDetail(
        binding: FragmentOrderDetailBinding,
        orderDetail: OrderDetail
    ) {
        // Common fields are filled first, so the tea and service rows below overwrite the shared
        // charge views.
        commonOrderDetail(binding, orderDetail)
        binding.layoutOrderMessage.apply {
            // Hides the takeout panel and the take-meal fields that takeaway orders show. Views
            // are reused between refreshes, so they must be hidden explicitly.
            gone(binding.layoutTakeOutOrderMessage.root)
            gone(takeMealNameTv)
            gone(takeMealTimeTv)
            gone(takeMealLine)
            gone(remarkTv)
            visible(root)
        }
        binding.layoutMerchantCharges.apply {
            totalAmountTv.text = orderDetail.totalAmount.rmbString()
            merchantDiscountTv.text = "-${orderDetail.discountAmount.rmbString()}"
            teaFeeUnitTv.text =
                teaPersonFee((orderDetail.teaPositionAmount ?: BigDecimal.ZERO))
            // Clears any strike-through left by an earlier refresh before the tea fee is decided
            // again.
            teaFeeTv.paintFlags = teaFeeTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            // A positive teaPositionUndone is shown struck through in place of the tea total.
            // Otherwise teaTotalAmount is shown, or zero when it is null. Example: undone 5 gives
            // a struck-through 5; undone 0 with total 12 gives a plain 12.
            orderDetail.teaPositionUndone?.let {
                if (it > BigDecimal.ZERO) {
                    teaFeeTv.text = it.rmbString()
                    // This assignment replaces all existing paint flags with strike-through plus
                    // anti-alias, rather than adding to them.
                    teaFeeTv.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                } else {
                    teaFeeTv.text =
                        (orderDetail.teaTotalAmount ?: BigDecimal.ZERO).rmbString()
                }
            } ?: run {
                teaFeeTv.text = (orderDetail.teaTotalAmount ?: BigDecimal.ZERO).rmbString()
            }
            // When the tea switch is not 1, the row shows zero with no strike-through, whatever
            // was chosen above. Example: undone 5 with switch 0 gives a plain zero.
            if (orderDetail.teaPositionSwitch != 1) {
                teaFeeTv.text = BigDecimal.ZERO.rmbString()
                teaFeeTv.paintFlags = teaFeeTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                teaFeeUnitTv.text = teaPersonFee(BigDecimal.ZERO)
            }
            teaPersonTv.text = personCountText(orderDetail.personCount)
            visible(teaPersonTv)
            serviceFeeUnitTv.text =
                serviceRatioText(orderDetail.chargeRatio ?: BigDecimal.ZERO)
            visible(serviceFeeGroup)
            // A non-null serviceAmountD is shown as a struck-through negative amount. Otherwise
            // totalServiceAmount is shown as is.
            orderDetail.serviceAmountD?.let {
                exemptServiceFee(serviceFeeTv, it)
            } ?: run {
                serviceFeeTv.text = (orderDetail.totalServiceAmount).rmbString()
            }
            // The negative-number hint is shown only for a negative order.
            showOrHide(negativeNumberHintTv, orderDetail.isNegative())
        }
        // Runs again after the tea and service rows. commonOrderDetail has already called it once
        // for this order.
        initMemberStyle(binding, orderDetail)
    }

    /**
     * Fills the member coupon, member discount, member number and current-price rows, whose
     * visibility depends on the order. It is called by all three order paths.
     */
    private fun initMemberStyle(
        binding: FragmentOrderDetailBinding,
        orderDetail: OrderDetail
    ) {
        binding.layoutMerchantCharges.apply {
            showOrHide(memberCouponGroup, orderDetail.hasMemberCouponAmount())
            memberCouponTv.text = orderDetail.memberCouponAmount().rmb2f(true)
            showOrHide(memberDiscountGroup, orderDetail.hasMemberDiscountAmount())
            memberDiscountTv.text = orderDetail.memberDiscountAmount().rmb2f(true)
            memberDiscountUnitTv.text = string(R.string.member_discount_s, orderDetail.memberDiscount())
            // For takeout orders (type 2), the member-number group is neither shown nor hidden
            // here, so it keeps its previous state.
            if (orderDetail.orderType != 2) { // 外卖 隐藏会员信息
                showOrHide(memberNoGroup, orderDetail.hasMemberNo())
                memberNoTv.text = orderDetail.memberNoText()
            }
            // The current-price row is only made visible here, when status is 3 and
            // addDiscountAmount is above zero. A null amount counts as zero, so it fails the
            // check. Nothing in this method hides the row.
            if (orderDetail.orderStatus == 3) {
                if (orderDetail.addDiscountAmount ?: BigDecimal.ZERO > BigDecimal.ZERO) {
                    visible(goodsCurrentPriceGroup)
                    goodsCurrentPriceTv.text = orderDetail.nowAmount.rmb2f()
                }
            }
        }
    }

    private fun takeAwayOrderDetail(
        binding: FragmentOrderDetailBinding,
        orderDetail: OrderDetail
    ) {
        // Shows the shared order-message panel and hides the takeout panel before any fields are
        // filled.
        binding.layoutOrderMessage.apply {
            visible(root)
            gone(binding.layoutTakeOutOrderMessage.root)
        }

        binding.layoutOrderMessage.apply {
            // Called inside layoutOrderMessage.apply, but it receives the full binding and fills
            // both panels itself.
            commonOrderDetail(binding, orderDetail)
            visible(takeMealNameTv)
            visible(takeMealTimeTv)
            visible(takeMealLine)
            visible(remarkTv)
            takeMealText(
                takeMealNameTv,
                orderDetail.customerName()
            )
            // When takeFoodTime is null the text is set to null, which the TextView displays as
            // empty.
            takeMealTimeTv.text = orderDetail.takeFoodTime?.dateTimeStr()
            remarkTv.text = string(
                R.string.order_remark_format,
                orderDetail.tablewareCount(),
                orderDetail.remark()
            )
        }

        binding.layoutMerchantCharges.apply {
            totalAmountTv.text = orderDetail.totalAmount.rmbString()
            merchantDiscountTv.text = "-${orderDetail.discountAmount.rmbString()}"
            // In takeaway, the tea row is relabeled with the dabaofei string and shows the service
            // amount instead of a tea fee.
            teaFeeUnitTv.text = string(com.belvazo.merchant.machine.R.string.dabaofei)
            // A non-null serviceAmountD appears as a black, struck-through negative amount built
            // with spans. Otherwise totalServiceAmount is shown.
            orderDetail.serviceAmountD?.let {
                SpanUtils.with(teaFeeTv)
                    .append("-${it.rmbString()}")
                    .setStrikethrough()
                    .setForegroundColor(color(com.belnevan.ihk.ihkbusiness.machine.R.color.black))
                    .create()
            } ?: run {
                teaFeeTv.text = orderDetail.totalServiceAmount.rmbString()
            }

            // Person count and the service-fee views are dine-in only, so they are hidden for
            // takeaway.
            gone(teaPersonTv)
            gone(serviceFeeUnitTv)
            gone(serviceFeeTv)
            showOrHide(negativeNumberHintTv, orderDetail.isNegative())
        }
        initMemberStyle(binding, orderDetail)
    }

    /**
     * Sets order number, orderer, times, payer and the charge rows used by dine-in and takeaway.
     * It also hides the takeout-only charge groups.
     */
    private fun commonOrderDetail(
        binding: FragmentOrderDetailBinding,
        orderDetail: OrderDetail
    ) {
        binding.layoutOrderMessage.apply {
            // The '#' is placed before the formatted string here, while the takeout panel puts it
            // inside the argument.
            orderIdTv.text =
                "#${string(R.string.dingdanhao_s, orderDetail.orderNo)}"
            // With a null whoOrder, orderPersonTv is not touched and keeps its earlier text.
            orderDetail.whoOrder?.let { orderPerson(orderPersonTv, it) }
            createOrderTimeTv.text =
                orderDetail.orderTime.dateTimeStr()
            // A null cashier falls back to the yonghu string and a null payWay falls back to 3.
            // payType is passed without a default.
            payment(
                orderPayPersonTv,
                orderDetail.whoCashier ?: string(com.belvazo.merchant.machine.R.string.yonghu),
                orderDetail.payWay ?: 3,
                orderDetail.payType
            )
            payTimeTv.text =
                orderDetail.cashierTime?.dateTimeStr()
        }
        binding.layoutMerchantCharges.apply {
            // The dp_13 dimension is converted to pixels and applied as right padding only.
            root.setPadding(0, 0, dimension(R.dimen.dp_13).toInt(), 0) //第三个参数是右边的间距，单位px
            // A null userServiceMoney is shown as zero.
            userPlatformFeeTv.text = (orderDetail.userServiceMoney ?: BigDecimal.ZERO).rmbString()
            couponTv.text = "-${orderDetail.couponAmount.rmbString()}"
            wipeZeroTv.text = "-${orderDetail.balance.rmbString()}"
            subtotalTv.text = orderDetail.realAmount.rmbString()
            // The wipe-zero row is re-shown here because takeOutOrderDetail hides it.
            visible(wipeZeroUnitTv)
            visible(wipeZeroTv)
            initMemberStyle(binding, orderDetail)
            // These groups are shown only by the takeout path. Hiding them here stops them
            // lingering after a switch from a takeout order.
            gone(estimatedIncomeGroup)
            gone(barGroup)
            gone(deliveryFeeGroup)
            gone(deliveryLayout)
        }
    }

    /**
     * Fills the takeout panel with shipping, timing, payment, rider and cancellation data. It then
     * reworks the shared charge rows into packing, delivery and settlement figures.
     */
    private fun takeOutOrderDetail(
        binding: FragmentOrderDetailBinding,
        orderDetail: OrderDetail
    ) {
        binding.layoutTakeOutOrderMessage.apply {
            visible(root)
            gone(binding.layoutOrderMessage.root)
        }
        binding.layoutTakeOutOrderMessage.apply {
            orderIdTv.text =
                string(R.string.dingdanhao_s, "#${orderDetail.orderNo}")
            // The order-person and create-time views are reused to show shipping name and phone.
            orderPersonTv.text = orderDetail.shippingName()
            createOrderTimeTv.text = orderDetail.shippingPhone()
            shippingAddressTv.text =
                string(R.string.shouhuodizhibiaoti)
                    .plus(orderDetail.shippingAddress())
            // Distance is computed from the order's own coordinates. The rider branches below use
            // the rider's position instead.
            distanceTv.text = distance(orderDetail.latitude(), orderDetail.longitude())

            orderTimeTv.setIllustrateText(orderDetail.orderTime.dateTimeStr())
            payTimeTv.setIllustrateText(orderDetail.payTime?.dateTimeStr())
            payWayTv.setIllustrateText(
                OrderUtils.getPayWayText(
                    orderDetail.payWay,
                    orderDetail.payType
                )
            )

            deliveryTimeTv.setIllustrateText(orderDetail.deliveryTimeText())
            // The delivery time is drawn in the ee1c22 color.
            deliveryTimeTv.setIllustrateColor(color(R.color.ee1c22))
            remarkTv.text = string(
                R.string.order_remark_format,
                orderDetail.tablewareCount(),
                orderDetail.remark()
            )

            showOrHide(deliveryInformationLayout, orderDetail.showDeliveryLayout())
            deliveryTypeTv.text = string(R.string.qishou)
            deliveryNameTv.text = orderDetail.deliveryInfo?.delivererName

            deliveryPhoneTv.text = orderDetail.deliveryInfo?.delivererPhone

            // Rider distance is shown only when isDeliveryDistance holds. Status 8 or 3 gives
            // rider-to-store distance and status 4 gives rider-to-user distance. Other statuses
            // leave deliveryDiscountTv's visibility and text unchanged. Missing coordinates are
            // passed as empty strings.
            if (orderDetail.isDeliveryDistance()) {
                val takeOutStatus = orderDetail.takeOutStatus
                if (takeOutStatus == 8 ||
                    takeOutStatus == 3
                ) {
                    visible(deliveryDiscountTv)
                    deliveryDiscountTv.text = distance(
                        orderDetail.deliveryInfo?.riderLatitude ?: "",
                        orderDetail.deliveryInfo?.riderLongitude ?: "",
                        R.string.distance_store_km
                    )
                } else if (takeOutStatus == 4) {
                    visible(deliveryDiscountTv)
                    deliveryDiscountTv.text = distanceUser(
                        orderDetail.deliveryInfo?.riderLatitude ?: "",
                        orderDetail.deliveryInfo?.riderLongitude ?: "",
                        orderDetail.userAddressVO.latitude ?: "",
                        orderDetail.userAddressVO.longitude ?: "",
                        R.string.distance_user_km
                    )
                }
            }
            payTradeNoTv.setIllustrateText(orderDetail.payNo)
            // payTradeNoTv here belongs to the takeout panel. The one given paySn further down
            // belongs to the charges layout.
            payTradeNoTv.setIllustrateSize(dimension(R.dimen.sp_6))

            // The customer-service entry and the cancellation line are shown under the same
            // condition: the order was changed to self-pickup or cancelled by the rider.
            showOrHide(
                contactCustomerServiceGroup,
                orderDetail.isChangeSelfOrder() || orderDetail.riderCancelOrder()
            )
            showOrHide(
                orderCancelTv,
                orderDetail.isChangeSelfOrder() || orderDetail.riderCancelOrder()
            )
            if (orderDetail.isChangeSelfOrder() || orderDetail.riderCancelOrder()) {
                // In SpanUtils a style applies to the segment appended just before it, so only the
                // final cancellation text is red. A null cancelDate is formatted as time 0.
                SpanUtils.with(orderCancelTv)
                    .append(string(R.string.order_at))
                    .append(
                        DEFAULT_DATE_TIME_FORMAT.format(Date(
                            orderDetail.deliveryInfo?.cancelDate ?: 0L))
                    )
                    .append(string(R.string.quxiaodingdan))
                    .setForegroundColor(color(R.color.ee1c22))
                    .create()
            }

            // A new listener is installed on every refresh, so it always acts on the latest order.
            // Clicks within 500 ms of the last accepted click on this view are dropped; the time
            // is kept on the view.
            contactCustomerServiceTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - contactCustomerServiceTv.getLastClickTime() > 500) {
                        contactCustomerServiceTv.setLastClickTime(currentTimeMillis)
                        contactCustomerService(orderDetail)
                    }
                }
            })
        }

        // From here on, the shared names resolve to views in the charges layout.
        // deliveryDiscountTv and payTradeNoTv refer to different views than the ones above.
        binding.layoutMerchantCharges.apply {
            gone(wipeZeroUnitTv)
            gone(wipeZeroTv)
            totalAmountTv.text = orderDetail.totalAmount.rmbString()
            visible(differenceGroup)
            // The merchant-discount row is relabeled as the offset fee and shows makeUpAmount, or
            // 0.0 when it is null.
            merchantDiscountUnitTv.text = string(R.string.order_offset_fee)
            merchantDiscountTv.text = (orderDetail.makeUpAmount ?: 0.0).rmbString()
            teaFeeUnitTv.text = string(com.belvazo.merchant.machine.R.string.dabaofei)
            teaFeeTv.text = (orderDetail.packingFee()).rmbString()
            gone(teaPersonTv)
            serviceFeeUnitTv.text = string(R.string.peisongfei)
            // The service row is filled with the delivery fee but then hidden. The delivery-fee
            // group shows the fee instead.
            serviceFeeTv.text = (orderDetail.deliveryUserMoney ?: BigDecimal.ZERO).rmbString()

            gone(serviceFeeGroup)
            visible(deliveryFeeGroup)
            paidDeliveryFeeTv.text =
                (orderDetail.deliveryUserMoney ?: BigDecimal.ZERO).rmbString()
            estimatedShippingFeeTv.text =
                (orderDetail.estimatedDeliveryFee).rmbString()
            deliveryDiscountTv.text =
                "-${(orderDetail.freightDiscount).rmbString()}"
            userPlatformFeeTv.text =
                (orderDetail.userServiceMoney ?: BigDecimal.ZERO).rmbString()
            couponTv.text = "-${orderDetail.couponAmount.rmbString()}"
            subtotalTv.text = orderDetail.realAmount.rmbString()

            // The delivery block is hidden for takeout statuses 1, 2, -4, -6, -5 and -3, and shown
            // for all others.
            showOrHide(
                deliveryLayout, orderDetail.takeOutStatus !in listOf(1, 2, -4, -6, -5, -3)
            )// 配送信息整体显示隐藏
            platformDeliveryTv.text = "-${(orderDetail.platformFreightMoney
                ?: BigDecimal.ZERO).rmbString()}"
            deliveryFeeLegsTv.text =
                "-${(orderDetail.refundFreightMoney
                    ?: BigDecimal.ZERO).rmbString()}"

            // 结算条码
            orderDetail.paySn?.let {
                // A bar code is drawn from paySn and the same value is shown as text. With a null
                // paySn, the previous image and text stay.
                val bitmap = QRCodeUtils.createBarCode(it)
                barCodeIv.setImageBitmap(bitmap)
                payTradeNoTv.text = it
            }

            // 预计收入
            showOrHide(
                estimatedIncomeGroup, orderDetail.takeOutStatus in listOf(3, 8, 4)
            )
            estimatedIncomeTv.text =
                (orderDetail.merchantCreditMoney).rmbString()

            tvPaidDeliveryFee.text =
                (orderDetail.actualFreightMoney).rmbString()

            showOrHide(paidDeliveryFeeGroup, orderDetail.showPaidDeliveryFee())

            // Uses the same 500 ms guard as above. The tip dialog cannot be closed by touching
            // outside it, and its callback simply dismisses it.
            platformDeliveryUnitTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - platformDeliveryUnitTv.getLastClickTime() > 500) {
                        platformDeliveryUnitTv.setLastClickTime(currentTimeMillis)
                        DialogUtils.commonDialog(
                            requireContext(),
                            cancelTouchOutside = false,
                            content = string(R.string.tips_platform_delivery_fee)
                        ) {
                            it.dismiss()
                        }
                    }
                }
            })
            // Opens the shipping-refund explanation, with the same debounce and dismissal as the
            // platform delivery tip.
            deliveryFeeLegsUnitTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - deliveryFeeLegsUnitTv.getLastClickTime() > 500) {
                        deliveryFeeLegsUnitTv.setLastClickTime(currentTimeMillis)
                        DialogUtils.commonDialog(
                            requireContext(),
                            cancelTouchOutside = false,
                            content = string(R.string.order_shipping_refund_long_hint)
                        ) {
                            it.dismiss()
                        }
                    }
                }
            })
            // Runs last, so the member rows reflect this order on the takeout path too.
            initMemberStyle(binding, orderDetail)
        }
    }

    // 下单人（谁下单）
    private fun orderPerson(textView: TextView, orderPerson: String) {
        // The name is drawn in ff333333 and the appended xiadan label in ee1c22, because each
        // color styles the segment appended just before it.
        SpanUtils.with(textView)
            .append(orderPerson)
            .setForegroundColor(color(com.belvazo.merchant.machine.R.color.ff333333))
            .append("  " + string(R.string.xiadan))
            .setForegroundColor(color(R.color.ee1c22))
            .create()
    }

    // 付款人（谁结账）
    private fun payment(textView: TextView, orderPerson: String, payWay: Int, payType: Int) {
        // The payer name keeps the view's default color; the pay-way text and the bill label are
        // both red.
        SpanUtils.with(textView)
            .append(orderPerson)
            .append("  " + OrderUtils.getPayWayText(payWay, payType))
            .setForegroundColor(color(R.color.ee1c22))
            .append("  " + string(R.string.bill))
            .setForegroundColor(color(R.color.ee1c22))
            .create()
    }

    /**
     * Joins the payTypeTextOffLineEmpty text and the payWayText with '-'. When the first is empty,
     * only the payWayText is returned.
     */
    private fun paymentText(payWay: Int, payType: Int): String {
        payTypeTextOffLineEmpty(payType).let {
            if (it.isEmpty()) {
                return payWayText(payWay)
            } else {
                return it + "-" + payWayText(payWay)
            }
        }
    }

    /**
     * Shows the fee as a negative, struck-through amount, meaning the fee was not charged.
     */
    private fun exemptServiceFee(textView: TextView, serviceFee: BigDecimal) {
        SpanUtils.with(textView)
            .append("-${serviceFee.rmbString()}")
            .setStrikethrough()
            .create()
    }

    private fun takeMealText(textView: TextView, takeMealName: String) {
        // The customer name keeps the default color and the take-meal label after it is red.
        SpanUtils.with(textView)
            .append(takeMealName)
            .append("  " + string(R.string.take_meal))
            .setForegroundColor(color(R.color.ee1c22))
            .create()
    }

    /**
     * 联系平台客服 没微信时 显示二维码
     */
    fun contactCustomerService(orderDetail: OrderDetail) {
        // If the app with package com.tencent.mm is installed, the customer-service URL is opened
        // with a VIEW intent. Otherwise the same URL is shown in a QR-code dialog.
        if (checkAppInstalled("com.tencent.mm")) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(orderDetail.customerServiceUrl)
            requireActivity().startActivity(intent)
        } else {
            // The dialog is shown with the tag "WechatQrcodeDialog".
            WechatQrcodeDialogFragment(
                R.string.desc_contact_customer_service,
                url = orderDetail.customerServiceUrl
            ).show(
                requireSupportFragmentManager(),
                "WechatQrcodeDialog"
            )
        }
    }
}
