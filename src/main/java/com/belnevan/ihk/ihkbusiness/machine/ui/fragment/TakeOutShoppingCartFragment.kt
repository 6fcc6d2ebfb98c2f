package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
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
import com.belnevan.ihk.common.util.ext.*
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentTakeAwayShoppingCartBinding
import com.belnevan.ihk.ihkbusiness.machine.help.*
import com.belnevan.ihk.ihkbusiness.machine.support.TakeOutStatusSupport
import com.belnevan.ihk.ihkbusiness.machine.support.impl.TakeOutStatusSupportImpl
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.TimePickerPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.ihkbusiness.print.*
import com.belnevan.ihk.ihkbusiness.print.sunmi.PrinterHelper
import com.belnevan.ihk.resource.R
import com.belvazo.merchant.machine.R as MachineR
import com.belnevan.ihk.ihkbusiness.machine.R as BusinessR
import com.belnevan.mercer.core.extension.isBlank
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonFragment
import com.belnevan.mercer.core.util.AppOptionUtils
import com.belnevan.mercer.core.weidget.AutoHeightViewPager
import com.belnevan.mercer.core.weidget.setScroll
import java.lang.ref.WeakReference

/**
 * 购物车
 */

class TakeOutShoppingCartFragment :
    CommonFragment<FragmentTakeAwayShoppingCartBinding, PlaceOrderVM>(true),
    TakeOutStatusSupport by TakeOutStatusSupportImpl() {

    /**
     * Holds the refund dialog last opened by refund(orderDetail, block) or takeOutOrderCancel, so
     * hiddenRefundDialog can dismiss it; each new dialog replaces the reference.
     */
    private var dialog: MaterialDialog? = null

    /**
     * Order type read through intExtras under the key "order_type" on first access; orderType()
     * uses it only outside lite mode.
     */
    private val orderTypeExtra by lazy { intExtras("order_type") }

    private var position = 1

    /**
     * Null until the user confirms a pickup time; passed to TimePickerPopupWindow as its starting
     * selection, then replaced by the adjusted hour, not the raw pick.
     */
    private var selectedHour: Int? = null

    private var selectedMinute: Int? = null

    /**
     * Pickup date-time string that takeFoodTime parses with toTime; starts as today plus the
     * default take-food text and is reset to that in newOrder.
     */
    private var selectedTime = ""

    /**
     * Registers this root with the pager at position 2, which needs instance() to have run first,
     * then sets the default pickup time and its label.
     */
    override suspend fun FragmentTakeAwayShoppingCartBinding.initializeView() {
        viewPager.get()?.setObjectForPosition(viewBinding().root, 2)
        selectedTime = todayStr() + " " + takeFoodTimeText()
        PlaceOrderHelp.mealTime(diningTv, takeFoodTimeText())
    }

    /**
     * Listeners are attached before the observers start, so views are wired when the first order
     * detail or cart event arrives.
     */
    override suspend fun FragmentTakeAwayShoppingCartBinding.initializeEvent() {
        initListener(this)
        observeData()
    }

    companion object {
        /**
         * Static and shared by every instance. instance() must run before initializeView, or
         * reading it throws UninitializedPropertyAccessException; the last instance() call wins.
         * The pager is held weakly, so it does not keep a finished activity alive.
         */
        private lateinit var viewPager: WeakReference<AutoHeightViewPager>

        //取消
        const val CANCEL_TAG = "cancel"

        //退款
        const val REFUND_TAG = "refund"

        //打印
        const val PRINT_TAG = "print"

        //转外卖
        const val CHANGE_BUSINESS_TAG = "change_business"

        /**
         * Stores the pager weakly, turns off swiping on it and returns a new fragment.
         */
        fun instance(autoViewPager: AutoHeightViewPager): TakeOutShoppingCartFragment {
            viewPager = WeakReference(autoViewPager)
            autoViewPager.setScroll(false)
            return TakeOutShoppingCartFragment()
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created.
     * The result is an order id; an empty id means nothing to reload, and a non-empty one reloads
     * the detail, which reaches refreshView through the orderDetail observer.
     */
    private val registerBillActivity: ActivityResultLauncher<String> =
        registerForActivityResult(BillActivityContract()) {
            if (it.isNotEmpty()) {
                viewModel().queryOrderDetail(it)
            }
        }

    fun setPosition(position: Int) {
        this.position = position
    }

    private fun initListener(binding: FragmentTakeAwayShoppingCartBinding) {
        binding.cancelOrderTv.singleClick { cancelClick() }

        binding.confirmOrderTv.singleClick { confirmOrder() }

        // The pickup-time label uses StoreStatusClickListener with a 500 ms value instead of
        // singleClick.
        binding.diningTv.setOnClickListener(StoreStatusClickListener(binding.diningTv, 500L, this))

        binding.billTv.singleClick { billBtnClick() }

        binding.refundTv.singleClick { refund() }

        binding.printTv.singleClick { printOrderPaper() }

        binding.remarkTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit stores the remark under the current take-away cache key; newOrder reads
            // it back, and its setText call fires this watcher again with the same text.
            override fun afterTextChanged(s: Editable?) {
                viewModel().setRemark(viewModel().takeAwayCacheKey(), s.toString())
            }
        })

        binding.customerInformationTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same caching as the remark, for the customer information field.
                viewModel().setInformation(viewModel().takeAwayCacheKey(), s.toString())
            }
        })

        binding.memberNoTv.singleClick { showSearchMemberDialog() }

        binding.removeMemberIv.singleClick { removeMember() }
    }

    private fun observeData() {
        // Each non-null order detail rebuilds the layout through refreshView; null values are
        // ignored.
        observeNullable(viewModel().orderDetail()) {
            it?.let { refreshView(it) }
        }

        // Only a cart result that carries member info updates the member label and asks the goods
        // list to refresh; other results change nothing.
        observeNullable(viewModel().shoppingCartResult()) { result ->
            result?.let {
                if (result.memberInfo == null) return@let
                viewBinding().memberNoTv.text = it.memberNoText()
                postUnit("refresh_goods_list")
            }
        }

        observerUnit("update_shopping_cart_goods") {
            // Cart edits recompute the total, which also resets the layout to a new order while no
            // order is loaded.
            updateTotalPrice()
        }

        observerUnit("create_new_take_away_order") {
            newOrder()
        }

        observerUnit("hidden_refund_dialog") {
            hiddenRefundDialog()
        }
    }

    //取消按钮点击 订单类型 1 堂食 2 外卖
    fun cancelClick() {
        // With no order in the cart, only unsubmitted items exist, so they are dropped through the
        // confirm dialog. Otherwise the loaded order's own type picks the path, and any type other
        // than 1 or 2 does nothing.
        if (!viewModel().shoppingCartGoods.hasOrder()) {
            onlyUnSubmittedCancel(string(R.string.un_submitted_cancel_hint))
            return
        }

        viewModel().obtainOrder()?.let {
            when (it.orderType) {
                1 -> cancelOrder()
                2 -> takeOutCancel(it)
            }
        }
    }

    //仅取消未提交订单
    private fun onlyUnSubmittedCancel(content: String) {
        // On confirm, cancels by pickup number alone, with no order id, then refreshes sold-out
        // state so the goods list shows stock again.
        DialogUtils.commonDialog(requireContext(), content = content) {
            viewModel().takeAwayCancel(CancelTakeAway(
                pickupNum = viewModel().takeAwayCacheKey())) {
                it.dismiss()
                goodsSoldOutRefresh()
            }
        }
    }

    //取消订单
    private fun cancelOrder() {
        // orderCompleted tags the cancel button REFUND_TAG, so on a completed dine-in order this
        // button starts a refund instead of a cancel.
        if (viewBinding().cancelOrderTv.tag == REFUND_TAG) {
            viewModel().obtainOrder()?.let {
                takeAwayRefund(it)
            }
            return
        }

        // The prompt wording depends on whether an order is loaded.
        val ensureMessage: String = if (viewModel().obtainOrder() == null) {
            string(R.string.take_away_clear_shopping_hint)
        } else {
            string(R.string.confirm_cancellation)
        }

        DialogUtils.commonDialog(requireActivity(), content = ensureMessage) {
            it.dismiss()
            cancel()
        }
    }

    private fun cancel() {
        // With an order loaded, cancels it by id and pickup number; otherwise clearMaleNo(1, key)
        // clears the pickup number. Both paths end in orderFinish.
        if (viewModel().obtainOrder() != null) {
            viewModel().takeAwayCancel(CancelTakeAway(
                viewModel().obtainOrder()?.id!!,
                pickupNum = viewModel().takeAwayCacheKey())) {
                orderFinish()
            }
        } else {
            viewModel().clearMaleNo(1, viewModel().takeAwayCacheKey()) {
                orderFinish()
            }
        }
    }

    //下单 结算
    fun confirmOrder() {
        // Branches on orderType(), from lite-mode state or the extra, not on a loaded order as
        // cancelClick does.
        when (orderType()) {
            1 -> takeAwayConfirmOrder()
            2 -> takeOutConfirmOrder()
        }
    }

    //堂食下单结算
    private fun takeAwayConfirmOrder() {
        // Three guards run in order: empty cart, unsaved items, then combo items (goodsType 1)
        // with no sub-goods. Any of them stops submission with a toast.
        if (viewModel().shoppingCartGoods.isEmpty()) {
            showToast(R.string.please_add_product)
            return
        }

        if (viewModel().shoppingCartGoods.hasUnSubmitted()) {
            showToast(R.string.save_goods_hint)
            return
        }

        //套餐商品未选择子商品
        val existsEmptyGoods = viewModel().shoppingCartGoods.filter {
            it.goodsType == 1
        }.any {
            it.goodsList.isEmpty()
        }

        if (existsEmptyGoods) {
            showToast(R.string.save_goods_hint)
            return
        }
        // On failure both callback values are ignored and only sold-out state is refreshed. On
        // success the cached message is cleared, the take-away order is reloaded, and the bill
        // screen opens once the new order's detail has loaded.
        viewModel().takeAwayOrderSubmit(createTakeAwaySubmit(), { _, _ ->
            goodsSoldOutRefresh()
        }) { order ->
            viewModel().clearTakeAwayMessage()
            viewModel().getTakeAwayOrder(viewModel().takeAwayCacheKey(), orderType())
            viewModel().queryOrderDetail(order.orderId) {
                launcherBill(order.orderId)
            }
        }
    }

    //商品售罄状态刷新
    private fun goodsSoldOutRefresh() {
        // Reloads the cart detail for the current key, then posts events so the recommendation and
        // goods lists refresh.
        viewModel().getShoppingDetail(viewModel().takeAwayCacheKey(), orderType())

        postUnit("recommend")
        postUnit("refresh_goods_list")
    }

    //外卖下单结算 下单时需要去判断是否开启所有配送平台
    private fun takeOutConfirmOrder() {
        // Needs a loaded order and returns silently without one. isPrint is 1 only when the Sunmi
        // print service is found, otherwise 0.
        val orderDetail = viewModel().obtainOrder() ?: return

        val isPrint: Int = if (PrinterHelper.sunmiPrintServiceIsFound()) 1 else 0

        viewModel().queryStoreDetail {
            // When the store has all delivery platforms open, the user picks one in the delivery
            // dialog; otherwise the order is confirmed directly with its merchant delivery type.
            if (it.isOpenAllDelivery) {
                DialogUtils.deliveryDialog(requireActivity(), TakeOutConfirmCallback(this, orderDetail, isPrint))
                return@queryStoreDetail
            }

            viewModel().takeOutConfirm(
                orderDetail.id,
                orderDetail.merchantDeliveryType(),
                isPrint,
                TakeOutQueryAction(this, orderDetail)
            )
        }
    }

    //更新打印状态
    fun updatePrintStatus(orderDetail: OrderDetail) {
        // Acts only on an order with isPrint 0; after the server marks it printed (1), shows the
        // printed label and restyles the cancel button. An already-printed order causes no
        // request.
        if (orderDetail.isPrint == 0) {
            viewModel().updatePrintStatus(orderDetail.id, 1) {
                viewBinding().printedTv.visible()
                viewBinding().cancelOrderTv.setBackgroundResource(
                    R.drawable.shape_rectangle_f6f6f6_d_1_s_black
                )
                viewBinding().cancelOrderTv.setTextColor(color(MachineR.color.ff333333))
            }
        }
    }

    //外卖取消
    private fun takeOutCancel(orderDetail: OrderDetail) {
        // The cancel button prints a sticker when tagged PRINT_TAG; any other tag cancels the
        // take-out order.
        if (viewBinding().cancelOrderTv.tag == PRINT_TAG) {
            printTakeOutSticker(orderDetail)
        } else {
            takeOutOrderCancel(orderDetail)
        }
    }

    //外卖取消
    private fun takeOutOrderCancel(orderDetail: OrderDetail) {
        // Anything thrown while building the refund dialog becomes a toast. Confirming cancels the
        // take-out order by id, then finishes through orderFinish.
        try {
            dialog = showRefundDialog(
                requireActivity(),
                string(R.string.take_out_refund),
                orderDetail) {
                viewModel().takeOutCancel(orderDetail.id) {
                    orderFinish()
                }
            }
        } catch (e: Throwable) {
            showToast(e.message)
        }
    }

    //打印外卖贴纸
    private fun printTakeOutSticker(orderDetail: OrderDetail) {
        // The first lambda marks the order printed through updatePrintStatus, and the second sends
        // the sticker data to the view model.
        orderDetail.printerStickerOrder({ updatePrintStatus(orderDetail) }) {
            viewModel().printTakeOutSticker(it)
        }
    }

    //刷新订单详情布局
    private fun refreshView(orderDetail: OrderDetail) {
        // Details with orderType 0 leave the layout untouched.
        if (orderDetail.orderType == 0) {
            return
        }

        viewBinding().root.visible()

        viewBinding().orderStatusTv.showOrHide(orderDetail.orderType == 2)

        destroy()

        viewBinding().memberNoTv.text = orderDetail.memberNoText()

        // The remove-member icon is hidden for member orders, and the member row shows only for
        // dine-in (type 1) member orders.
        viewBinding().removeMemberIv.showOrHide(!orderDetail.memberOrder())

        viewBinding().memberNoLayout.showOrHide(
            orderDetail.memberOrder() && orderDetail.orderType == 1)

        // Type 1 uses the dine-in layouts in this class, and type 2 goes to the delegated
        // takeOutStatusChange; other types get only the common updates above.
        when (orderDetail.orderType) {
            1 -> takeAwayRefreshView(orderDetail)
            2 -> takeOutStatusChange(requireActivity(),
                viewBinding(),
                orderDetail)
        }
    }

    //堂食刷新订单详情布局
    private fun takeAwayRefreshView(orderDetail: OrderDetail) {
        // Status 1 is unbilled and 3 completed; other statuses leave the buttons as they were.
        when (orderDetail.orderStatus) {
            1 -> orderUnBill(orderDetail)
            3 -> orderCompleted()
        }
    }

    //未结账状态
    private fun orderUnBill(orderDetail: OrderDetail) {
        // Tags set here drive the click routing: refundTv gets REFUND_TAG and cancelOrderTv gets
        // CANCEL_TAG. refundLayout is hidden, so the refund button is configured but not shown.
        viewBinding().apply {
            remarkLayout.gone()
            customerInformationLayout.gone()
            modifyDiningNumberLayout.gone()
            refundLayout.gone()
            refundTv.tag = REFUND_TAG
            refundTv.text = string(R.string.dingdantuikuan)
            refundTv.setBackgroundResource(R.drawable.shape_rectangle_line_ee1c22_bg_white)
            refundTv.setTextColor(color(R.color.ee1c22))
            confirmOrderTv.gone()
            cancelOrderTv.visible()
            cancelOrderTv.text = string(R.string.quxiaodingdan)
            cancelOrderTv.tag = CANCEL_TAG
            billTv.visible()
            billTv.margins(dimension(R.dimen.dp_13).toInt())
            billTv.setBackgroundColor(color(R.color.ee1c22))
            // The bill button shows the order's total amount with the bill label.
            PlaceOrderHelp.confirmOrderText(billTv,
                orderDetail.totalAmount,
                string(R.string.bill))
        }
    }

    //已结账状态
    private fun orderCompleted() {
        // refundTv turns into a sticker-print button (PRINT_TAG, routed in refund()), and
        // cancelOrderTv turns into a refund button (REFUND_TAG, routed in cancelOrder).
        viewBinding().apply {
            remarkLayout.gone()
            customerInformationLayout.gone()
            modifyDiningNumberLayout.gone()

            refundTv.text = string(R.string.order_print_stickers_paper)
            refundTv.tag = PRINT_TAG
            refundTv.setBackgroundColor(color(R.color.ee1c22))
            refundTv.setTextColor(color(BusinessR.color.white))

            cancelOrderTv.visible()
            cancelOrderTv.text = string(R.string.dingdantuikuan)
            cancelOrderTv.tag = REFUND_TAG

            //结账按钮
            billTv.visible()
            billTv.setBackgroundColor(color(MachineR.color.e17a19))
            billTv.text = string(R.string.querenqucan)

            confirmOrderTv.gone()
            refundLayout.visible()
        }
    }

    /**
     * Resets the layout for a cart with no order. Remark, customer information and meal time are
     * restored from the values cached under the current take-away key.
     */
    private fun newOrder() {
        viewBinding().apply {
            orderStatusTv.gone()
            remarkLayout.visible()
            remarkTv.setText(viewModel().getRemark(viewModel().takeAwayCacheKey()))

            customerInformationLayout.visible()
            customerInformationTv.setText(
                viewModel().getInformation(viewModel().takeAwayCacheKey()))

            modifyDiningNumberLayout.visible()

            cancelOrderTv.visible()
            cancelOrderTv.setBackgroundResource(R.drawable.shape_rectangle_line_ee1c22_bg_white)
            cancelOrderTv.setTextColor(color(R.color.ee1c22))
            // In lite mode the button reads as emptying the cart, otherwise as cancelling the
            // order.
            cancelOrderTv.text = if (UserDataManager.isLiteMode()) {
                string(R.string.order_empty_cart)
            } else {
                string(R.string.quxiaodingdan)
            }
            memberNoTv.text = memberNoStr()

            removeMemberIv.visible()
            memberNoLayout.showOrHide(orderType() == 1)

            confirmOrderTv.text = string(R.string.checkout)
            confirmOrderTv.visible()

            billTv.gone()

            refundLayout.gone()

            // selectedTime returns to today's default, while the label prefers a cached meal time
            // and falls back to the default text.
            selectedTime = todayStr() + " " + takeFoodTimeText()
            val placeMealText = viewModel().getMealTime(viewModel().takeAwayCacheKey())
                ?: takeFoodTimeText()
            PlaceOrderHelp.mealTime(diningTv, placeMealText)
        }
    }

    /**
     * Returns an empty string when there is no cart result or it has no member info.
     */
    private fun memberNoStr(): String {
        val shoppingCartResult = viewModel().shoppingCartResult().value ?: return ""
        if (shoppingCartResult.memberInfo == null) return ""

        return shoppingCartResult.memberNoText()
    }

    //显示用餐时间选择
    fun showSelectTimePopupWindow() {
        // The third constructor argument is 15. The first offset lambda returns half the
        // difference between its argument and the label width, negated; for example 300 and 200
        // give -50. The second returns the label's window y coordinate minus its argument.
        val timePopupWindow = TimePickerPopupWindow(
            selectedHour, selectedMinute, 15)

        timePopupWindow.show(viewBinding().diningTv,
            string(R.string.qucanshijian),
            1, {
                -((it - viewBinding().diningTv.width) / 2)
            }, {
                viewLocation(viewBinding().diningTv)[1] - it
            }) { hour, minute ->

            try {
                // Builds today's date with the picked hour and minute and converts it to
                // milliseconds; a parse error lands in the catch below.
                val selectTime = toTime(todayStr() + " " + hour + ":" + minute)
                val currentTime = TimeUtils.getNowMills()
                // 15 minutes is 15 * 60 * 1000 = 900000 ms after now.
                val bufferTime = currentTime + 15 * 60 * 1000

                //自取时间不能小于现在时间
                if (betweenCurrentOrOpenTime(selectTime, currentTime)) {
                    showToast(R.string.cannot_be_less_than_the_current_time)
                    return@show
                }

                if (betweenCurrentOrOpenTime(selectTime, bufferTime)) {
                    showToast(R.string.cannot_be_less_than_the_current_fiftten_time)
                    return@show
                }

                //外卖时间跨天处理（判断下单时间是否在营业时间 以及自取时间不能大于营业结束时间）
                var selectedTakeFoodTime =
                    if (crossDays()) {
                        crossDay(
                            hour = hour,
                            minute = minute,
                            selectTime = selectTime,
                            currentTime = currentTime)
                    } else {
                        todayDay(selectTime = selectTime,
                            currentTime = currentTime)
                    }

                // The adjusted time, not the raw pick, is kept for the next picker, for
                // takeFoodTime, for the label and in the cache.
                selectedHour = selectedTakeFoodTime.getHour()
                selectedMinute = selectedTakeFoodTime.getMinute()
                selectedTime = selectedTakeFoodTime.dateTimeStr()

                PlaceOrderHelp.mealTime(viewBinding().diningTv,
                    getFormatHourMinuteText(selectedTakeFoodTime.getHour(),
                        selectedTakeFoodTime.getMinute()))

                viewModel().setMealTime(
                    viewModel().takeAwayCacheKey(),
                    getFormatHourMinuteText(selectedTakeFoodTime.getHour(),
                        selectedTakeFoodTime.getMinute()))
            } catch (e: Exception) {
                // Messages thrown by crossDay, such as the outside-business-hours one, reach the
                // user here.
                showToast(e.message)
            }
        }
    }

    //跨天处理 自取时间小于当前时间时按第二天计算
    private fun crossDay(hour: Int, minute: Int, selectTime: Long, currentTime: Long): Long {
        var bufferSelectTime: Long
        // Example: at 23:00 a pick of 01:00 is earlier than now, so it becomes tomorrow 01:00. It
        // must fall within opening hours or an exception is thrown, then gets 15 minutes added
        // (01:15), capped at crossDayStopTime().
        if (selectTime < currentTime) {
            val selectNextDayTime =
                toTime(tomorrowStr() + " " + hour + ":" + minute)

            if (!selectNextDayTime.betweenOpenOrCloseTime()) {
                throw Exception(string(R.string.buzaiyingyeshijianlei))
            }

            bufferSelectTime = selectNextDayTime + 15 * 60 * 1000

            if (bufferSelectTime > crossDayStopTime()) {
                bufferSelectTime = crossDayStopTime()
            }
        } else {
            // A pick later than now is raised to at least now + 15 minutes; this branch applies no
            // closing cap.
            bufferSelectTime = if (selectTime < currentTime + 15 * 60 * 1000) {
                currentTime + 15 * 60 * 1000
            } else {
                selectTime
            }
        }
        return bufferSelectTime
    }

    //判断当前时间和下单时间都在同一天的情况
    private fun todayDay(selectTime: Long, currentTime: Long): Long {
        // todayStopTime() is stored as openTime, and picks are clamped to it.
        val openTime = todayStopTime()

        val bufferCurrentTime = currentTime + 15 * 60 * 1000

        // Example with now at 10:00 and stop at 12:10: a pick of 10:05 is before 10:15 and becomes
        // 10:15; a pick of 12:00 plus 15 minutes passes 12:10, so it becomes 12:10; 11:00 is kept.
        return if (selectTime >= bufferCurrentTime) {
            if (selectTime + 15 * 60 * 1000 > openTime) {
                openTime
            } else {
                selectTime
            }
        } else {
            bufferCurrentTime
        }
    }

    private fun viewLocation(view: View): IntArray {
        // getLocationInWindow fills index 0 with x and index 1 with y, relative to the window.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location
    }

    //创建堂食提交订单
    private fun createTakeAwaySubmit(): TakeAwaySubmit {
        // Remark and customer name are read from the views at submit time, and the pickup time
        // comes from takeFoodTime.
        val remark = remark()
        val mealTime = takeFoodTime()
        val key = viewModel().takeAwayCacheKey()
        val customerName = customerName()

        return TakeAwaySubmit(1,
            remark = remark,
            takeFoodTime = mealTime,
            pickupNum = key,
            customerName = customerName)
    }

    //订单备注
    private fun remark(): String {
        return viewBinding().remarkTv.string()
    }

    //客户信息
    private fun customerName(): String {
        return viewBinding().customerInformationTv.string()
    }

    //就餐时间
    private fun takeFoodTime(): Long {
        // Example with a 22:00 stop. A pick of 21:50 is past 21:45, so 22:00 is returned. A pick
        // of 21:30 at 21:00 beats now + 15 (21:15) and is kept. The same pick at 21:20 loses to
        // 21:35, which is returned.
        val time = toTime(selectedTime)
        var timestamp = if (crossDays()) crossDayStopTime() else todayStopTime()

        if (time <= timestamp - 15 * 60 * 1000) {
            timestamp = TimeUtils.getNowMills() + 15 * 60 * 1000

            if (time > timestamp) {
                return time
            }
        }
        return timestamp
    }


    //结账
    fun billBtnClick() {
        // Does nothing without a loaded order or for types other than 1 and 2.
        val orderDetail = viewModel().obtainOrder()
        orderDetail?.let {
            when (it.orderType) {
                1 -> takeAwayBill(it)
                2 -> takeOutBill(it)
            }
        }
    }

    //结账
    private fun takeAwayBill(orderDetail: OrderDetail) {
        // Status 1 opens the bill screen, and status 3 confirms pickup.
        when (orderDetail.orderStatus) {
            1 -> launcherBill(orderDetail.id.toString())
            3 -> takeMeal(orderDetail.id)
        }
    }

    //外卖结账
    private fun takeOutBill(orderDetail: OrderDetail) {
        // takeOutStatus 8 records the meal as taken and reloads the detail; status 4 completes the
        // order and finishes. Other statuses do nothing.
        when (orderDetail.takeOutStatus) {
            8 -> viewModel().takeOutTakeMeal(orderDetail.id) {
                viewModel().queryOrderDetail(orderDetail.id.toString())
            }

            4 -> viewModel().takeOutCompleted(orderDetail.id) {
                orderFinish()
            }
        }
    }

    fun launcherBill(orderId: String) {
        // Without the pay-bill permission only a toast is shown; otherwise the result returns
        // through registerBillActivity.
        if (!UserDataManager.hasPayBill) {
            showToast(MachineR.string.no_permission)
            return
        }
        registerBillActivity.launch(orderId)
    }

    //取餐
    private fun takeMeal(orderId: Long) {
        // After pickup, lite mode resets the order, and other modes open MainActivity.
        viewModel().takeMeal(orderId){
            refreshOrderList()
        }
    }


    //点击退款、打印、转外卖
    fun refund() {
        // refundTv's tag decides the action: PRINT_TAG prints a dine-in sticker without updating
        // print status, CHANGE_BUSINESS_TAG goes to changeBusiness, and any other tag refunds.
        val orderDetail = viewModel().obtainOrder() ?: return

        //如果是打印 则无需请求订单详情
        if (viewBinding().refundTv.tag == PRINT_TAG) {
            orderDetail.printerStickerOrder {
                viewModel().printTakeAwaySticker(it)
            }
            return
        }

        if (viewBinding().refundTv.tag == CHANGE_BUSINESS_TAG) {
            changeBusiness(orderDetail)
            return
        }

        takeAwayRefund(orderDetail)
    }

    //转外卖
    private fun changeBusiness(orderDetail: OrderDetail) {
        // takeOutStatus -4 asks the user first: confirm sends 1 and the dialog's cancel sends 0.
        // Statuses -5 and -6 send 0 without asking. Each path reloads the order detail; other
        // statuses do nothing.
        when (orderDetail.takeOutStatus) {
            -4 -> {
                DialogUtils.commonDialog(
                    requireContext(),
                    content = string(R.string.order_change_delivery_hint),
                    block = {
                        it.dismiss()
                        viewModel().changeBusinessDelivery(orderDetail.id, 1) {
                            viewModel().queryOrderDetail(orderDetail.id.toString())
                        }
                    }, cancel = {
                    it.dismiss()
                    viewModel().changeBusinessDelivery(orderDetail.id, 0) {
                        viewModel().queryOrderDetail(orderDetail.id.toString())
                    }
                })
            }

            -5, -6 -> {
                viewModel().changeBusinessDelivery(orderDetail.id, 0) {
                    viewModel().queryOrderDetail(orderDetail.id.toString())
                }
            }
        }
    }

    //退款
    private fun refund(orderDetail: OrderDetail, block: () -> Unit) {
        // Shared refund dialog; block carries the actual refund request. The cash-box action opens
        // the drawer through the printer before reporting when checkCashBoxStatus() is true, and
        // reports directly otherwise.
        try {
            dialog = showRefundDialog(
                requireActivity(),
                string(MachineR.string.zhengdantuikuan),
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
                block)
        } catch (e: Throwable) {
            showToast(e.message)
        }
    }

    //打印订单纸
    fun printOrderPaper() {
        // A 200 ms fast-click check runs on top of the view's singleClick.
        if (AppOptionUtils.isFastClick(200)) return

        val orderDetail = viewModel().obtainOrder() ?: return
        // printTv tagged REFUND_TAG starts a take-out refund; any other tag prints the check
        // order.
        if (viewBinding().printTv.tag == REFUND_TAG) {
            takeOutRefund(orderDetail)
        } else {
            printCheckOrder2(orderDetail) {
                viewModel().printCheckOrder(it)
            }
        }
    }

    /**
     * The total is computed from the current cart goods. While no order is loaded, newOrder also
     * runs and resets the whole layout.
     */
    private fun updateTotalPrice(content: String = string(R.string.checkout)) {
        val confirmTextView = viewBinding().confirmOrderTv

        val totalAmount = viewModel().shoppingCartGoods.totalAmount()
        PlaceOrderHelp.confirmOrderText(confirmTextView, totalAmount, content)

        if (viewModel().obtainOrder() == null) {
            newOrder()
        }
    }

    //隐藏退款弹窗
    private fun hiddenRefundDialog() {
        // Does nothing when no refund dialog has been shown.
        dialog?.dismiss()
    }

    //堂食退款
    private fun takeAwayRefund(orderDetail: OrderDetail) {
        refund(orderDetail) {
            // Refunds by order id and order number, and TakeawayRefundRefreshAction handles the
            // refresh afterwards.
            viewModel().changeBack(
                orderDetail.id,
                orderDetail.orderNo, TakeawayRefundRefreshAction(this))
        }
    }

    //外卖退款
    private fun takeOutRefund(orderDetail: OrderDetail) {
        refund(orderDetail) {
            viewModel().takeOutChangeBack(orderDetail.id, TakeOutRefundDone(this))
        }
    }

    //显示搜索会员弹窗
    fun showSearchMemberDialog() {
        // Member lookup is blocked while the cart has unsaved items or empty combos. An order that
        // is already a member order returns without a message.
        if (viewModel().shoppingCartGoods.hasUnSubmitted() ||
            viewModel().shoppingCartGoods.hasEmptyComboGoods()) {
            showToast(R.string.save_goods_hint)
            return
        }

        val orderDetail = viewModel().obtainOrder()

        if (orderDetail != null && orderDetail.memberOrder()) return

        MemberSearchFragment().showDialog(requireSupportFragmentManager(),
            { memberNo, block -> memberSearch(memberNo, block) }, { useMember(it) })
    }

    //会员搜索
    fun memberSearch(memberNo: String, block: (List<Member>) -> Unit) {
        // Blank numbers return without calling block, so the dialog gets no result list.
        if (memberNo.isBlank()) return
        viewModel().queryMember(memberNo, block)
    }

    fun useMember(member: Member?) {
        // Needs a member and a non-blank cache key. It posts the member to the goods list,
        // re-prices the cart for the member, then reloads goods with the member's user id.
        if (member == null) return
        val takeAwayCacheKey = viewModel().takeAwayCacheKey()
        if (takeAwayCacheKey.isNullOrBlank()) return
        postMode("member_refresh_goods", member)
        viewBinding().memberNoTv.text = member.memberNoText()
        // The first selected goods item is captured before the re-price and selected again in the
        // refreshed cart.
        val recommendItem = viewModel().shoppingCartGoods.selectedGoods()?.first
        viewModel().memberRefreshShopping(
            MemberRefreshShoppingBean(takeAwayCacheKey, 1, member.userId), TakeOutUseMemberGoods(recommendItem))
        viewModel().getGoodsList(1, member.userId)
    }

    /**
     * Mirrors useMember with a null user id. The callback returns null, so no item is selected
     * again after re-pricing.
     */
    fun removeMember() {
        val takeAwayCacheKey = viewModel().takeAwayCacheKey()
        if (takeAwayCacheKey.isNullOrBlank()) return
        postUnit("remove_member_refresh_goods")
        viewBinding().memberNoTv.text = ""
        viewModel().memberRefreshShopping(
            MemberRefreshShoppingBean(takeAwayCacheKey, 1, null)) {
            null
        }
        viewModel().getGoodsList(1)
    }

    private fun orderType(): Int {
        // Lite mode keeps the order type in the view model, and other modes take it from the
        // extra.
        return if (UserDataManager.isLiteMode()) viewModel().orderType else orderTypeExtra
    }

    fun orderFinish() {
        // Lite mode stays on this screen and resets the order; other modes close the activity.
        if (UserDataManager.isLiteMode()) {
            cleanOrderData()
        } else {
            requireActivity().finish()
        }
    }

    fun refreshOrderList() {
        if (UserDataManager.isLiteMode()) {
            cleanOrderData()
        } else {
            // Starts MainActivity without finishing the current activity.
            requireActivity().startActivity(Intent(requireActivity(), MainActivity::class.java))
        }
    }

    private fun cleanOrderData() {
        // Clears the order detail, refreshes the goods list and reloads the lite take-away order;
        // when that returns, posts the recommend event and the order list paired with the current
        // order type.
        viewModel().apply {
            clearOrderDetail()
            memberUserId()

            postUnit("refresh_goods_list")

            getLiteTakeAwayOrder(orderType()) {
                postUnit("recommend")
                postMode("refresh_lite_order_list", it to orderType())
            }
        }
    }
}
