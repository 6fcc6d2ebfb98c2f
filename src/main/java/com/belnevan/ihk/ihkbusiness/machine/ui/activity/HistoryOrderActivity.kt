/*
 * Shows the details of one finished order and lets the user print it. The order id and type come
 * from the launching intent, and the view model is asked for details in onCreate. initializeView
 * inflates one of two order-info layouts depending on the order type. initializeEvent wires the
 * buttons and subscribes to the view model's order details, timeline, goods list and invoice
 * state. The detail observer, an InitializeEventDetailAction given this activity, has tryInitOrder
 * and loadFeeDetailsLayout available; they fill the take-out info block and swap one of five
 * fee-detail layouts into flOrderFeeDetails. printFinishedOrder maps the same cached OrderDetail
 * onto a printer config.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.Space
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.utils.MDUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.obtainPrintAreaNameAndSeatNameAndSeatNo
import com.belnevan.ihk.common.tool.getTake2fNumber
import com.belnevan.ihk.common.tool.YYYY_MM_DD_HH_MM_4
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.tool.getIntString
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.tool.isGreaterThanZero
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.core.weidget.view.setMoney
import com.belnevan.ihk.core.weidget.view.setMoneyCheckNumber
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityHistoryOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.IncludeHistoryOrderFeeDetailsDineInBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.IncludeHistoryOrderFeeDetailsTakeSelfBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.IncludeHistoryOrderFeeDetailsTakeoutMerchantBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.IncludeHistoryOrderFeeDetailsTakeoutRefundBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.IncludeHistoryOrderFeeDetailsTakeoutRiderBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutHistoryOrderInfoBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutHistoryOrderInfoTakeOutBinding
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.history.HistoryOrderGoodsAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.history.OrderTImeLineAdapter
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.view.HistoryOrderInvoiceSwitch
import com.belnevan.ihk.ihkbusiness.machine.vm.HistoryOrderViewModel
import com.belnevan.ihk.ihkbusiness.print.obtainPrintNowAmount
import com.belnevan.ihk.ihkbusiness.print.obtainTotalDiscountAmount
import com.belnevan.ihk.ihkbusiness.print.sunmi.PendingOrFinishedOrderConfig
import com.belnevan.ihk.ihkbusiness.print.sunmi.PendingOrderFeeInfo
import com.belnevan.ihk.ihkbusiness.print.sunmi.PendingOrderPaintGoodsItem
import com.belnevan.ihk.ihkbusiness.print.sunmi.PrinterHelper
import com.belnevan.ihk.common.ext.convert
import com.belnevan.mercer.core.extension.deleteLineFlag
import com.belnevan.mercer.core.extension.normalFlag
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.support.OnLifecycleSupport
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity
import java.math.BigDecimal

/**
 * Screen for a single historical order. View and event setup are run by CommonActivity through the
 * two suspend binding extensions. The tab-layout part of IMenusTabActivity is handed to a
 * MenusTabActivity delegate.
 */
class HistoryOrderActivity : CommonActivity<ActivityHistoryOrderBinding, HistoryOrderViewModel>(),
    IMenusTabActivity {

    /**
     * Backs bindMenusActivityAndTabLayout at the bottom of the class. It holds no order state of
     * its own.
     */
    private val menusTabDelegate: MenusTabActivity = MenusTabActivity()

    /**
     * Read from the launching intent's "order_id" extra the first time it is used. onCreate uses
     * it right away to request the details.
     */
    val orderId: String by lazy { strExtra("order_id") }

    /**
     * Read from the "order_type" extra. It decides which order-info stub layout is inflated and
     * whether the print button shows. Only 0 and 1 get the layout with a timeline; every other
     * value gets the take-out layout.
     */
    private val orderType: Int by lazy { intExtras("order_type") }

    /**
     * Forwards a Boolean straight to updateInvoiceEnableFlag on the view model. It is public so
     * that code outside this class can pass it to a switch as its change handler.
     */
    val onInvoiceSwitchCallback: (Boolean) -> Unit = {
        viewModel().updateInvoiceEnableFlag(it)
    }

    /**
     * Asks for the order details by id once the activity is created. The results reach the UI only
     * through the LiveData observers registered in initializeEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel().requestDetails(orderId)
    }

    /**
     * Builds the static part of the screen from the intent's order type, before any order data is
     * known.
     */
    override suspend fun ActivityHistoryOrderBinding.initializeView() {
        // Order type 2 hides the print button. The invoice print button is left as the layout
        // defines it.
        tvPrint.isVisible = orderType != 2
        // Hands the top bar's TabLayout to the delegate, which also receives this activity.
        bindMenusActivityAndTabLayout(this@HistoryOrderActivity, incTopBar.tbLayout)

        // Exactly one of incOrderInfo and incOrderInfoTakeOut is set here; the other stays null.
        // Later code relies on safe calls to skip the layout that was not inflated.
        when (orderType) {
            0, 1 -> {
                // The layout resource must be assigned before inflate(). inflate() replaces the
                // stub, so this branch can run only once per stub.
                vsOrderInfo.layoutResource = R.layout.layout_history_order_info
                val orderInfo = LayoutHistoryOrderInfoBinding.bind(vsOrderInfo.inflate())
                orderInfo.rvTimeLine.adapter = timeLineAdapter
                incOrderInfo = orderInfo
                // The remark line shows only for type 1. Type 0 shares the same layout but hides
                // it.
                incOrderInfo?.tvRemark?.isVisible = orderType == 1
            }
            else -> {
                // Take-out layout. It has no timeline list, so timeline updates only reach an
                // adapter that is not attached to any view.
                vsOrderInfo.layoutResource = R.layout.layout_history_order_info_take_out
                incOrderInfoTakeOut =
                    LayoutHistoryOrderInfoTakeOutBinding.bind(vsOrderInfo.inflate())
            }
        }

        // Adds the spacer footer before the adapter is attached, so the first list already ends
        // with the gap.
        goodsAdapter.setFooterView(footerView)
        rvGoods.adapter = goodsAdapter
    }

    /**
     * Wires click handlers and LiveData observers. The observers are bound through the activity as
     * an OnLifecycleSupport, and observeNotNull delivers only non-null values.
     */
    override suspend fun ActivityHistoryOrderBinding.initializeEvent() {
        val viewBinding = this
        tvBack.setOnClickListener { finish() }
        // singleClick guards the two print buttons. Both call printFinishedOrder; only the second
        // sets the invoice flag.
        tvPrint.singleClick { printFinishedOrder() }
        tvPrintInvoice.singleClick { printFinishedOrder(true) }
        // The listener is given the button, 500 ms and this activity. Its behaviour lives in that
        // class.
        tvRefundDelivery.setOnClickListener(RefundFreightConfirmClickListener(tvRefundDelivery, 500L, this@HistoryOrderActivity))

        // Taking the activity as OnLifecycleSupport picks up the observeNotNull extension for the
        // receivers below.
        val support: OnLifecycleSupport = this@HistoryOrderActivity

        // Each non-null order detail goes to an action object that holds both the view binding and
        // this activity.
        support.observeNotNull(viewModel().orderDetails, InitializeEventDetailAction(viewBinding, this@HistoryOrderActivity))

        // Each invoice state is pushed to two switches: the one at the centre of the screen and
        // the one inside the current fee-details layout.
        support.observeNotNull(viewModel().updateInvoiceState) {
            // Looked up by id at every emission because the fee layout holding this switch is
            // swapped in at runtime. When no such view exists yet, the safe call skips it.
            findViewById<HistoryOrderInvoiceSwitch>(R.id.invoice_switch)?.switchButton(it)
            viewBinding.invoiceSwitchCenter.switchButton(it)
        }

        // An empty timeline hides the timeline list. A non-empty one replaces the adapter's items.
        support.observeNotNull(viewModel().orderTimeLine) {
            if (it.isEmpty()) {
                // On take-out orders incOrderInfo is null, so this line does nothing.
                incOrderInfo?.rvTimeLine?.isGone = true
            } else {
                timeLineAdapter.setList(it)
            }
        }

        // Every emission replaces the whole goods list; the footer spacer stays at its end.
        support.observeNotNull(viewModel().goodsList) {
            goodsAdapter.setList(it)
        }
    }

    /**
     * Spacer added as the goods list footer. It is created lazily, so the same instance is reused.
     */
    private val footerView: Space by lazy {
        Space(this).apply {
            // The height comes from the dp_10 dimension of the list adapter library, converted to
            // pixels by MDUtil. The width is a fixed 10 px.
            val dp6 = with(MDUtil) { dimenPx(com.chad.library.R.dimen.dp_10) }
            layoutParams = ViewGroup.LayoutParams(10, dp6)
        }
    }
    /**
     * Attached to the timeline list only for order types 0 and 1.
     */
    private val timeLineAdapter: OrderTImeLineAdapter by lazy { OrderTImeLineAdapter() }
    private val goodsAdapter: HistoryOrderGoodsAdapter by lazy { HistoryOrderGoodsAdapter() }
    /**
     * Set in initializeView for order types 0 and 1; otherwise it stays null. It is internal so
     * module code outside this class can reach it.
     */
    internal var incOrderInfo: LayoutHistoryOrderInfoBinding? = null
    /**
     * Set in initializeView for any order type other than 0 and 1. tryInitOrder accepts it as
     * nullable for that reason.
     */
    internal var incOrderInfoTakeOut: LayoutHistoryOrderInfoTakeOutBinding? = null
    /**
     * Prints the order now cached in the view model. When the Sunmi print service is missing, the
     * work goes to requestPrintCheckOutPaper with the same invoice flag. When no detail has
     * arrived yet, nothing happens.
     */
    internal fun printFinishedOrder(printInvoice: Boolean = false) {
        // Without the Sunmi service no config is built here. The early return keeps the two print
        // paths from both running.
        if (!PrinterHelper.sunmiPrintServiceIsFound()) {
            viewModel().requestPrintCheckOutPaper(printInvoice)
            return
        }
        // Reads the LiveData's current value, not a fresh request. Printing before the first
        // detail arrives is a silent no-op.
        viewModel().orderDetails.value?.let { orderDetail ->
            // 是否是堂食小单
            val isLiteMode = orderDetail.isDineInAndLiteMode()
            // Each goods line is priced as price × count, both formatted to two places: 12.50 × 3
            // prints 37.50. Full-width commas in the rule names become line breaks, so each rule
            // gets its own line. The origin price is sent only when it differs from the price.
            // Service fee and packing fee take the same value. The shop name falls back from the
            // order, to the stored user data, to an empty string. Lite dine-in orders print the
            // serial number where others print the area, seat name and seat number.
            PrinterHelper.printPendingOrderOrFinishOrder(
                PendingOrFinishedOrderConfig(
                    isFinishedOrder = true,
                    orderType = orderDetail.orderType,
                    takeMealNo = orderDetail.takeMealNo,
                    tableName = if (isLiteMode) orderDetail.serialNo else orderDetail.obtainPrintAreaNameAndSeatNameAndSeatNo(),
                    personNumber = orderDetail.personCount,
                    orderStaff = orderDetail.whoOrder,
                    shopName = orderDetail.storeName ?: UserDataManager.getStoreName() ?: "",
                    orderTime = orderDetail.orderTime,
                    orderNo = orderDetail.orderNo,
                    shopAddress = orderDetail.busAddress,
                    shopPhone = orderDetail.busPhone,
                    goodsList = orderDetail.goodsList,
                    transform = { goods ->
                        PendingOrderPaintGoodsItem(
                            goodsName = goods.goodsName,
                            count = goods.count,
                            price = goods.price.getTake2fNumber(),
                            total = (goods.price * goods.count.toBigDecimal()).getTake2fNumber(),
                            remark = goods.ruleNames(false).replace("，", "\n"),
                            originPrice = if (goods.originPrice == goods.price) null else goods.originPrice,
                            comboGoodsType = goods.combosGoodsType,
                            combosId = goods.combosId,
                            goodsType = goods.goodsType,
                            subGoodsList = goods.goodsList,
                            isMemberGoods = (goods.isMemberGoods == 1)
                        )
                    },
                    feeInfo = PendingOrderFeeInfo(
                        originalTotalAmount = orderDetail.totalAmount,
                        teeFee = orderDetail.pendingPrintTeeFee(),
                        serviceFee = orderDetail.pendingPrintServiceAmountOrPackingFee(),
                        packingFee = orderDetail.pendingPrintServiceAmountOrPackingFee(),
                        userPlatformFee = orderDetail.userServiceMoney,
                        merchantDiscount = orderDetail.pendingPrintMerchantDiscount(),
                        couponDiscount = orderDetail.couponAmount,
                        totalAmount = orderDetail.totalRealAmount,
                        totalDiscountAmount = orderDetail.obtainTotalDiscountAmount(),
                        negative = orderDetail.isNegativeSign,
                        receivedAmount = orderDetail.receivedAmount,
                        changeAmount = orderDetail.changeAmount,
                        payWay = orderDetail.payWay,
                        nowAmount = orderDetail.obtainPrintNowAmount(true)
                    ),
                    payTradeNo = orderDetail.paySn,
                    invoiceUrl = when {
                        // The invoice URL is sent only when the invoice button started the print;
                        // a plain print passes null.
                        printInvoice -> orderDetail.invoiceUrl
                        else -> null
                    },
                    payWay = orderDetail.payWay,
                    orderMemberBenefits = orderDetail.orderMemberBenefits,
                    isDineInAndLiteMode = isLiteMode,
                )
            )
        }
    }

    /**
     * Fills the take-out info block. It does nothing when that block was not inflated or when the
     * order itself is not type 2. Both checks are needed because the layout follows the intent
     * extra, while this check follows the loaded order.
     */
    internal fun tryInitOrder(
        binding: LayoutHistoryOrderInfoTakeOutBinding?,
        orderDetail: OrderDetail
    ) {
        // Null whenever initializeView chose the timeline layout.
        binding ?: return
        if (orderDetail.orderType != 2) {
            return
        }
        orderDetail.userAddressVO.run {
            // A non-blank country code is joined to the number with a hyphen: "1" and "5550100"
            // give "1-5550100". A null or blank code leaves the number alone.
            val phone =
                if (!globalCode.isNullOrBlank()) "${globalCode}-${phoneNum}" else phoneNum
            binding.tvUserInfo.text = "${contactUserName}\n${phone}"
            // The located address and the detail address are joined with no separator before being
            // put into the shipping-address string.
            binding.tvUserAddress.text = StringUtils.getString(
                com.belnevan.ihk.resource.R.string.shipping_address_s,
                locatingAddress + addr
            )
            // The distance is worked out by UserDataManager from the customer's coordinates and
            // placed into the km string as returned.
            val distance = UserDataManager.calculationToShopDistance(latitude, longitude)
            binding.tvDistance.text =
                StringUtils.getString(com.belvazo.merchant.machine.R.string.distance_s_km, distance)
        }

        orderDetail.run {
            // Times use the YYYY_MM_DD_HH_MM_4 formatter. A null payTime leaves the pay-time row
            // as the layout has it.
            binding.dtvOrderTime.setValue(YYYY_MM_DD_HH_MM_4.format(orderTime))
            payTime?.let {
                binding.dtvPayTime.setValue(YYYY_MM_DD_HH_MM_4.format(it))
            }
            binding.dtvPayWay.setValue(OrderUtils.getPayWayText(orderDetail.payWay, payType))
            // The delivery-time row shows only for order status 4, and its value is set only then.
            // A null finishTime passes null to setValue.
            binding.dtvDeliveryTime.isVisible = orderStatus == 4
            if (binding.dtvDeliveryTime.isVisible) {
                binding.dtvDeliveryTime.setValue(finishTime?.let {
                    YYYY_MM_DD_HH_MM_4.format(it)
                })
            }
            // The rider block shows only when a deliverer name exists. The name and phone are
            // still assigned, possibly as null.
            binding.clRiderInfo.isVisible = deliveryInfo?.delivererName != null
            binding.tvShipperName.text = deliveryInfo?.delivererName
            // Take-out type 0 uses the bubing tag string; every other value uses qishou.
            binding.tvShipperTag.setText(
                if (takeOutType == 0) {
                    com.belnevan.ihk.resource.R.string.bubing
                } else {
                    com.belnevan.ihk.resource.R.string.qishou
                }
            )
            binding.tvShipperPhone.text = deliveryInfo?.delivererPhone
            // The second argument of setValue is passed as true for the pay number, the refund
            // number and the billing details.
            binding.dtvPayNumber.setValue(payNo, true)
            // This same refund check also picks the refund fee layout first in
            // loadFeeDetailsLayout.
            val isRefundStatus = OrderUtils.isRefundStatus(orderType, orderStatus, takeOutStatus)
            binding.dtvRefundType.isVisible = isRefundStatus
            // The refund way is always written. Only the row's visibility depends on the refund
            // status.
            binding.dtvRefundType.setValue(
                OrderUtils.getPayWayText(
                    this.refundWay,
                    payType
                )
            )
            binding.dtvRefundPayNumber.setValue(this.refundOrderNo, true)
            // The contact row shows only when the delivery change-to-merchant flag is exactly 1. A
            // null deliveryInfo hides it.
            binding.llContactCustomerService.isVisible =
                this.deliveryInfo?.changeToMerchantFlag == 1
            // The listener gets the order detail, the activity and 500 ms. It is set whether or
            // not the row is visible.
            binding.tvContactCustomerService.setOnClickListener(
                TryInitOrderClickListener(binding.tvContactCustomerService, 500L, this, this@HistoryOrderActivity)
            )
        }
    }

    /**
     * Picks and fills the fee-details layout from the loaded order, not from the intent's type.
     * The result replaces whatever flOrderFeeDetails held before. Unknown order types leave the
     * container unchanged.
     */
    internal fun loadFeeDetailsLayout(orderDetail: OrderDetail) {
        // A null deliveryInfo counts as false here.
        val changeToMerchantFlag =
            orderDetail.deliveryInfo?.changeToMerchantFlag == 1
        // inRider is always the opposite of inPlatform. So every type-2 order that is neither
        // refunded nor flagged gets either the merchant layout or the rider layout.
        val inPlatform = orderDetail.takeOutType == -1
        val inRider = orderDetail.takeOutType != -1
        // Each branch inflates a fresh binding without a parent, fills it, then yields it. The
        // root's layout_ attributes therefore fall back to the container's defaults.
        val binding: ViewBinding? = when (orderDetail.orderType) {
            0 -> {
                val dineInBinding =
                    IncludeHistoryOrderFeeDetailsDineInBinding.inflate(layoutInflater)
                tryInitFeeDetailsDienIn(dineInBinding, orderDetail)
                dineInBinding
            }
            1 -> {
                val takeSelfBinding =
                    IncludeHistoryOrderFeeDetailsTakeSelfBinding.inflate(layoutInflater)
                tryInitFeeDetailsTakeSelf(takeSelfBinding, orderDetail)
                takeSelfBinding
            }
            2 -> {
                // Order of checks matters: refund status wins over the change-to-merchant flag,
                // which wins over the take-out type. A refunded order with the flag set still gets
                // the refund layout.
                when {
                    OrderUtils.isRefundStatus(
                        orderDetail.orderType, orderDetail.orderStatus, orderDetail.takeOutStatus
                    ) -> {
                        val takeOutRefundBinding =
                            IncludeHistoryOrderFeeDetailsTakeoutRefundBinding.inflate(layoutInflater)
                        tryInitFeeDetails(takeOutRefundBinding, orderDetail)
                        takeOutRefundBinding
                    }
                    changeToMerchantFlag -> {
                        val merchantAbnormalBinding =
                            IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding.inflate(
                                layoutInflater
                            )
                        tryInitFeeDetailsMerchantAbnormal(merchantAbnormalBinding, orderDetail)
                        merchantAbnormalBinding
                    }
                    inPlatform -> {
                        val merchantBinding =
                            IncludeHistoryOrderFeeDetailsTakeoutMerchantBinding.inflate(layoutInflater)
                        tryInitFeeDetailsMerchant(merchantBinding, orderDetail)
                        merchantBinding
                    }
                    inRider -> {
                        val riderBinding =
                            IncludeHistoryOrderFeeDetailsTakeoutRiderBinding.inflate(layoutInflater)
                        tryInitFeeDetailsRider(riderBinding, orderDetail)
                        riderBinding
                    }
                    else -> null
                }
            }
            else -> {
                // No fee layout for other order types; the null skips the swap below.
                null
            }
        }
        // removeAllViews runs before addView, so repeated detail emissions replace the fee block
        // instead of stacking copies.
        binding?.run {
            viewBinding().flOrderFeeDetails.run {
                removeAllViews()
                val rootView = binding.root
                addView(rootView)
            }
        }
    }

    /**
     * Fills the fee layout of order type 0. Tea and service fees are shown either as plain totals
     * or as struck-through pending amounts. Member rows are hidden when their amounts are missing.
     * The subtotal becomes "￥0.00" when the view model reports a negative amount.
     */
    private fun tryInitFeeDetailsDienIn(
        binding: IncludeHistoryOrderFeeDetailsDineInBinding,
        orderDetail: OrderDetail
    ) {
        // The billing-details group is hidden only for order status 6.
        binding.groupBillingDetails.isVisible = orderDetail.orderStatus != 6
        binding.dtvTotal.setValue(orderDetail.totalAmount.rmb2f())
        binding.dtvTotalNow.setValue(orderDetail.nowAmount.rmb2f())
        // The current-total row always gets its value but shows only when addDiscountAmount is
        // above zero.
        binding.dtvTotalNow.isVisible = orderDetail.addDiscountAmount.isGreaterThanZero()
        binding.dtvShopDiscount.setValue(orderDetail.discountAmount.rmb2f(true))
        // The tea-fee label carries the tea position count as an integer string. The amount is set
        // separately below.
        binding.dtvTeaFee.setDesc(
            StringUtils.getString(
                com.belvazo.merchant.machine.R.string.chaweifei_ren_2,
                orderDetail.teaPositionAmount.getIntString()
            )
        )
        // A null pending tea amount means the total is shown normally. Otherwise the pending
        // amount is shown with a strike-through. Both branches set the flag explicitly, so a
        // reused view never keeps the other branch's style.
        if (orderDetail.teaPositionUndone == null) {
            binding.dtvTeaFee.setValue(orderDetail.teaTotalAmount.rmb2f())
            binding.dtvTeaFee.valueTextView.normalFlag()
        } else {
            binding.dtvTeaFee.setValue(orderDetail.teaPositionUndone.rmb2f())
            binding.dtvTeaFee.valueTextView.deleteLineFlag()
        }
        binding.tvPersonNumber.text = StringUtils.getString(
            com.belnevan.ihk.resource.R.string.format_number_of_person,
            orderDetail.personCount
        )
        // The service-fee label carries the charge ratio as an integer string. The null check on
        // serviceAmountD then chooses the plain total or the struck-through value, as for the tea
        // fee.
        binding.dtvServicesFee.setDesc(
            StringUtils.getString(
                com.belvazo.merchant.machine.R.string.fuwufei_percent_2,
                orderDetail.chargeRatio.getIntString()
            )
        )
        if (orderDetail.serviceAmountD == null) {
            binding.dtvServicesFee.setValue(orderDetail.totalServiceAmount.rmb2f())
            binding.dtvServicesFee.valueTextView.normalFlag()
        } else {
            binding.dtvServicesFee.setValue(orderDetail.serviceAmountD.rmb2f())
            binding.dtvServicesFee.valueTextView.deleteLineFlag()
        }
        // Null coupon or member amounts are passed to setMoney as they are. Visibility is decided
        // only from null, not from zero.
        binding.dtvCoupon.setMoney(orderDetail.couponAmount, true)
        val memberCouponAmount = orderDetail.orderMemberBenefits?.memberCouponAmount
        binding.dtvMemberVouchers.setMoney(memberCouponAmount, true)
        binding.dtvMemberVouchers.isVisible = memberCouponAmount != null

        val memberFreeAmount = orderDetail.orderMemberBenefits?.memberDiscountAmount
        // The member discount rate is multiplied by ten before integer formatting: 0.8 becomes
        // 8.0. A missing benefits object passes null to getIntString.
        binding.dtvMemberDiscount.setDesc(
            StringUtils.getString(
                com.belnevan.ihk.resource.R.string.member_discount_s,
                orderDetail.orderMemberBenefits?.memberDiscount?.multiply(BigDecimal.TEN)
                    .getIntString()
            )
        )
        binding.dtvMemberDiscount.setMoney(memberFreeAmount, true)
        binding.dtvMemberDiscount.isVisible = memberFreeAmount != null
        // The member number row shows only when isMemberOrder equals 1, though its text is always
        // set.
        binding.dtvMemberNumber.isVisible = orderDetail.isMemberOrder == 1
        binding.dtvMemberNumber.setValue(orderDetail.memberNoText())

        binding.dtvWipeZero.setValue(orderDetail.balance.rmb2f(true))
        // The negative check comes from the view model, not from this OrderDetail. Both the tips
        // line and the zero subtotal depend on it.
        val negativeAmount = viewModel().isNegativeAmount()
        val realAmount = when {
            negativeAmount -> "￥0.00"
            else -> orderDetail.realAmount.rmb2f()
        }
        binding.tvNegativeTips.isVisible = negativeAmount
        binding.dtvSubTotalShopFee.setValue(realAmount)
        binding.dtvBillingDetails.setValue(orderDetail.deductDesc, true)
    }

    /**
     * Same filling as the dine-in layout but without tea-fee or service-fee labels. The
     * serviceAmountD/totalServiceAmount pair goes into the packing-fee row instead.
     */
    private fun tryInitFeeDetailsTakeSelf(
        binding: IncludeHistoryOrderFeeDetailsTakeSelfBinding,
        orderDetail: OrderDetail
    ) {
        // As in the dine-in layout, status 6 hides the billing-details group.
        binding.groupBillingDetails.isVisible = orderDetail.orderStatus != 6
        binding.dtvTotal.setValue(orderDetail.totalAmount.rmb2f())
        binding.dtvTotalNow.setValue(orderDetail.nowAmount.rmb2f())
        binding.dtvTotalNow.isVisible = orderDetail.addDiscountAmount.isGreaterThanZero()
        binding.dtvShopDiscount.setValue(orderDetail.discountAmount.rmb2f(true))

        // Same plain or struck-through rule as the dine-in service fee, shown under packing fee.
        if (orderDetail.serviceAmountD == null) {
            binding.dtvPackingFee.setValue(orderDetail.totalServiceAmount.rmb2f())
            binding.dtvPackingFee.valueTextView.normalFlag()
        } else {
            binding.dtvPackingFee.setValue(orderDetail.serviceAmountD.rmb2f())
            binding.dtvPackingFee.valueTextView.deleteLineFlag()
        }
        binding.dtvCoupon.setMoney(orderDetail.couponAmount, true)
        val memberCouponAmount = orderDetail.orderMemberBenefits?.memberCouponAmount
        binding.dtvMemberVouchers.setMoney(memberCouponAmount, true)
        binding.dtvMemberVouchers.isVisible = memberCouponAmount != null

        val memberFreeAmount = orderDetail.orderMemberBenefits?.memberDiscountAmount
        binding.dtvMemberDiscount.setDesc(
            StringUtils.getString(
                com.belnevan.ihk.resource.R.string.member_discount_s,
                orderDetail.orderMemberBenefits?.memberDiscount?.multiply(BigDecimal.TEN)
                    .getIntString()
            )
        )
        binding.dtvMemberDiscount.setMoney(memberFreeAmount, true)
        binding.dtvMemberDiscount.isVisible = memberFreeAmount != null

        val memberNo =
            orderDetail.orderMemberBenefits?.memberNo
        val memberLevelName =
            orderDetail.orderMemberBenefits?.memberLevelName
        binding.dtvMemberNumber.isVisible = orderDetail.isMemberOrder == 1
        binding.dtvMemberNumber.setValue(orderDetail.memberNoText())
        binding.dtvWipeZero.setValue(orderDetail.balance.rmb2f(true))
        // Same negative-amount rule as the dine-in layout: the subtotal becomes "￥0.00" and the
        // tips line shows.
        val negativeAmount = viewModel().isNegativeAmount()
        val realAmount = when {
            negativeAmount -> "￥0.00"
            else -> orderDetail.realAmount.rmb2f()
        }

        binding.tvNegativeTips.isVisible = negativeAmount
        binding.dtvSubTotalShopFee.setValue(realAmount)
        binding.dtvBillingDetails.setValue(orderDetail.deductDesc, true)

    }

    /**
     * Fills the merchant take-out layout, used when take-out type is -1. It adds the make-up
     * amount, delivery fee breakdown, freight refund, credited income, invoice switch and pay
     * barcode to the shared fee rows.
     */
    private fun tryInitFeeDetailsMerchant(
        binding: IncludeHistoryOrderFeeDetailsTakeoutMerchantBinding,
        orderDetail: OrderDetail
    ) {
        binding.dtvTotal.setValue(orderDetail.totalAmount.rmb2f())
        // The make-up amount fills the shop-area offset row. The delivery rows come from
        // deliveryUserMoney, estimatedDeliveryFee and freightDiscount.
        binding.dtvOrderOffsetFeeShopArea.setValue(orderDetail.makeUpAmount.rmb2f())
        if (orderDetail.serviceAmountD == null) {
            binding.dtvPackingFee.setValue(orderDetail.totalServiceAmount.rmb2f())
            binding.dtvPackingFee.valueTextView.normalFlag()
        } else {
            binding.dtvPackingFee.setValue(orderDetail.serviceAmountD.rmb2f())
            binding.dtvPackingFee.valueTextView.deleteLineFlag()
        }
        binding.dtvDeliveryFeeRealIncome.setValue(orderDetail.deliveryUserMoney.rmb2f())
        binding.dtvDeliveryFeeRealIncomeSubAdvance.setValue(orderDetail.estimatedDeliveryFee.rmb2f())
        binding.dtvDeliveryFeeRealIncomeSubDiscount.setValue(
            orderDetail.freightDiscount.rmb2f(
                true
            )
        )

        binding.dtvCoupon.setMoney(orderDetail.couponAmount, true)
        val memberCouponAmount = orderDetail.orderMemberBenefits?.memberCouponAmount
        binding.dtvMemberVouchers.setMoney(memberCouponAmount, true)
        binding.dtvMemberVouchers.isVisible = memberCouponAmount != null

        val memberFreeAmount = orderDetail.orderMemberBenefits?.memberDiscountAmount
        binding.dtvMemberDiscount.setDesc(
            StringUtils.getString(
                com.belnevan.ihk.resource.R.string.member_discount_s,
                orderDetail.orderMemberBenefits?.memberDiscount?.multiply(BigDecimal.TEN)
                    .getIntString()
            )
        )
        binding.dtvMemberDiscount.setMoney(memberFreeAmount, true)
        binding.dtvMemberDiscount.isVisible = memberFreeAmount != null
        val negativeAmount = viewModel().isNegativeAmount()
        val realAmount = when {
            negativeAmount -> "￥0.00"
            else -> orderDetail.realAmount.rmb2f()
        }

        binding.tvNegativeTips.isVisible = negativeAmount
        binding.dtvSubTotalShopFee.setValue(realAmount)
        // The freight refund amount is formatted with the same true flag used for discount-type
        // rows.
        binding.dtvDeliveryFeeReturn.setValue(orderDetail.refundFreightMoney.rmb2f(true))
        // The credited income goes through setMoneyCheckNumber instead of rmb2f.
        binding.dtvRealIncome.setMoneyCheckNumber(orderDetail.merchantCreditMoney)
        binding.dtvBillingDetails.setValue(orderDetail.deductDesc, true)
        // Both the switch's visibility and its on state come from integer flags passed through
        // convert. Later invoice state changes reach this switch through the id lookup in
        // initializeEvent.
        binding.invoiceSwitch.isVisible = orderDetail.invoiceSwitchShowFlag.convert()
        binding.invoiceSwitch.switchButton(orderDetail.invoiceFlag.convert())
        // The barcode holds the pay serial number, the same value printed as payTradeNo.
        binding.barCodeView.setBarcodeContent(orderDetail.paySn)
    }

    /**
     * Fills the layout used when the delivery change-to-merchant flag is 1 and the order is not in
     * refund status. Its rows and sources match the merchant layout one for one.
     */
    private fun tryInitFeeDetailsMerchantAbnormal(
        binding: IncludeHistoryOrderFeeDetailsTakeoutMerchantAbnormalBinding,
        orderDetail: OrderDetail
    ) {
        binding.dtvTotal.setValue(orderDetail.totalAmount.rmb2f())
        binding.dtvOrderOffsetFeeShopArea.setValue(orderDetail.makeUpAmount.rmb2f())
        if (orderDetail.serviceAmountD == null) {
            binding.dtvPackingFee.setValue(orderDetail.totalServiceAmount.rmb2f())
            binding.dtvPackingFee.valueTextView.normalFlag()
        } else {
            binding.dtvPackingFee.setValue(orderDetail.serviceAmountD.rmb2f())
            binding.dtvPackingFee.valueTextView.deleteLineFlag()
        }
        binding.dtvDeliveryFeeRealIncome.setValue(orderDetail.deliveryUserMoney.rmb2f())
        binding.dtvDeliveryFeeRealIncomeSubAdvance.setValue(orderDetail.estimatedDeliveryFee.rmb2f())
        binding.dtvDeliveryFeeRealIncomeSubDiscount.setValue(
            orderDetail.freightDiscount.rmb2f(
                true
            )
        )
        binding.dtvCoupon.setMoney(orderDetail.couponAmount, true)
        val memberCouponAmount = orderDetail.orderMemberBenefits?.memberCouponAmount
        binding.dtvMemberVouchers.setMoney(memberCouponAmount, true)
        binding.dtvMemberVouchers.isVisible = memberCouponAmount != null

        val memberFreeAmount = orderDetail.orderMemberBenefits?.memberDiscountAmount
        binding.dtvMemberDiscount.setDesc(
            StringUtils.getString(
                com.belnevan.ihk.resource.R.string.member_discount_s,
                orderDetail.orderMemberBenefits?.memberDiscount?.multiply(BigDecimal.TEN)
                    .getIntString()
            )
        )
        binding.dtvMemberDiscount.setMoney(memberFreeAmount, true)
        binding.dtvMemberDiscount.isVisible = memberFreeAmount != null

        val negativeAmount = viewModel().isNegativeAmount()
        val realAmount = when {
            negativeAmount -> "￥0.00"
            else -> orderDetail.realAmount.rmb2f()
        }

        binding.tvNegativeTips.isVisible = negativeAmount
        binding.dtvSubTotalShopFee.setValue(realAmount)
        binding.dtvDeliveryFeeReturn.setValue(orderDetail.refundFreightMoney.rmb2f(true))
        binding.dtvRealIncome.setMoneyCheckNumber(orderDetail.merchantCreditMoney)
        binding.dtvBillingDetails.setValue(orderDetail.deductDesc, true)
        binding.invoiceSwitch.isVisible = orderDetail.invoiceSwitchShowFlag.convert()
        binding.invoiceSwitch.switchButton(orderDetail.invoiceFlag.convert())
        binding.barCodeView.setBarcodeContent(orderDetail.paySn)
    }

    /**
     * Fills the rider take-out layout, used when take-out type is anything but -1. On top of the
     * merchant fields it shows the platform freight and the actual freight.
     */
    private fun tryInitFeeDetailsRider(
        binding: IncludeHistoryOrderFeeDetailsTakeoutRiderBinding,
        orderDetail: OrderDetail
    ) {
        binding.dtvTotal.setValue(orderDetail.totalAmount.rmb2f())
        binding.dtvOrderOffsetFeeShopArea.setValue(orderDetail.makeUpAmount.rmb2f())

        if (orderDetail.serviceAmountD == null) {
            binding.dtvPackingFee.setValue(orderDetail.totalServiceAmount.rmb2f())
            binding.dtvPackingFee.valueTextView.normalFlag()
        } else {
            binding.dtvPackingFee.setValue(orderDetail.serviceAmountD.rmb2f())
            binding.dtvPackingFee.valueTextView.deleteLineFlag()
        }
        binding.dtvDeliveryFeeRealIncome.setValue(orderDetail.deliveryUserMoney.rmb2f())
        binding.dtvDeliveryFeeRealIncomeSubAdvance.setValue(orderDetail.estimatedDeliveryFee.rmb2f())
        binding.dtvDeliveryFeeRealIncomeSubDiscount.setValue(
            orderDetail.freightDiscount.rmb2f(
                true
            )
        )
        binding.dtvCoupon.setMoney(orderDetail.couponAmount, true)
        val memberCouponAmount = orderDetail.orderMemberBenefits?.memberCouponAmount
        binding.dtvMemberVouchers.setMoney(memberCouponAmount, true)
        binding.dtvMemberVouchers.isVisible = memberCouponAmount != null

        val memberFreeAmount = orderDetail.orderMemberBenefits?.memberDiscountAmount
        binding.dtvMemberDiscount.setDesc(
            StringUtils.getString(
                com.belnevan.ihk.resource.R.string.member_discount_s,
                orderDetail.orderMemberBenefits?.memberDiscount?.multiply(BigDecimal.TEN)
                    .getIntString()
            )
        )
        binding.dtvMemberDiscount.setMoney(memberFreeAmount, true)
        binding.dtvMemberDiscount.isVisible = memberFreeAmount != null
        val negativeAmount = viewModel().isNegativeAmount()
        val realAmount = when {
            negativeAmount -> "￥0.00"
            else -> orderDetail.realAmount.rmb2f()
        }

        binding.tvNegativeTips.isVisible = negativeAmount
        binding.dtvSubTotalShopFee.setValue(realAmount)
        // The platform freight uses the discount-style flag. The actual freight returned is
        // formatted plainly.
        binding.dtvPlatformDeliveryFee.setValue(orderDetail.platformFreightMoney.rmb2f(true))
        binding.dtvDeliveryFeeReturn.setValue(orderDetail.refundFreightMoney.rmb2f(true))
        binding.dtvDeliveryFeeReturnReal.setValue(orderDetail.actualFreightMoney.rmb2f())
        binding.dtvRealIncome.setMoneyCheckNumber(orderDetail.merchantCreditMoney)
        binding.dtvBillingDetails.setValue(orderDetail.deductDesc, true)
        binding.invoiceSwitch.isVisible = orderDetail.invoiceSwitchShowFlag.convert()
        binding.invoiceSwitch.switchButton(orderDetail.invoiceFlag.convert())
        binding.barCodeView.setBarcodeContent(orderDetail.paySn)
    }

    /**
     * Fills the refund layout, chosen before every other type-2 layout when the order is in refund
     * status. It adds a claims line whose amount is highlighted.
     */
    private fun tryInitFeeDetails(
        binding: IncludeHistoryOrderFeeDetailsTakeoutRefundBinding,
        orderDetail: OrderDetail
    ) {
        binding.dtvTotal.setValue(orderDetail.totalAmount.rmb2f())
        binding.dtvOrderOffsetFeeShopArea.setValue(orderDetail.makeUpAmount.rmb2f())
        if (orderDetail.serviceAmountD == null) {
            binding.dtvPackingFee.setValue(orderDetail.totalServiceAmount.rmb2f())
            binding.dtvPackingFee.valueTextView.normalFlag()
        } else {
            binding.dtvPackingFee.setValue(orderDetail.serviceAmountD.rmb2f())
            binding.dtvPackingFee.valueTextView.deleteLineFlag()
        }
        binding.dtvDeliveryFeeRealIncome.setValue(orderDetail.deliveryUserMoney.rmb2f())
        binding.dtvDeliveryFeeRealIncomeSubAdvance.setValue(orderDetail.estimatedDeliveryFee.rmb2f())
        binding.dtvDeliveryFeeRealIncomeSubDiscount.setValue(
            orderDetail.freightDiscount.rmb2f(
                true
            )
        )
        binding.dtvCoupon.setMoney(orderDetail.couponAmount, true)
        val memberCouponAmount = orderDetail.orderMemberBenefits?.memberCouponAmount
        binding.dtvMemberVouchers.setMoney(memberCouponAmount, true)
        binding.dtvMemberVouchers.isVisible = memberCouponAmount != null

        val memberFreeAmount = orderDetail.orderMemberBenefits?.memberDiscountAmount
        binding.dtvMemberDiscount.setDesc(
            StringUtils.getString(
                com.belnevan.ihk.resource.R.string.member_discount_s,
                orderDetail.orderMemberBenefits?.memberDiscount?.multiply(BigDecimal.TEN)
                    .getIntString()
            )
        )
        binding.dtvMemberDiscount.setMoney(memberFreeAmount, true)
        binding.dtvMemberDiscount.isVisible = memberFreeAmount != null
        val negativeAmount = viewModel().isNegativeAmount()
        val realAmount = when {
            negativeAmount -> "￥0.00"
            else -> orderDetail.realAmount.rmb2f()
        }

        binding.tvNegativeTips.isVisible = negativeAmount
        binding.dtvSubTotalShopFee.setValue(realAmount)
        // The claims line shows only when redressFreightIdent is 1 or 2, though its text is built
        // every time.
        binding.tvClaimsInfo.isVisible = arrayOf(1, 2).contains(orderDetail.redressFreightIdent)
        // 高亮理赔金额
        orderDetail.redressFreightMoney.rmb2f().run {
            // The formatted claim amount is placed into the claims string and then found again to
            // mark where the highlight goes.
            val claimsInfo =
                StringUtils.getString(com.belnevan.ihk.resource.R.string.format_claims_info, this)
            // indexOf returns the first match. If the template's own text contained the same
            // characters earlier, that earlier span would be coloured instead.
            val start = claimsInfo.indexOf(this)
            // The end is exclusive: an amount text of 5 characters found at index 12 gives the
            // span 12 to 17.
            val end = start + this.length
            // Only the amount is tinted with the ee1c22 color resource; the rest of the sentence
            // keeps the view's own color.
            binding.tvClaimsInfo.text =
                SpannableString(claimsInfo).also {
                    it.setSpan(
                        ForegroundColorSpan(
                            ColorUtils.getColor(
                                com.belnevan.ihk.resource.R.color.ee1c22
                            )
                        ), start, end, 33
                    )
                }
        }
        binding.invoiceSwitch.isVisible = orderDetail.invoiceSwitchShowFlag.convert()
        binding.invoiceSwitch.switchButton(orderDetail.invoiceFlag.convert())
        binding.barCodeView.setBarcodeContent(orderDetail.paySn)
    }

    /**
     * Passes straight through to the delegate so this activity meets IMenusTabActivity without
     * holding any tab state.
     */
    override fun bindMenusActivityAndTabLayout(
        activity: Activity,
        tabLayout: TabLayout
    ) = menusTabDelegate.bindMenusActivityAndTabLayout(activity, tabLayout)

}
