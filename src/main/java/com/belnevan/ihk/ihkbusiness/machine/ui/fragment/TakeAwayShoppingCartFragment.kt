/*
 * Drives the take-away cart screen for in-store take-away orders (type 1) and take-out orders
 * (type 2). It reads cart and order state from PlaceOrderVM and switches the bottom buttons
 * between the new-cart, unbilled, completed and take-out layouts. Observed view-model values and
 * posted event keys trigger repaints. refreshView picks a layout from orderType and orderStatus,
 * and the tags it writes onto cancelOrderTv, refundTv and printTv then decide what cancelClick,
 * refund and printOrderPaper do. The pickup time is chosen in a popup, kept at least fifteen
 * minutes ahead and no later than the store's stop time, and sent with the submit.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.TimeUtils
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.model.member.MemberRefreshShoppingBean
import com.belnevan.ihk.common.model.order.CancelTakeAway
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.TakeAwaySubmit
import com.belnevan.ihk.common.model.order.hasEmptyComboGoods
import com.belnevan.ihk.common.model.order.hasUnSubmitted
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.betweenCurrentOrOpenTime
import com.belnevan.ihk.common.util.ext.betweenOpenOrCloseTime
import com.belnevan.ihk.common.util.ext.crossDayStopTime
import com.belnevan.ihk.common.util.ext.crossDays
import com.belnevan.ihk.common.util.ext.dateTimeStr
import com.belnevan.ihk.common.util.ext.getFormatHourMinuteText
import com.belnevan.ihk.common.util.ext.getHour
import com.belnevan.ihk.common.util.ext.getMinute
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.margins
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showRefundDialog
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.ihk.common.util.ext.takeFoodTimeText
import com.belnevan.ihk.common.util.ext.toTime
import com.belnevan.ihk.common.util.ext.todayStopTime
import com.belnevan.ihk.common.util.ext.todayStr
import com.belnevan.ihk.common.util.ext.tomorrowStr
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentTakeAwayShoppingCartBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.help.hasOrder
import com.belnevan.ihk.ihkbusiness.machine.help.totalAmount
import com.belnevan.ihk.ihkbusiness.machine.support.TakeOutStatusSupport
import com.belnevan.ihk.ihkbusiness.machine.support.impl.TakeOutStatusSupportImpl
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.TimePickerPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.ihkbusiness.print.printCheckOrder2
import com.belnevan.ihk.ihkbusiness.print.printerStickerOrder
import com.belnevan.ihk.ihkbusiness.print.sunmi.PrinterHelper
import com.belnevan.mercer.core.extension.isBlank
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonFragment
import com.belnevan.mercer.core.util.AppOptionUtils
import com.belnevan.mercer.core.weidget.AutoHeightViewPager
import com.belnevan.mercer.core.weidget.setScroll
import com.belnevan.ihk.resource.R
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.ihkbusiness.machine.R as BusinessR
import java.lang.ref.WeakReference

/**
 * 外带购物车
 */
class TakeAwayShoppingCartFragment :
    CommonFragment<FragmentTakeAwayShoppingCartBinding, PlaceOrderVM>(true), TakeOutStatusSupport {
    companion object {
        /**
         * Set only by instance(), and one static field shared by every instance. instance() must
         * run before any fragment view is initialised, or initializeView throws on the unset
         * lateinit. A later instance() call replaces the pager for all instances. The pager is held
         * weakly, so it does not keep a finished activity alive.
         */
        private lateinit var viewPager: WeakReference<AutoHeightViewPager>

        /**
         * Button tags. The layout methods write these onto the bottom buttons, and the click
         * handlers compare against them to choose a cancel, refund, print or delivery-change
         * action.
         */
        const val CANCEL_TAG = "cancel"
        const val REFUND_TAG = "refund"
        const val PRINT_TAG = "print"
        const val CHANGE_BUSINESS_TAG = "change_business"

        /**
         * Stores the pager for initializeView and turns its scrolling off before returning a new
         * fragment.
         */
        fun instance(autoViewPager: AutoHeightViewPager): TakeAwayShoppingCartFragment {
            viewPager = WeakReference(autoViewPager)
            autoViewPager.setScroll(false)
            return TakeAwayShoppingCartFragment()
        }
    }

    /**
     * Order type read once, on first access, from the extra named order_type. orderType() uses the
     * view model's value instead in lite mode.
     */
    private val orderType by lazy { intExtras("order_type") }

    /**
     * Take-out status handling goes to this object through destroy() and takeOutStatusChange() at
     * the end of the class.
     */
    private val takeOutStatusSupport = TakeOutStatusSupportImpl()

    private var position = 1

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Pickup date-time text in the form that toTime() parses; takeFoodTime() converts it when the
     * order is submitted. It is reset to today plus the default pickup text on init and in
     * newOrder().
     */
    private var selectedTime = ""
    /**
     * Last accepted pickup hour and minute, passed back to the picker so it reopens on them. Both
     * stay null until a time has been accepted.
     */
    private var selectedHour: Int? = null
    private var selectedMinute: Int? = null

    /**
     * Latest refund dialog, kept so the hidden_refund_dialog event can dismiss it.
     */
    private var dialog: MaterialDialog? = null

    override suspend fun FragmentTakeAwayShoppingCartBinding.initializeView() {
        // Registers this fragment's root view with the pager as the object for page index 1.
        viewPager.get()?.setObjectForPosition(viewBinding().root, 1)

        // Default pickup time until the user picks one; the same text is shown in diningTv.
        selectedTime = todayStr() + " " + takeFoodTimeText()
        PlaceOrderHelp.mealTime(diningTv, takeFoodTimeText())
    }

    override suspend fun FragmentTakeAwayShoppingCartBinding.initializeEvent() {
        initListener(this)
        observeData()
    }

    private fun initListener(binding: FragmentTakeAwayShoppingCartBinding) {
        binding.cancelOrderTv.singleClick { cancelClick() }

        binding.confirmOrderTv.singleClick { confirmOrder() }

        binding.diningTv.setOnClickListener(QueryStoreStatusClickListener(binding.diningTv, 500L, this))

        binding.billTv.singleClick { billBtnClick() }

        binding.refundTv.singleClick { refund() }

        binding.printTv.singleClick { printOrderPaper() }

        // Each edit is stored in the view model under the current cache key, so newOrder() can
        // restore the remark. The customer-information field below works the same way.
        binding.remarkTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel().setRemark(viewModel().takeAwayCacheKey(), s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.customerInformationTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel().setInformation(viewModel().takeAwayCacheKey(), s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })


        binding.memberNoTv.singleClick {
            showSearchMemberDialog()
        }

        binding.removeMemberIv.singleClick {
            removeMember()
        }
    }

    private fun observeData() {
        // Null order details are ignored; any non-null one repaints the screen through
        // refreshView.
        observeNullable(viewModel().orderDetail()) { orderDetail ->
            orderDetail?.let {
                refreshView(it)
            }
        }

        // When the cart result carries member info, the member number is shown and the goods list
        // is asked to refresh. A result without a member changes nothing here.
        observeNullable(viewModel().shoppingCartResult()) {
            if (it != null && it.memberInfo != null) {
                viewBinding().memberNoTv.text = it.memberNoText()
                "refresh_goods_list".postUnit()
            }
        }

        // Event keys posted elsewhere: a cart edit recomputes the total, a new-order event resets
        // the layout, and the refund dialog can be closed from outside.
        observerUnit("update_shopping_cart_goods") { updateTotalPrice() }

        observerUnit("create_new_take_away_order") { newOrder() }

        observerUnit("hidden_refund_dialog") { hiddenRefundDialog() }
    }

    /**
     * When the cart has no submitted order, a cancel dialog with the unsubmitted hint is shown.
     * Otherwise type 1 orders go to cancelOrder and type 2 orders to takeOutCancel; other types do
     * nothing.
     */
    internal fun cancelClick() {
        if (!viewModel().getShoppingCartGoods().hasOrder()) {
            onlyUnSubmittedCancel(string(R.string.un_submitted_cancel_hint))
        } else {
            val orderDetail = viewModel().obtainOrder() ?: return
            when (orderDetail.orderType) {
                1 -> cancelOrder()
                2 -> takeOutCancel(orderDetail)
            }
        }
    }

    /**
     * On confirm, the cancel request carries only the pickup number. Its success callback
     * dismisses the dialog and then runs cancel(), which ends the order.
     */
    private fun onlyUnSubmittedCancel(content: String) {
        DialogUtils.commonDialog(
            requireContext(), content = content
        ) {
            viewModel().takeAwayCancel(
                CancelTakeAway(
                    pickupNum = viewModel().takeAwayCacheKey()
                )
            ) {
                it.dismiss()
                cancel()
            }
        }
    }

    /**
     * After orderCompleted(), the cancel button is tagged REFUND_TAG and this starts a take-away
     * refund. Any other tag asks for confirmation, using a clear-cart text when no order exists
     * yet.
     */
    private fun cancelOrder() {
        if (viewBinding().cancelOrderTv.tag == REFUND_TAG) {
            val orderDetail = viewModel().obtainOrder() ?: return
            takeAwayRefund(orderDetail)
        } else {
            DialogUtils.commonDialog(
                requireActivity(),
                content = if (viewModel().obtainOrder() == null) {
                    string(R.string.take_away_clear_shopping_hint)
                } else {
                    string(R.string.confirm_cancellation)
                }
            ) {
                it.dismiss()
                cancel()
            }
        }
    }

    /**
     * With an order, cancels it by id and pickup number. Without one, calls clearMaleNo with type
     * 1 and the cache key. Both paths end in orderFinish().
     */
    private fun cancel() {
        if (viewModel().obtainOrder() != null) {
            viewModel().takeAwayCancel(
                CancelTakeAway(
                    orderId = viewModel().obtainOrder()?.id!!,
                    pickupNum = viewModel().takeAwayCacheKey()
                )
            ) {
                orderFinish()
            }
        } else {
            viewModel().clearMaleNo(1, viewModel().takeAwayCacheKey()) {
                orderFinish()
            }
        }
    }

    /**
     * Routes the confirm button by orderType(): 1 submits a take-away order, 2 confirms a take-out
     * order, and other values do nothing.
     */
    internal fun confirmOrder() {
        when (orderType()) {
            1 -> takeAwayConfirmOrder()
            2 -> takeOutConfirmOrder()
        }
    }

    /**
     * Three guards run before submitting. An empty cart, unsubmitted goods, or a combo (goodsType
     * 1) whose goodsList is empty each stop the submit with a toast.
     */
    private fun takeAwayConfirmOrder() {
        if (viewModel().getShoppingCartGoods().isEmpty()) {
            R.string.please_add_product.showToast()
            return
        }

        if (viewModel().getShoppingCartGoods().hasUnSubmitted()) {
            R.string.save_goods_hint.showToast()
            return
        }

        // 套餐商品未选择子商品时不能下单
        if (viewModel().getShoppingCartGoods().filter { it.goodsType == 1 }
                .any { it.goodsList.isEmpty() }) {
            R.string.save_goods_hint.showToast()
            return
        }

        // The error callback gets the server code. Code 558 shows the member-update toast, and
        // every failure reloads the cart through goodsSoldOutRefresh.
        viewModel().takeAwayOrderSubmit(createTakeAwaySubmit(), { code, _ ->
            if (code == 558) {
                R.string.order_member_update_hint.showToast()
            }
            goodsSoldOutRefresh(code)
        }) {
            // On success, the cached message is cleared and both the take-away order and its
            // detail are reloaded.
            viewModel().clearTakeAwayMessage()
            viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType)

            viewModel().queryOrderDetail(it.orderId) {
            }
            if (UserDataManager.isLiteMode) {
                // The lite list is reloaded with the placed order selected.
                viewModel().getLiteTakeAwayOrder(1, orderId = it.orderId, block = TakeAwayConfirmRefreshLiteOrderList)
            }
        }
    }

    /**
     * Reloads the cart detail for the current key. For codes other than 558 the recommendation and
     * goods lists are also refreshed, so a 558 refreshes only the cart.
     */
    private fun goodsSoldOutRefresh(code: Int) {
        viewModel().getShoppingDetail(viewModel().takeAwayCacheKey(), orderType())

        if (code != 558) {
            "recommend".postUnit()
            "refresh_goods_list".postUnit()
        }
    }

    /**
     * The printer flag is 1 when the Sunmi print service is found and 0 otherwise, and it is sent
     * with the confirm. The store detail is fetched first because its all-delivery setting picks
     * the path.
     */
    private fun takeOutConfirmOrder() {
        val orderDetail = viewModel().obtainOrder() ?: return
        val printer = if (PrinterHelper.sunmiPrintServiceIsFound()) 1 else 0

        viewModel().queryStoreDetail {
            // When the store has all-delivery on, the delivery dialog asks for the delivery type
            // before the confirm is sent.
            if (it.isOpenAllDelivery) {
                DialogUtils.deliveryDialog(requireActivity(), TakeOutConfirmLambda(this, orderDetail, printer))

            } else {
                // Without all-delivery, the order's own merchantDeliveryType() is sent directly.
                viewModel().takeOutConfirm(
                    orderDetail.id, orderDetail.merchantDeliveryType(), printer,
                    TakeOutQueryLambda(this, orderDetail)
                )
            }
        }
    }

    /**
     * Only an order with isPrint 0 is marked as printed (value 1). After the update, the printed
     * label appears and the cancel button takes the grey outlined style.
     */
    internal fun updatePrintStatus(orderDetail: OrderDetail) {
        if (orderDetail.isPrint == 0) {
            viewModel().updatePrintStatus(orderDetail.id, 1) {
                viewBinding().printedTv.visible()
                viewBinding().cancelOrderTv.setBackgroundResource(R.drawable.shape_rectangle_f6f6f6_d_1_s_black)
                viewBinding().cancelOrderTv.setTextColor(color(MerchantR.color.ff333333))
            }
        }
    }

    /**
     * A PRINT_TAG on the cancel button prints the take-out sticker; any other tag opens the
     * take-out refund dialog.
     */
    private fun takeOutCancel(orderDetail: OrderDetail) {
        if (viewBinding().cancelOrderTv.tag == PRINT_TAG) {
            printTakeOutSticker(orderDetail)
        } else {
            takeOutOrderCancel(orderDetail)
        }
    }

    /**
     * The dialog is created inside runCatching, so a failure there, such as requireActivity() with
     * no attached activity, becomes a toast. The dialog is stored in the dialog field, and its
     * confirm cancels the take-out order and then calls orderFinish().
     */
    private fun takeOutOrderCancel(orderDetail: OrderDetail) {
        runCatching {
            dialog = showRefundDialog(
                requireActivity(), string(R.string.take_out_refund), orderDetail
            ) {
                viewModel().takeOutCancel(orderDetail.id) { orderFinish() }
            }
        }.onFailure {
            it.message.showToast()
        }
    }

    /**
     * After printing, updatePrintStatus marks an unprinted order as printed. The trailing lambda
     * passes its value to the view model's printTakeOutSticker.
     */
    private fun printTakeOutSticker(orderDetail: OrderDetail) {
        printerStickerOrder(orderDetail, {
            updatePrintStatus(orderDetail)
        }) {
            viewModel().printTakeOutSticker(it)
        }
    }

    /**
     * Order type 0 leaves the screen unchanged. The status label is shown only for take-out
     * orders, and the status support's destroy() runs before each repaint.
     */
    private fun refreshView(orderDetail: OrderDetail) {
        if (orderDetail.orderType == 0) return
        viewBinding().orderStatusTv.showOrHide(orderDetail.orderType == 2)
        destroy()

        viewBinding().memberNoTv.text = orderDetail.memberNoText()
        // The remove-member icon shows only for non-member orders. The member row appears only for
        // take-away orders that have a member.
        viewBinding().removeMemberIv.showOrHide(!orderDetail.memberOrder())
        viewBinding().memberNoLayout.showOrHide(orderDetail.memberOrder() && orderDetail.orderType == 1)

        // Type 1 repaints by orderStatus; type 2 hands the binding to the take-out status support.
        when (orderDetail.orderType) {
            1 -> takeAwayRefreshView(orderDetail)
            2 -> takeOutStatusChange(
                requireActivity(),
                viewBinding(),
                orderDetail
            )
        }
    }

    /**
     * Only statuses 1 and 3 change the layout; any other value keeps the current one.
     */
    private fun takeAwayRefreshView(orderDetail: OrderDetail) {
        when (orderDetail.orderStatus) {
            1 -> orderUnBill(orderDetail)

            3 -> orderCompleted()
        }
    }

    /**
     * Unbilled layout: the editing rows are hidden, and the cancel button is tagged CANCEL_TAG so
     * cancelOrder asks for confirmation. billTv shows the order total with the bill label, so
     * billBtnClick opens the bill screen.
     */
    private fun orderUnBill(orderDetail: OrderDetail) {
        viewBinding().remarkLayout.gone()
        viewBinding().customerInformationLayout.gone()
        viewBinding().modifyDiningNumberLayout.gone()
        viewBinding().refundLayout.gone()
        viewBinding().refundTv.setTag(REFUND_TAG)
        viewBinding().refundTv.text = string(R.string.dingdantuikuan)
        viewBinding().refundTv.setBackgroundResource(R.drawable.shape_rectangle_line_ee1c22_bg_white)
        viewBinding().refundTv.setTextColor(color(R.color.ee1c22))
        viewBinding().confirmOrderTv.gone()
        viewBinding().cancelOrderTv.visible()
        viewBinding().cancelOrderTv.text = string(R.string.quxiaodingdan)
        viewBinding().cancelOrderTv.setTag(CANCEL_TAG)
        viewBinding().billTv.visible()
        viewBinding().billTv.margins(dimension(R.dimen.dp_13).toInt())
        viewBinding().billTv.setBackgroundColor(color(R.color.ee1c22))
        PlaceOrderHelp.confirmOrderText(
            viewBinding().billTv, orderDetail.totalAmount, string(R.string.bill)
        )
    }

    /**
     * Completed layout: refundTv becomes the sticker-print button (PRINT_TAG, handled in
     * refund()), and the cancel button becomes a refund button (REFUND_TAG, handled in
     * cancelOrder). billTv becomes the pick-up confirm, which takeAwayBill routes to takeMeal for
     * status 3.
     */
    private fun orderCompleted() {
        viewBinding().remarkLayout.gone()
        viewBinding().customerInformationLayout.gone()
        viewBinding().modifyDiningNumberLayout.gone()
        viewBinding().refundTv.text = string(R.string.order_print_stickers_paper)
        viewBinding().refundTv.setTag(PRINT_TAG)
        viewBinding().refundTv.setBackgroundColor(color(R.color.ee1c22))
        viewBinding().refundTv.setTextColor(color(BusinessR.color.white))
        viewBinding().cancelOrderTv.visible()
        viewBinding().cancelOrderTv.text = string(R.string.dingdantuikuan)
        viewBinding().cancelOrderTv.setTag(REFUND_TAG)
        viewBinding().billTv.visible()
        viewBinding().billTv.setBackgroundColor(color(MerchantR.color.e17a19))
        viewBinding().billTv.text = string(R.string.querenqucan)
        viewBinding().confirmOrderTv.gone()
        viewBinding().refundLayout.visible()
    }

    /**
     * Resets to the editable cart layout and restores the remark, customer information and pickup
     * time from the view model under the current cache key. In lite mode the cancel button reads
     * as empty-cart. The member row appears only when orderType() is 1.
     */
    private fun newOrder() {
        viewBinding().bottomLayout.visible()
        viewBinding().orderStatusTv.gone()
        viewBinding().remarkLayout.visible()
        viewBinding().remarkTv.setText(viewModel().getRemark(viewModel().takeAwayCacheKey()))
        viewBinding().customerInformationLayout.visible()
        viewBinding().customerInformationTv.setText(viewModel().getInformation(viewModel().takeAwayCacheKey()))
        viewBinding().modifyDiningNumberLayout.visible()
        viewBinding().cancelOrderTv.visible()
        viewBinding().cancelOrderTv.setBackgroundResource(R.drawable.shape_rectangle_line_ee1c22_bg_white)
        viewBinding().cancelOrderTv.setTextColor(color(R.color.ee1c22))
        viewBinding().cancelOrderTv.text = if (UserDataManager.isLiteMode)
            string(R.string.order_empty_cart) else string(R.string.quxiaodingdan)
        viewBinding().memberNoTv.text = memberNoStr()
        viewBinding().removeMemberIv.visible()
        viewBinding().memberNoLayout.showOrHide(orderType() == 1)

        viewBinding().confirmOrderTv.text = string(R.string.checkout)
        viewBinding().confirmOrderTv.setBackgroundColor(color(MerchantR.color.e17a19))
        viewBinding().confirmOrderTv.visible()
        viewBinding().billTv.gone()
        viewBinding().refundLayout.gone()
        selectedTime = todayStr() + " " + takeFoodTimeText()
        PlaceOrderHelp.mealTime(
            viewBinding().diningTv,
            viewModel().getMealTime(viewModel().takeAwayCacheKey()) ?: takeFoodTimeText()
        )
    }

    /**
     * Returns empty text when there is no cart result or the result has no member.
     */
    private fun memberNoStr(): String {
        return viewModel().shoppingCartResult().value?.let {
            if (it.memberInfo == null) "" else it.memberNoText()
        } ?: ""
    }

    /**
     * The first lambda takes a width and returns a horizontal offset that centres a popup of that
     * width on diningTv; width 300 over a 200-wide view gives -50. The second lambda subtracts the
     * given value from diningTv's y position in the window. The accepted hour and minute go to
     * selectedTime(hour, minute).
     */
    internal fun showSelectTimePopupWindow() {
        TimePickerPopupWindow(selectedHour, selectedMinute, 15).show(
            viewBinding().diningTv,
            string(R.string.qucanshijian),
            1,
            {
                -((it - viewBinding().diningTv.width) / 2)
            },
            {
                viewLocation(viewBinding().diningTv)[1] - it
            }
        ) { hour, minute ->
            selectedTime(hour, minute)
        }
    }

    /**
     * Builds today's time from the picked hour and minute. If betweenCurrentOrOpenTime holds for
     * now, or for now plus fifteen minutes (900000 ms), a toast is shown and nothing is stored.
     * Otherwise the time is adjusted by crossDay or todayDay, saved as hour, minute and
     * selectedTime, shown in diningTv and cached in the view model. Any exception, including the
     * out-of-hours one from crossDay, becomes a toast.
     */
    private fun selectedTime(hour: Int, minute: Int) {
        try {
            val selectTime = "${todayStr()} $hour:$minute".toTime()
            val currentTime = TimeUtils.getNowMills()
            // 当前时间加十五分钟
            val fifteenTime = 900000 + currentTime
            when {
                selectTime.betweenCurrentOrOpenTime(currentTime) ->
                    R.string.cannot_be_less_than_the_current_time.showToast()

                selectTime.betweenCurrentOrOpenTime(fifteenTime) -> {
                    R.string.cannot_be_less_than_the_current_fiftten_time.showToast()
                }

                else -> {
                    //判断是否已经跨天
                    val takeFoodTime = if (crossDays()) crossDay(
                        hour, minute, selectTime, currentTime
                    )
                    else todayDay(selectTime, currentTime)
                    selectedHour = takeFoodTime.getHour()
                    selectedMinute = takeFoodTime.getMinute()
                    selectedTime = takeFoodTime.dateTimeStr()
                    PlaceOrderHelp.mealTime(
                        viewBinding().diningTv,
                        getFormatHourMinuteText(takeFoodTime.getHour(), takeFoodTime.getMinute())
                    )
                    viewModel().setMealTime(
                        viewModel().takeAwayCacheKey(),
                        getFormatHourMinuteText(takeFoodTime.getHour(), takeFoodTime.getMinute())
                    )
                }
            }
        } catch (e: Exception) {
            e.message.showToast()
        }
    }

    /**
     * 跨天营业
     * 选中的时间小于当前时间时取次日该时间加十五分钟，最晚为跨天营业结束时间
     * 否则至少为当前时间加十五分钟
     */
    @Throws(Exception::class)
    private fun crossDay(
        hour: Int, minute: Int, selectTime: Long, currentTime: Long
    ): Long {
        // Example: now 23:30 and the pick is 01:00. Today's 01:00 is earlier, so tomorrow's 01:00
        // must fall within business hours; it becomes 01:15, capped at the cross-day stop time. A
        // pick of 23:35 would instead be raised to 23:45.
        var takeFoodTime = selectTime
        if (selectTime < currentTime) {
            val tomorrowTime = "${tomorrowStr()} $hour:$minute".toTime()
            if (tomorrowTime.betweenOpenOrCloseTime().not()) throw Exception(string(R.string.buzaiyingyeshijianlei))
            takeFoodTime = 900000 + tomorrowTime
            val stopTime = crossDayStopTime()
            if (takeFoodTime > stopTime) takeFoodTime = stopTime
        } else {
            val fifteenTime = currentTime + 900000
            if (takeFoodTime < fifteenTime) takeFoodTime = fifteenTime
        }
        return takeFoodTime
    }

    /**
     * 跟当前的时间比加15分钟
     * 不跨天
     */
    private fun todayDay(selectTime: Long, currentTime: Long): Long {
        // Example with a stop time of 22:00 and now 12:00: a pick of 12:05 is raised to 12:15,
        // 18:00 stays as it is, and 21:50 returns 22:00 because 21:50 plus fifteen minutes passes
        // the stop time.
        val day = todayStopTime()
        val fifteenTime = currentTime + 900000
        return if (selectTime >= fifteenTime) {
            if (900000 + selectTime > day) day else selectTime
        } else fifteenTime
    }

    /**
     * Index 0 holds the view's x and index 1 its y, in window coordinates.
     */
    private fun viewLocation(view: View) = IntArray(2).apply {
        view.getLocationInWindow(this)
    }

    /**
     * Submit body for a take-away order: the type is always 1 and the pickup number is the cart
     * cache key.
     */
    private fun createTakeAwaySubmit(): TakeAwaySubmit {
        val remark = remark()
        val takeFoodTime = takeFoodTime()
        val tab = viewModel().takeAwayCacheKey()
        val customerName = customerName()
        return TakeAwaySubmit(
            orderType = 1,
            pickupNum = tab,
            remark = remark,
            takeFoodTime = takeFoodTime,
            customerName = customerName
        )
    }

    private fun remark() = viewBinding().remarkTv.string()

    private fun customerName() = viewBinding().customerInformationTv.string()

    /**
     * Parses selectedTime again at submit time, so a time picked long ago is still moved forward.
     * Example with a stop time of 22:00: a pick of 21:50 is later than 21:45 and submits 22:00,
     * while a pick of 12:00 with now 11:55 submits 12:10.
     */
    private fun takeFoodTime(): Long {
        val selectTime = selectedTime.toTime()
        val stopTime = if (crossDays()) crossDayStopTime() else todayStopTime()
        //选中的时间不晚于营业结束时间减十五分钟时，至少为当前时间加十五分钟，否则取营业结束时间
        if (selectTime <= stopTime - 900000) {
            val fifteenTime = TimeUtils.getNowMills() + 900000
            return if (selectTime > fifteenTime) selectTime else fifteenTime
        }
        return stopTime
    }

    /**
     * Dispatches by order type and does nothing when there is no order.
     */
    internal fun billBtnClick() {
        viewModel().obtainOrder()?.let {
            when (it.orderType) {
                1 -> takeAwayBill(it)
                2 -> takeOutBill(it)
            }
        }
    }

    /**
     * Status 1 opens the bill screen; status 3 confirms pick-up.
     */
    private fun takeAwayBill(orderDetail: OrderDetail) {
        when (orderDetail.orderStatus) {
            1 -> launcherBill(orderDetail.id.toString())

            3 -> takeMeal(orderDetail.id)
        }
    }

    /**
     * Confirming pick-up reloads the detail so the screen repaints; completing a delivering order
     * ends it through orderFinish().
     */
    private fun takeOutBill(orderDetail: OrderDetail) {
        when (orderDetail.takeOutStatus) {
            //待取餐
            8 -> {
                viewModel().takeOutTakeMeal(orderDetail.id) {
                    viewModel().queryOrderDetail(orderDetail.id.toString())
                }
            }
            //配送中
            4 -> {
                viewModel().takeOutCompleted(orderDetail.id) {
                    orderFinish()
                }
            }
        }
    }

    /**
     * Registered as a field so the launcher exists before the fragment starts, as
     * registerForActivityResult requires. An empty result string reloads nothing. Otherwise the
     * detail is queried, and lite mode also refreshes its list.
     */
    private val registerBillActivity = registerForActivityResult(BillOrderResultContract()) {
        if (it.isNotEmpty()) {
            viewModel().queryOrderDetail(it)
            if (UserDataManager.isLiteMode) {
                viewModel().getLiteTakeAwayOrder(1, orderId = it, block = RegisterBillRefreshLiteOrderList)
            }
        }
    }

    /**
     * A user without the pay-bill permission gets a toast, and the bill screen is not opened.
     */
    internal fun launcherBill(orderId: String) {
        if (UserDataManager.hasPayBill.not()) {
            MerchantR.string.no_permission.showToast()
            return
        }
        registerBillActivity.launch(orderId)
    }

    /**
     * After pick-up is confirmed, refreshOrderList clears the data in lite mode or otherwise
     * starts MainActivity.
     */
    private fun takeMeal(orderId: Long) {
        viewModel().takeMeal(orderId) {
            refreshOrderList()
        }
    }

    /**
     * refundTv's tag picks the action: PRINT_TAG prints take-away stickers, CHANGE_BUSINESS_TAG
     * changes the delivery type, and any other tag, including REFUND_TAG, starts a normal refund.
     */
    internal fun refund() {
        val orderDetail = viewModel().obtainOrder() ?: return
        when (viewBinding().refundTv.tag) {
            PRINT_TAG -> {
                printerStickerOrder(orderDetail) {
                    viewModel().printTakeAwaySticker(it)
                }
            }

            CHANGE_BUSINESS_TAG -> changeBusiness(orderDetail)

            else -> takeAwayRefund(orderDetail)
        }
    }

    /**
     * Only take-out statuses -4, -5 and -6 act here. For -4, the dialog's confirm sends 1 and its
     * cancel sends 0; -5 and -6 send 0 straight away. Each path reloads the order detail after the
     * change.
     */
    private fun changeBusiness(orderDetail: OrderDetail) {
        when (orderDetail.takeOutStatus) {
            -4 -> {
                //变更为外送
                DialogUtils.commonDialog(
                    requireContext(),
                    content = string(R.string.order_change_delivery_hint),
                    block = {
                        it.dismiss()
                        viewModel().changeBusinessDelivery(orderDetail.id, 1) {
                            viewModel().queryOrderDetail(orderDetail.id.toString())
                        }
                    },
                    cancel = {
                        it.dismiss()
                        //变更为自取
                        viewModel().changeBusinessDelivery(orderDetail.id, 0) {
                            viewModel().queryOrderDetail(orderDetail.id.toString())
                        }
                    })
            }

            //更改配送方式
            -5,
            -6 -> {
                viewModel().changeBusinessDelivery(orderDetail.id, 0) {
                    viewModel().queryOrderDetail(orderDetail.id.toString())
                }
            }
        }
    }

    /**
     * Shows the whole-order refund dialog and stores it in dialog. The cash-box action opens the
     * drawer through the printer when checkCashBoxStatus() is true and reports to the view model
     * from its callback; otherwise it only reports. block is passed on unchanged, and errors while
     * creating the dialog become a toast.
     */
    internal fun refund(orderDetail: OrderDetail, block: () -> Unit) {
        runCatching {
            dialog = showRefundDialog(
                requireActivity(),
                string(MerchantR.string.zhengdantuikuan),
                orderDetail,
                {
                    if (PrinterHelper.checkCashBoxStatus()) {
                        PrinterHelper.openCashBox {
                            viewModel().openCashBox(orderDetail.businessId, null)
                        }
                    } else {
                        viewModel().openCashBox(orderDetail.businessId, null)
                    }
                },
                block
            )
        }.onFailure {
            it.message.showToast()
        }
    }

    /**
     * A click within 200 ms of the previous one is dropped. A REFUND_TAG on printTv starts a
     * take-out refund; otherwise the check order is printed.
     */
    internal fun printOrderPaper() {
        if (AppOptionUtils.isFastClick(200)) return
        viewModel().obtainOrder()?.let { orderDetail ->
            if (viewBinding().printTv.tag == REFUND_TAG) {
                takeOutRefund(orderDetail)
            } else {
                printCheckOrder2(orderDetail) {
                    viewModel().printCheckOrder(it)
                }
            }
        }
    }

    /**
     * Recomputes the confirm button's total from the cart goods on each cart update. When there is
     * no order yet, it also resets the layout through newOrder().
     */
    private fun updateTotalPrice(content: String = string(R.string.checkout)) {
        PlaceOrderHelp.confirmOrderText(
            viewBinding().confirmOrderTv,
            viewModel().getShoppingCartGoods().totalAmount(),
            content
        )
        if (viewModel().obtainOrder() == null) newOrder()
    }

    private fun hiddenRefundDialog() {
        dialog?.dismiss()
    }

    /**
     * The dialog's block sends changeBack with the order id and order number, and the result goes
     * to TakeAwayRefundLambda.
     */
    private fun takeAwayRefund(orderDetail: OrderDetail) {
        //普通退款
        refund(orderDetail) {
            viewModel().changeBack(
                orderDetail.id, orderDetail.orderNo, TakeAwayRefundLambda(this)
            )
        }
    }

    /**
     * Uses the same refund dialog but sends takeOutChangeBack with the order id.
     */
    private fun takeOutRefund(orderDetail: OrderDetail) {
        refund(orderDetail) {
            viewModel().takeOutChangeBack(
                orderId = orderDetail.id, TakeOutRefundLambda(this)
            )
        }
    }


    /**
     * Blocked with a toast while goods are unsubmitted or a combo has no sub-goods. An order that
     * already has a member returns without any message.
     */
    internal fun showSearchMemberDialog() {
        //是否有未提交的商品
        if (viewModel().getShoppingCartGoods().hasUnSubmitted() || viewModel().getShoppingCartGoods()
                .hasEmptyComboGoods()
        ) {
            R.string.save_goods_hint.showToast()
            return
        }

        val hasMember = viewModel().obtainOrder()?.let { it.memberOrder() } ?: false
        //订单已经有会员
        if (hasMember) return

        // The dialog calls memberSearch for each query and useMember with the chosen member.
        MemberSearchFragment().showDialog(requireSupportFragmentManager(), { no, block ->
            memberSearch(no, block)
        }) {
            useMember(it)
        }

    }

    /**
     * Blank input is ignored; the search results come back through block.
     */
    internal fun memberSearch(memberNo: String, block: (List<Member>) -> Unit) {
        if (memberNo.isBlank()) return
        viewModel().queryMember(memberNo, block)
    }

    /**
     * Does nothing for a null member or a blank cache key. Otherwise it posts the member event,
     * shows the number, re-prices the cart for that member with the first selected goods item, and
     * reloads the goods list for that user.
     */
    internal fun useMember(member: Member?) {
        if (member == null) return
        val tab = viewModel().takeAwayCacheKey()
        if (tab.isNullOrBlank()) return
        "member_refresh_goods".postMode(member)
        viewBinding().memberNoTv.text = member.memberNoText()
        val selGoods = viewModel().getShoppingCartGoods().selectedGoods()?.first

        val memberBean = MemberRefreshShoppingBean(
            shoppingKey = tab, orderType = 1, memberUserId = member.userId
        )
        viewModel().memberRefreshShopping(memberBean, UseMemberGoodsLambda(selGoods))
        viewModel().getGoodsList(1, member.userId)
    }

    /**
     * Mirror of useMember: clears the shown number, re-prices the cart with a null member id, and
     * reloads the goods list with no member.
     */
    internal fun removeMember() {
        val tab = viewModel().takeAwayCacheKey()
        if (tab.isNullOrBlank()) return
        "remove_member_refresh_goods".postUnit()
        viewBinding().memberNoTv.text = ""
        val memberBean = MemberRefreshShoppingBean(
            shoppingKey = tab, orderType = 1, memberUserId = null
        )
        viewModel().memberRefreshShopping(memberBean) {

        }
        viewModel().getGoodsList(1)
    }

    /**
     * Lite mode takes the type from the view model; otherwise it comes from the order_type extra.
     */
    private fun orderType() =
        if (UserDataManager.isLiteMode()) viewModel().orderType
        else orderType

    /**
     * Lite mode stays on this screen and clears the order data; otherwise the activity is
     * finished.
     */
    internal fun orderFinish() {
        if (UserDataManager.isLiteMode) cleanOrderData()
        else requireActivity().finish()
    }

    internal fun refreshOrderList() {
        if (UserDataManager.isLiteMode) cleanOrderData()
        else requireActivity().startActivity(
            Intent(
                requireActivity(), MainActivity::class.java
            )
        )
    }

    /**
     * Clears the current order, refreshes the goods list and reloads the lite orders. Every
     * selected entry in the returned list is deselected before the list is posted together with
     * the order type.
     */
    private fun cleanOrderData() {
        with(viewModel()) {
            clearOrderDetail()
            memberUserId()
            "refresh_goods_list".postUnit()
            getLiteTakeAwayOrder(orderType()) {
                it.takeawayOrderList.filter { it.isSelected }.forEach {
                    it.isSelected = false
                }
                "recommend".postUnit()
                "refresh_lite_order_list".postMode(Pair(it, orderType()))
            }
        }
    }

    /**
     * Both status methods forward to the TakeOutStatusSupportImpl instance held in
     * takeOutStatusSupport.
     */
    override fun destroy() = takeOutStatusSupport.destroy()

    override fun takeOutStatusChange(
        activity: FragmentActivity, binding: FragmentTakeAwayShoppingCartBinding, orderDetail: OrderDetail
    ) = takeOutStatusSupport.takeOutStatusChange(activity, binding, orderDetail)
}
