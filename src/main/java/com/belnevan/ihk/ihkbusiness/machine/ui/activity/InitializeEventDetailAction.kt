/*
 * Binds one OrderDetail to the history-order screen, mostly keyed on orderType, where 2 hides the
 * center invoice switch, barcode and print buttons. It fills the remark text in the activity's
 * order-info views, then hands off to activity.tryInitOrder and activity.loadFeeDetailsLayout.
 * Only after those calls does it pick an optional tips message and attach tip and invoice click
 * actions to views found by id. Those lookups are null-safe, so a view missing from the current
 * layout is simply skipped.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import androidx.core.view.isVisible

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.ext.convert as mathConvert
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityHistoryOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.view.HistoryOrderInvoiceSwitch
import com.belnevan.ihk.core.weidget.view.DescTextView
import com.belnevan.ihk.resource.R
import com.belnevan.ihk.common.ext.convert as toolsConvert

class InitializeEventDetailAction(
    private val binding: ActivityHistoryOrderBinding,
    private val activity: HistoryOrderActivity,
) : (OrderDetail) -> Unit {

    override fun invoke(detail: OrderDetail) {
        // Shown only for orderType 2 with a non-null refundFreightStatus equal to 0; a null status
        // counts as false.
        binding.tvRefundDelivery.isVisible =
            detail.orderType == 2 && detail.refundFreightStatus?.let { it == 0 } == true

        if (detail.orderType == 2) {
            binding.invoiceSwitchCenter.isVisible = false
            binding.barCodeViewCenter.isVisible = false
        } else {
            // convert turns the show flag and invoice flag into Booleans; the switch listener is
            // replaced on every bind.
            binding.invoiceSwitchCenter.isVisible =
                toolsConvert(detail.invoiceSwitchShowFlag)
            binding.invoiceSwitchCenter.switchButton(toolsConvert(detail.invoiceFlag))
            binding.invoiceSwitchCenter.onSwitchClickListener(CenterInvoiceSwitchToggleAction(activity))
            binding.barCodeViewCenter.setBarcodeContent(detail.paySn)
        }

        binding.tvPrint.isVisible = detail.orderType != 2

        // Reads tvPrint's visibility, so it must run after the line above; for orderType 2 the
        // invoice print button is therefore always hidden.
        binding.tvPrintInvoice.isVisible = binding.tvPrint.isVisible && toolsConvert(detail.invoicePrintButtonShowFlag)

        binding.tvOrderNo.text = StringUtils.getString(R.string.dingdanhao_s, detail.orderNo)

        // Only orderType 0 hides the remark; every other type fills it from the first detail
        // entry.
        if (detail.orderType != 0) {
            // Remark text stays empty when the first detail entry can't be read
            val payload = kotlin.runCatching {
                val target = detail.detailVOList[0]

                // Example: tablewareCount null and remark null format as 0 and an empty string
                // instead of failing.
                StringUtils.getString(R.string.order_remark_format, target.tablewareCount ?: 0, target.remark ?: "")
            }.getOrNull()

            activity.incOrderInfo?.tvRemark?.text = payload
            activity.incOrderInfoTakeOut?.tvRemark?.text = payload

            // Only the incOrderInfo remark is made visible here; the take-out remark just gets its
            // text.
            activity.incOrderInfo?.tvRemark?.visible()
        } else {
            activity.incOrderInfo?.tvRemark?.gone()
        }

        activity.tryInitOrder(activity.incOrderInfoTakeOut, detail)

        activity.loadFeeDetailsLayout(detail)

        var tips: Int? = null

        // Tips apply only to orderType 2, and changeToMerchantFlag wins over the refund checks.
        // Example: a refund-status order with redressFreightIdent 2 shows the rider-cancel tip,
        // with 0 the rider-did-not-accept tip, and with any other value no tip.
        if (detail.orderType == 2) {
            if (mathConvert(detail.deliveryInfo?.changeToMerchantFlag)) {
                tips = R.string.tips_merchant_abnormal
            } else if (OrderUtils.isRefundStatus(detail.orderType, detail.orderStatus, detail.takeOutStatus)) {
                when (detail.redressFreightIdent) {
                    in arrayOf(1, 2) -> {
                        tips = R.string.tips_rider_cancel_order
                    }
                    0 -> {
                        tips = R.string.tips_rider_did_not_accept
                    }
                }
            }
        }

        // No tip chosen hides the tips view, so text from an earlier bind never stays visible.
        if (tips != null) {
            binding.tvOrderTips.setText(tips)
            binding.tvOrderTips.visible()
        } else {
            binding.tvOrderTips.gone()
        }

        // A new toggle action is attached on every bind, replacing the earlier listener on the
        // fee-details invoice switch.
        activity.findViewById<HistoryOrderInvoiceSwitch?>(com.belnevan.ihk.ihkbusiness.machine.R.id.invoice_switch)?.onSwitchClickListener(
            FeeDetailsInvoiceSwitchToggleAction(activity))

        activity.findViewById<DescTextView?>(com.belnevan.ihk.ihkbusiness.machine.R.id.dtv_platform_delivery_fee)?.setOnTipsClickListener(
            PlatformDeliveryFeeTipAction)

        // The return-fee tip action captures this detail, so its text follows the order bound most
        // recently.
        activity.findViewById<DescTextView?>(com.belnevan.ihk.ihkbusiness.machine.R.id.dtv_delivery_fee_return)
            ?.setOnTipsClickListener(DeliveryFeeReturnTipAction(detail))
    }

}
