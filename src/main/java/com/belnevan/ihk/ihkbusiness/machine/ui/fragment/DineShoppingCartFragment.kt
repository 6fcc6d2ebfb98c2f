/*
 * Runs the dine-in shopping cart panel. It shows the cart total, diner count, member, remark and
 * tag number, and turns the footer buttons into confirm, add-goods, bill, cancel or refund,
 * table-change and print actions, based on the current order's futurePay flag and orderStatus.
 * PlaceOrderVM LiveData and bus events feed refresh paths (refresh, then dinerRefresh, then
 * refreshDineOut or refreshFuture) that rewrite the views. User actions call view-model requests
 * whose callbacks re-query order or table detail, which fires those observers again. In lite mode,
 * tag-number dialogs take the place of table changes, and the screen stays open after an order
 * finishes. The companion's instance must run before initializeView, or the lateinit pager throws.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import kotlinx.coroutines.launch
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.ext.totalAmount
import com.belnevan.ihk.common.model.light.TagNumberRecords
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.model.member.MemberRefreshShoppingBean
import com.belnevan.ihk.common.model.order.ChangeTableModel
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.Order
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ShoppingCartGoods
import com.belnevan.ihk.common.model.order.hasEmptyComboGoods
import com.belnevan.ihk.common.model.order.hasUnSubmitted
import com.belnevan.ihk.common.model.order.obtainPrintAreaNameAndSeatNameAndSeatNo
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.extra.longExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showRefundDialog
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.clearMargins
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentShoppingCartBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.help.hasOrder
import com.belnevan.ihk.ihkbusiness.machine.help.showAddGoods
import com.belnevan.ihk.ihkbusiness.machine.help.totalAmount
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.ihkbusiness.print.printCheckOrder2
import com.belnevan.ihk.ihkbusiness.print.sunmi.PrinterHelper
import com.belnevan.ihk.ihkbusiness.print.sunmi.ServingPaperConfig
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.isBlank
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonFragment
import com.belnevan.mercer.core.weidget.AutoHeightViewPager
import com.belnevan.mercer.core.weidget.setScroll

import java.lang.ref.WeakReference
import java.math.BigDecimal

import kotlinx.coroutines.delay

/**
 * Keeps screen state that the view-model does not hold: dineNumbers, changeTableSeatId,
 * tableSeatCacheKey and the showMap dialog guard.
 */
class DineShoppingCartFragment : CommonFragment<FragmentShoppingCartBinding, PlaceOrderVM>(true) {

    companion object {

        // Held weakly, so the pager does not keep a finished activity alive.
        private lateinit var viewPager: WeakReference<AutoHeightViewPager>

        /**
         * Stores the pager in the companion before creating the fragment, and turns off its
         * scrolling. The field is shared, so a later call replaces the pager for every instance.
         */
        fun instance(
            autoViewPager: AutoHeightViewPager,
        ): DineShoppingCartFragment {
            this.viewPager = WeakReference(autoViewPager)
            autoViewPager.setScroll(false)
            return DineShoppingCartFragment()
        }
    }

    /**
     * In lite mode the type comes from the view-model and can change while the screen is open;
     * otherwise it is the fixed "order_type" extra. confirmOrder acts only for 0 and 3, and
     * showDineNumberDialog only for 0.
     */
    private fun orderType(): Int {
        return if (UserDataManager.isLiteMode) viewModel().orderType else orderTypeExtra
    }

    /**
     * Lazy, so the extra is read on first use rather than at construction.
     */
    private val orderTypeExtra by lazy { intExtras("order_type") }

    /**
     * Seat id from the extras, or 0 when absent. Table-detail refreshes use it whenever
     * changeTableSeatId is null.
     */
    internal val tableSeatId by lazy { longExtras("key_table_seat_id", 0L) }
    /**
     * The contract returns a JSON string, and an empty string means no change. On success, the new
     * seat id and cache key replace the originals for later refreshes (soldOutRefresh,
     * showTagNumberDialog, changeOrderInfo), and the model is broadcast on "change_table_update".
     */
    private val launcherChangeTable = registerForActivityResult(ChangeTableSeatContract()) {
        if (it.isNotEmpty()) {
            val model = Gson().fromJson<ChangeTableModel>(it, object : TypeToken<ChangeTableModel>() {}.type)
            this.changeTableSeatId = model.seatId
            this.tableSeatCacheKey = model.cacheKey
            postMode("change_table_update", model)
        }
    }

    /**
     * Reloads order detail only when the returned text equals the current diner order id as text.
     * An empty result, or one for another order, is ignored.
     */
    private val launcherBill = registerForActivityResult(BillContract()) {
        if (it.isNotEmpty() && viewModel().dinerOrderId().toString() == it) {
            viewModel().queryOrderDetail(it)
        }
    }
    /**
     * Set by a table change and cleared by onlyUnSubmittedCancel; while null, tableSeatId is used
     * instead.
     */
    var changeTableSeatId: Long? = null

    @Volatile
    var isShow: Boolean = false

    /**
     * Cache key of the seat the order moved to. soldOutRefresh prefers it over the view-model's
     * diner cache key when reloading the cart.
     */
    private var tableSeatCacheKey: String? = null

    /**
     * Diner count behind diningTv. It starts at 1 in lite mode and 0 otherwise, and is overwritten
     * from order detail, diner-number results, bus events and the count dialog.
     */
    var dineNumbers = if (UserDataManager.isLiteMode) 1 else 0

    /**
     * Guard per diner cache key: true while a count dialog is open for that key. It goes back to
     * false on cancel or in updatePersonCount.
     */
    val showMap = hashMapOf<String, Boolean>()

    /**
     * Click listeners are set first, then bus events, then LiveData observers.
     */
    override suspend fun FragmentShoppingCartBinding.initializeEvent() {
        initListener(this)
        initLiveEventBus()
        observerData()
    }

    /**
     * Several observers and refresh methods touch the same footer views, so whichever runs last
     * decides their visibility and text.
     */
    private fun observerData() {

        observeNotNull(viewModel().orderResult()) {
            // submitOrderSuccess is a suspend function, so the observer launches it in the
            // lifecycle scope.
            requireLifecycleScope().launch { submitOrderSuccess(it) }
        }

        observeNotNull(viewModel().tableDetail()) {
            // A table-detail result resets the confirm button to a zero amount. The label is
            // checkout when the store uses future pay.
            PlaceOrderHelp.confirmOrderText(
                viewBinding().confirmOrderTv,
                BigDecimal.ZERO,
                if (isFuturePay()) string(R.string.checkout) else string(R.string.querenxiadan)
            )
        }

        observeNullable(viewModel().shoppingCartResult()) {
            if (null == it) {
                return@observeNullable
            }
            viewBinding().memberNoTv.text = if (it.memberIsNull()) "" else it.memberNoText()
            // Outside lite mode the button always reads as cancel. In lite mode it shows refund
            // for an order in status 3, cancel for any other existing order, and otherwise the tag
            // prompt. When the cart has a tag, the tag fills tag_number_format; e.g. tagNum "A12"
            // gives that format with A12.
            viewBinding().cancelOrderTv.text = if (!UserDataManager.isLiteMode) string(R.string.quxiaodingdan)
            else {
                val value = viewModel().obtainOrder()
                when {
                    value != null && value.orderStatus == 3 -> {
                        string(R.string.dingdantuikuan)
                    }

                    viewModel().obtainOrder() != null -> {
                        string(R.string.quxiaodingdan)
                    }

                    it.tagNum.isNullOrBlank() -> {
                        string(R.string.tag_number)
                    }

                    else -> {
                        string(R.string.tag_number_format, it.tagNum)
                    }
                }
            }
        }

        observeNullable(viewModel().orderDetail()) {
            // Only detail with orderType 0, or a null detail, gets past this check.
            if (it != null && it.orderType != 0) {
                return@observeNullable
            }
            // A null detail resets the footer for a new cart; a type-0 detail is redrawn through
            // refresh.
            if (null == it) {
                emptyOrder()
            } else {
                it.refresh()
            }
        }

        observeNotNull(viewModel().dinerNumber()) {
            // Stored so a later count dialog opens with this value.
            dineNumbers = it.personCount
            PlaceOrderHelp.diningNumberText(viewBinding().diningTv, it.personCount)
        }

        observeNotNull(viewModel().operatorShoppingCartResult()) {
            showAddGoods(it)
        }
    }

    override suspend fun FragmentShoppingCartBinding.initializeView() {
        // Registers this root with the pager for position 0. Nothing happens if the weak reference
        // has been cleared.
        viewPager.get()?.setObjectForPosition(viewBinding().root, 0)
        PlaceOrderHelp.diningNumberText(diningTv, dineNumbers)
        cancelOrderTv.text =
            if (UserDataManager.isLiteMode) {
                string(R.string.tag_number)
            } else {
                string(R.string.quxiaodingdan)
            }
    }

    private fun initListener(binding: FragmentShoppingCartBinding) {

        binding.diningTv.setOnClickListener(DineNumberClickListener(binding.diningTv, 500L, this))

        binding.printPaper.singleClick {
            printSeatOrder()
        }

        binding.addGoodsTv.singleClick {
            addGoods()
        }

        binding.turntable.singleClick {
            turntableClick()
        }

        binding.confirmOrderTv.singleClick {
            confirmClick()
        }

        binding.billTv.singleClick {
            launcherBill()
        }

        binding.cancelOrderTv.singleClick {
            cancelBtnClick(binding)
        }

        // Every edit, including the setText calls made by the refresh methods, is saved to the
        // view-model under the current diner cache key. Clearing the field in code therefore also
        // clears the stored remark.
        binding.remarkTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel().setRemark(viewModel().dinerCacheKey(), s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.memberNoTv.singleClick {
            showSearchMemberDialog()
        }

        binding.removeMemberIv.singleClick {
            removeMember()
        }

        // Opens the count dialog prefilled with the current count, with the modify flag set to
        // true.
        binding.dineCountTv.singleClick {
            dineNumberDialog(dineNumbers, true)
        }
    }

    private fun initLiveEventBus() {
        observerUnit("update_shopping_cart_goods") {
            updateTotalPrice()
        }

        // Receives a cache key, clears the member and count labels, then queries the diner number
        // for that key.
        observeLiveEvent<String>("show_diner_number") {
            viewBinding().memberNoTv.text = ""
            viewBinding().dineCountTv.gone()
            showDineNumberDialog(it)
        }

        observerUnit("not_order_update") {
            dinerDefault()
        }
        // Resets the count to 0 in both modes, unlike dinerDefault, which shows 1 in lite mode.
        observerUnit("refresh_diner_number") {
            dineNumbers = 0
            PlaceOrderHelp.diningNumberText(viewBinding().diningTv, 0)
        }
        observeLiveEvent<String>("order_info_change") {
            changeOrderInfo(it)
        }
    }

    /**
     * Puts the footer into the no-order state: confirm and cancel visible, remark and diner count
     * editable, member entry shown, and a confirm label holding the cart total.
     */
    private fun dinerDefault() {
        with(viewBinding()) {
            turntableLayout.gone()
            addGoodsTv.gone()
            remarkLayout.visible()
            remarkTv.setText("")
            memberNoTv.setText("")
            modifyDiningNumberLayout.visible()
            removeMemberIv.visible()

            billTv.gone()
            confirmOrderTv.visible()
            cancelOrderTv.visible()
            dineCountTv.gone()
            memberLayout.visible()

            cancelOrderTv.text =
                if (UserDataManager.isLiteMode) {
                    string(R.string.tag_number)
                } else {
                    string(R.string.quxiaodingdan)
                }

            // Only the label is reset here; the dineNumbers field keeps its previous value.
            PlaceOrderHelp.diningNumberText(diningTv, if (UserDataManager.isLiteMode) 1 else 0)
            confirmOrderTv.setBackgroundColor(color(com.belvazo.merchant.machine.R.color.e17a19))
            PlaceOrderHelp.confirmOrderText(
                confirmOrderTv,
                viewModel().shoppingCartGoods.totalAmount(),
                if (isFuturePay()) string(R.string.checkout) else string(R.string.querenxiadan)
            )
        }
    }

    /**
     * Copies the person count and member number from the detail. The remove-member icon is hidden
     * and the member row shown only for member orders. The layout is then chosen by futurePay.
     */
    private fun OrderDetail.refresh() {
        dineNumbers = personCount
        viewBinding().memberNoTv.setText(memberNoText())
        viewBinding().removeMemberIv.showOrHide(!memberOrder())
        viewBinding().memberLayout.showOrHide(memberOrder())
        this.dinerRefresh()
    }

    fun confirmClick() {

        // Blocks while any cart line is unsubmitted, or while a combo (goodsType 1) has no sub
        // goods.
        if (viewModel().shoppingCartGoods.hasUnSubmitted()) {
            showToast(R.string.save_goods_hint)
            return
        }

        // combo goods without any selected sub goods
        val hasUnSubmittedComboGoods: Boolean = viewModel().shoppingCartGoods.filter {
            it.goodsType == 1
        }.any {
            it.goodsList.isEmpty()
        }

        if (hasUnSubmittedComboGoods) {
            showToast(R.string.save_goods_hint)
            return
        }

        // With no order a new one is placed. A futurePay 1 order goes to futurePayConfirm, which
        // acts only in status 3; any other order goes through confirmOrder.
        val orderDetail = viewModel().obtainOrder()

        if (null == orderDetail) {
            confirmOrder()
        } else {
            if (orderDetail.futurePay == 1) {
                futurePayConfirm(orderDetail)
            } else {
                confirmOrder(orderDetail)
            }
        }
    }

    /**
     * Only order types 0 and 3 lead anywhere; for any other type the click does nothing.
     */
    private fun confirmOrder(
        orderDetail: OrderDetail? = null,
        isAddVegetable: Boolean = false,
    ) {
        when (orderType()) {
            0,
            3 -> {
                dinerConfirmOrder(orderDetail, isAddVegetable)
            }

        }
    }

    /**
     * Only status 3 is handled: the order is finished, then orderFinish runs. Other statuses do
     * nothing.
     */
    private fun futurePayConfirm(orderDetail: OrderDetail) {
        when (orderDetail.orderStatus) {
            3 -> {
                viewModel().orderFinish(
                    orderDetail.id
                ) {
                    orderFinish()
                }
            }

        }
    }

    /**
     * Status 3 finishes the order; a null order or any other status submits the cart.
     */
    private fun dinerConfirmOrder(
        orderDetail: OrderDetail?,
        isAddVegetable: Boolean = false,
    ) {
        if (orderDetail != null && orderDetail.orderStatus == 3) {
            viewModel().orderFinish(
                orderDetail.id
            ) {
                orderFinish()
            }
        } else {
            confirmDineOrder(orderDetail, isAddVegetable)
        }
    }

    /**
     * Re-checks emptiness and unsubmitted lines, because submitOrderSuccess can reach this path
     * directly through dinerConfirmOrder.
     */
    private fun confirmDineOrder(
        orderDetail: OrderDetail?,
        isAddVegetable: Boolean = false,
    ) {
        if (viewModel().shoppingCartGoods.isEmpty()) {
            showToast(R.string.please_add_product)
            return
        }
        if (viewModel().shoppingCartGoods.hasUnSubmitted()) {
            showToast(R.string.save_goods_hint)
            return
        }
        // The third argument is 1 when the order is in status 0, otherwise 0, which also covers no
        // order. On failure the cart is reloaded according to the code and the message is shown.
        viewModel().dineOrder(
            viewModel().dinerCacheKey(),
            remark(),
            if (orderDetail?.orderStatus == 0) 1 else 0,
            { code, msg ->
                soldOutRefresh(code)
                showToast(msg)
            }
        ) {
            // Lines are marked goodsStatus 3 before the null check, so they change even when no
            // order comes back.
            viewModel().shoppingCartGoods.forEach {
                it.goodsStatus = 3
            }
            postUnit("recommend")
            if (null == it) {
                return@dineOrder
            }
            // Waits 1 s before re-querying the order in submitOrderSuccess.
            delay(1000L)
            submitOrderSuccess(it, isAddVegetable)
        }
    }

    /**
     * Code 557 re-sends the cart with the current member id and reloads it when that finishes.
     * Code 558 shows a member-update hint and reloads at once. Any other code reloads, then posts
     * update_shopping_cart_goods so updateTotalPrice runs. Each reload uses tableSeatCacheKey when
     * a table change set it.
     */
    private fun soldOutRefresh(code: Int) {
        when (code) {
            557 -> {
                viewModel().memberRefreshShopping(
                    MemberRefreshShoppingBean(viewModel().dinerCacheKey(), 0, viewModel().shoppingMemberId())
                ) {
                    viewModel().getShoppingDetail(tableSeatCacheKey ?: viewModel().dinerCacheKey(), orderType())
                }
            }

            558 -> {
                showToast(R.string.order_member_update_hint)
                viewModel().getShoppingDetail(tableSeatCacheKey ?: viewModel().dinerCacheKey(), orderType())
            }

            else -> {
                viewModel().getShoppingDetail(tableSeatCacheKey ?: viewModel().dinerCacheKey(), orderType()) {
                    postUnit("update_shopping_cart_goods")
                }
            }
        }
        // Outside lite mode the table detail is also refreshed, for the changed seat if there is
        // one. Recommendations refresh in every case.
        if (!UserDataManager.isLiteMode) {
            viewModel().tableDetail(changeTableSeatId ?: tableSeatId, viewModel().dinerCacheKey())
        }
        postUnit("recommend")
    }

    /**
     * Posts update_floor, re-queries the order, then acts by type and status. Type 0 in status 0
     * redraws the footer; type 0 in status 1 prints with the auto flag; type 3 prints without it.
     * None of these prints is remote, so a failed print sends no server request.
     */
    private suspend fun submitOrderSuccess(order: Order, isAddVegetable: Boolean = false) {
        postUnit("update_floor")
        viewModel().queryOrderDetail(order.orderId) {
            if (it != null) {

                when {
                    it.orderType == 0 -> {
                        when (it.orderStatus) {
                            0 -> {
                                refreshDineOut(viewBinding(), it)
                            }

                            1 -> {
                                autoPrint(it, true, false) {}
                            }

                        }
                    }

                    it.orderType == 3 -> {
                        autoPrint(it, false, false) {}
                    }
                }
                // After an add-goods submission, if the order held by the view-model is still in
                // status 0, it is confirmed straight away through dinerConfirmOrder.
                if (isAddVegetable) {
                    val orderStatus = viewModel().obtainOrder()?.orderStatus
                    if (orderStatus == 0) {
                        dinerConfirmOrder(viewModel().obtainOrder())
                    }
                }
            }
        }
    }

    /**
     * Future-pay layouts: status 1 shows the unbilled layout and status 3 the completed one. Other
     * statuses leave the views as they are.
     */
    private fun OrderDetail.refreshFuture() {
        when (orderStatus) {
            1 -> {
                futureUnBill(this)
            }

            3 -> {
                futureCompleted(this)
            }

        }
    }

    /**
     * Hides remark, customer info, count editing, cancel and confirm. turntable becomes the cancel
     * action, since turntableClick sends status 1 to futurePayUnBillCancel. printPaper becomes the
     * table change, or the tag number in lite mode, since printSeatOrder sends status 1 there. The
     * bill button carries the total.
     */
    private fun futureUnBill(orderDetail: OrderDetail) {
        with(viewBinding()) {

            remarkLayout.gone()
            customerInformationLayout.gone()
            modifyDiningNumberLayout.gone()

            cancelOrderTv.gone()
            confirmOrderTv.gone()

            turntableLayout.visible()
            turntable.setText(R.string.quxiaodingdan)

            printPaper.text =
                if (UserDataManager.isLiteMode) {
                    string(R.string.tag_number_format, orderDetail.tagNumber())
                } else {
                    string(R.string.turntable)
                }
            printPaper.setBackgroundResource(R.drawable.shape_rectangle_line_ee1c22_bg_white)
            printPaper.setTextColor(color(R.color.ee1c22))

            billTv.visible()
            billTv.clearMargins()
            billTv.requestLayout()
            PlaceOrderHelp.confirmOrderText(
                billTv,
                orderDetail.totalAmount,
                string(R.string.bill)
            )
            remarkTv.setText(orderDetail.remark())
        }
    }

    /**
     * Completed future-pay layout. turntable shows the table change or tag number. printPaper
     * prints the check (printSeatOrder, status 3). Cancel becomes refund (cancelOrder sends status
     * 3 to changeBack). Confirm finishes the order (futurePayConfirm, status 3).
     */
    private fun futureCompleted(orderDetail: OrderDetail) {
        with(viewBinding()) {
            remarkLayout.gone()
            customerInformationLayout.gone()
            modifyDiningNumberLayout.gone()
            turntableLayout.visible()
            turntable.setText(if (UserDataManager.isLiteMode) {
                string(R.string.tag_number_format, orderDetail.tagNumber())
            } else {
                string(R.string.turntable)
            })
            printPaper.setText(R.string.print_checkout_paper_2)
            printPaper.setBackgroundColor(color(R.color.ee1c22))
            printPaper.setTextColor(color(com.belnevan.ihk.ihkbusiness.machine.R.color.white))
            cancelOrderTv.setText(R.string.dingdantuikuan)
            cancelOrderTv.visible()
            confirmOrderTv.visible()
            confirmOrderTv.setBackgroundColor(color(R.color.ee1c22))
            billTv.gone()
            PlaceOrderHelp.confirmOrderText(
                confirmOrderTv,
                BigDecimal.ZERO,
                string(R.string.dingdanwanjie)
            )
        }
    }

    /**
     * Status 0: confirm shows the unconfirmed amount. Status 1: bill replaces confirm and shows
     * the full total. Status 3: confirm becomes the finish action, cancel the refund, and
     * printPaper the check print. Status 5: bill is shown and confirm hidden.
     */
    private fun refreshDineOut(binding: FragmentShoppingCartBinding, orderDetail: OrderDetail) {

        when (orderDetail.orderStatus) {
            0 -> {
                binding.confirmOrderTv.visible()
                binding.billTv.gone()
                binding.remarkTv.setText(orderDetail.remark())
                PlaceOrderHelp.confirmOrderText(
                    binding.confirmOrderTv,
                    orderDetail.unConfirmTotalAmount(),
                    string(R.string.querenxiadan)
                )
            }

            1 -> {
                binding.confirmOrderTv.gone()
                binding.billTv.visible()
                binding.addGoodsTv.gone()
                binding.cancelOrderTv.setText(R.string.quxiaodingdan)
                binding.remarkTv.setText(orderDetail.remark())
                binding.printPaper.setText(R.string.print_serving_paper)
                PlaceOrderHelp.confirmOrderText(
                    binding.billTv,
                    orderDetail.totalAmount,
                    string(R.string.bill)
                )
            }

            3 -> {
                binding.addGoodsTv.gone()
                binding.billTv.gone()
                binding.confirmOrderTv.visible()
                binding.confirmOrderTv.setText(R.string.dingdanwanjie)
                binding.confirmOrderTv.setBackgroundColor(color(R.color.ee1c22))
                binding.cancelOrderTv.setText(R.string.dingdantuikuan)
                binding.turntableLayout.visible()
                binding.printPaper.setText(R.string.print_checkout_paper_2)
                binding.remarkTv.setText(orderDetail.remark())
            }

            5 -> {
                binding.billTv.visible()
                PlaceOrderHelp.confirmOrderText(
                    binding.billTv,
                    orderDetail.totalAmount(),
                    string(R.string.bill)
                )
                binding.confirmOrderTv.gone()
                binding.turntableLayout.visible()
                binding.addGoodsTv.gone()
            }

        }
        // Membership test: the count label shows only for statuses 1 and 5; e.g. status 3 hides
        // it. This and the lines below apply to every status, including those with no case above.
        binding.dineCountTv.showOrHide(arrayListOf(5, 1).contains(orderDetail.orderStatus))
        binding.dineCountTv.text = string(R.string.number_of_people_dining_format, orderDetail.personCount)
        // Remark and count editing stay available only while part of the order is unconfirmed.
        binding.remarkLayout.showOrHide(orderDetail.hasNotConfirmOrder())
        binding.modifyDiningNumberLayout.showOrHide(orderDetail.hasNotConfirmOrder())
        PlaceOrderHelp.diningNumberText(binding.diningTv, orderDetail.personCount)
        binding.billTv.setBackgroundColor(color(R.color.ee1c22))
        binding.turntableLayout.visible()
        // In lite mode the turntable button shows the order's tag number instead of the
        // table-change label.
        if (UserDataManager.isLiteMode) {
            binding.turntable.setText(string(R.string.tag_number_format, orderDetail.tagNumber()))
        }
    }

    private fun OrderDetail.dinerRefresh() {
        when {
            futurePay == 1 -> {
                refreshFuture()
            }

            else -> {
                refreshDineOut(viewBinding(), this)
            }
        }
    }

    /**
     * Used when the order detail is null. It shows confirm and cancel and clears the member, but
     * leaves the remark, diner count and confirm text as they were.
     */
    private fun emptyOrder() {
        with(viewBinding()) {
            billTv.gone()
            confirmOrderTv.visible()
            cancelOrderTv.visible()
            cancelOrderTv.setText(string(R.string.quxiaodingdan))
            confirmOrderTv.setBackgroundColor(color(com.belvazo.merchant.machine.R.color.e17a19))
            dineCountTv.gone()
            memberNoTv.setText("")
            removeMemberIv.visible()
            val value = memberLayout.visibility == View.VISIBLE
            memberLayout.visible()
        }
    }

    /**
     * Store-wide flag, not the current order's futurePay field, so labels can use it before any
     * order exists.
     */
    fun isFuturePay(): Boolean {
        return UserDataManager.isFuturePay
    }

    /**
     * In lite mode the button cancels an existing order, or with no order opens the tag picker for
     * the cart. Otherwise, an order is cancelled when the cart hasOrder; if not, a dialog clears
     * the unsubmitted cart.
     */
    fun cancelBtnClick(binding: FragmentShoppingCartBinding) {
        if (UserDataManager.isLiteMode) {
            if (null != viewModel().obtainOrder()) {
                cancelOrder()
            } else {
                showTagNumberDialog(binding, true)
            }
        } else {
            if (!viewModel().shoppingCartGoods.hasOrder()) {
                onlyUnSubmittedCancel(string(R.string.un_submitted_cancel_hint))
            } else {
                cancelOrder()
            }
        }
    }

    /**
     * The picker is preselected with the cart's tagNum. The order is read before the dialog opens,
     * and the callback uses that copy.
     */
    private fun showTagNumberDialog(binding: FragmentShoppingCartBinding, isTemporal: Boolean = false) {
        val orderDetail = viewModel().obtainOrder()
        TagNumberListFragment().onShowDialog(
            requireSupportFragmentManager(), viewModel().shoppingCartResult().value?.tagNum,
        ) { tagNumberRecords, _ ->
            setTagNumber(binding, tagNumberRecords, orderDetail)
            // isTemporal is true only from the no-order cancel button; the cart is re-sent with
            // the chosen tag, which is null for no selection.
            if (isTemporal) {
                viewModel().memberRefreshShopping(
                    MemberRefreshShoppingBean(
                        viewModel().dinerCacheKey(), 0, viewModel().shoppingMemberId(), tagNumberRecords?.tagNum
                    )
                )
            } else {
                // With an order, the chosen record id (possibly null) is saved on it, then the
                // order and the table are reloaded. With no order, this path only updates the
                // label.
                if (orderDetail != null) {
                    val vm = viewModel()
                    vm.editTagNumber(orderDetail.id, tagNumberRecords?.id) {
                        vm.queryOrderDetail(vm.dinerOrderId().toString()) {
                            if (it == null) {
                                emptyOrder()
                            } else {
                                it.refresh()
                            }
                        }
                        vm.tableDetail(changeTableSeatId ?: tableSeatId, vm.dinerCacheKey())
                    }
                }
            }
        }
    }

    /**
     * Picks the button that carries the tag, matching the layouts. No order: cancelOrderTv.
     * FuturePay order in status 3: turntable; any other futurePay order: printPaper. Other orders:
     * turntable. With no record, an order's button shows "--", and without an order the plain
     * prompt returns.
     */
    private fun setTagNumber(binding: FragmentShoppingCartBinding, tagNumberRecords: TagNumberRecords?, orderDetail: OrderDetail?) {
        if (tagNumberRecords != null) {
            if (orderDetail != null) {
                if (orderDetail.futurePay == 1) {
                    if (orderDetail.orderStatus == 3) {
                        binding.turntable.text = tagNumber(tagNumberRecords.tagNum)
                    } else {
                        binding.printPaper.text = tagNumber(tagNumberRecords.tagNum)
                    }
                } else {
                    binding.turntable.text = tagNumber(tagNumberRecords.tagNum)
                }
            } else {
                binding.cancelOrderTv.text = tagNumber(tagNumberRecords.tagNum)
            }
        } else if (orderDetail != null) {
            if (orderDetail.futurePay == 1) {
                binding.printPaper.text = tagNumber()
            } else {
                binding.turntable.text = tagNumber()
            }
        } else {
            binding.cancelOrderTv.text = string(R.string.tag_number)
        }
    }

    /**
     * E.g. a null tag fills the format with "--".
     */
    private fun tagNumber(tagNum: String? = null): String {
        return string(R.string.tag_number_format, tagNum ?: "--")
    }

    /**
     * After confirmation the seat number is cleared for the cache key. Then the dialog closes, the
     * cart is re-sent without a member but with its tag, the table change is dropped, and table
     * detail reloads for the original seat.
     */
    private fun onlyUnSubmittedCancel(content: String) {
        DialogUtils.commonDialog(
            requireContext(),
            content = content,
            block = {
                viewModel().clearSeatNoByCacheKey(viewModel().dinerCacheKey()) {
                    it.dismiss()
                    viewModel().memberRefreshShopping(
                        MemberRefreshShoppingBean(viewModel().dinerCacheKey(), 0, null, viewModel().shoppingTagNum())
                    )
                    this.changeTableSeatId = null
                    this.tableSeatCacheKey = null
                    viewModel().tableDetail(tableSeatId)
                }
            }
        )
    }

    private fun cancelOrder() {
        val orderDetail = viewModel().obtainOrder()
        if (null == orderDetail) {
            return
        }
        // Status 3 means a refund; every other status is a cancel.
        if (orderDetail.orderStatus == 3) {
            changeBack(orderDetail)
        } else {
            cancelOrder(orderDetail)
        }
    }

    /**
     * Refund dialog. Its extra action opens the cash box: when checkCashBoxStatus is true it opens
     * the box locally and reports through the view-model in the callback; otherwise it only
     * reports. Confirming calls changeBack with RefundFinishAction. Any exception while showing
     * the dialog becomes a toast.
     */
    private fun changeBack(orderDetail: OrderDetail) {
        kotlin.runCatching {
            showRefundDialog(
                requireActivity(),
                string(com.belvazo.merchant.machine.R.string.zhengdantuikuan),
                orderDetail,
                {
                    if (PrinterHelper.checkCashBoxStatus()) {
                        PrinterHelper.openCashBox { viewModel().openCashBox(orderDetail.businessId, orderDetail.seatId) }
                    } else {
                        viewModel().openCashBox(orderDetail.businessId, orderDetail.seatId)
                    }
                }
            ) {
                viewModel().changeBack(orderDetail.id, orderDetail.orderNo, RefundFinishAction(this))
            }
        }.onFailure {
            it.message.showToast()
        }

    }

    /**
     * futurePay 0 uses a status-dependent hint; any other value uses the future-pay cancel dialog.
     */
    private fun cancelOrder(orderDetail: OrderDetail) {
        if (orderDetail.futurePay == 0) {
            notFuturePaySubmittedOrderCancel(orderDetail)
        } else {
            futurePayUnBillCancel(orderDetail.id)
        }
    }

    private fun notFuturePaySubmittedOrderCancel(orderDetail: OrderDetail) {
        // Status 0 gets submitted_cancel_hint, and any other status submitted_order_cancel_hint.
        val content = if (orderDetail.orderStatus == 0) {
            string(R.string.submitted_cancel_hint)
        } else {
            string(
                R.string.submitted_order_cancel_hint
            )
        }
        DialogUtils.commonDialog(requireContext(), content = content) {
            viewModel().cancelOrder(orderDetail.id) {
                it.dismiss()
                orderFinish()
            }
        }
    }

    /**
     * After the cancel succeeds, the dialog closes and orderFinish either reloads (lite mode) or
     * closes the activity.
     */
    private fun futurePayUnBillCancel(id: Long) {
        DialogUtils.commonDialog(requireContext(), content = string(R.string.confirm_cancellation_order_hint)) {
            viewModel().cancelOrder(id) {
                it.dismiss()
                orderFinish()
            }
        }
    }

    /**
     * Same unsubmitted and empty-combo checks as confirmClick, followed by the pay-bill permission
     * check. The result comes back through the launcher's callback.
     */
    fun launcherBill() {
        if (viewModel().shoppingCartGoods.hasUnSubmitted()) {
            showToast(R.string.save_goods_hint)
            return
        }

        // combo goods without any selected sub goods
        val hasUnSubmittedComboGoods: Boolean = viewModel().shoppingCartGoods.filter {
            it.goodsType == 1
        }.any {
            it.goodsList.isEmpty()
        }

        if (hasUnSubmittedComboGoods) {
            showToast(R.string.save_goods_hint)
            return
        }

        if (UserDataManager.hasPayBill.not()) {
            showToast(com.belvazo.merchant.machine.R.string.no_permission)
            return
        }
        launcherBill.launch(viewModel().obtainOrder()?.id.toString())
    }

    /**
     * Needs an order. For futurePay 1 in status 1 this button is the cancel action (see
     * futureUnBill). In every other case it changes the table, or opens the tag picker in lite
     * mode.
     */
    fun turntableClick() {
        val orderDetail = viewModel().obtainOrder()
        if (orderDetail == null) {
            return
        }

        if (orderDetail.futurePay == 0) {
            if (!UserDataManager.isLiteMode) {
                launcherTurntable()
            } else {
                showTagNumberDialog(viewBinding())
            }
        } else {
            if (orderDetail.orderStatus == 1) {
                futurePayUnBillCancel(orderDetail.id)
            } else {
                if (!UserDataManager.isLiteMode) {
                    launcherTurntable()
                } else {
                    showTagNumberDialog(viewBinding())
                }
            }
        }
    }

    /**
     * Passes the current order, which may be null, to the table-change screen.
     */
    private fun launcherTurntable() {
        launcherChangeTable.launch(viewModel().obtainOrder())
    }

    /**
     * Runs on update_shopping_cart_goods. The confirm button always gets the cart total. With an
     * order, status 0 keeps remark and count editing and hides add-goods. Status 3 shows the
     * finish button. Other statuses show add-goods and remark only when the cart has goods to add,
     * and hide count editing.
     */
    private fun updateTotalPrice(
        content: String = if (isFuturePay()) string(R.string.checkout)
        else string(R.string.querenxiadan),
    ) {
        PlaceOrderHelp.confirmOrderText(
            viewBinding().confirmOrderTv, viewModel().shoppingCartGoods.totalAmount(),
            content
        )
        val value = viewModel().obtainOrder()
        if (value != null) {
            when (value.orderStatus) {
                0 -> {
                    viewBinding().addGoodsTv.gone()
                    viewBinding().modifyDiningNumberLayout.visible()
                    viewBinding().remarkLayout.visible()
                }

                3 -> {
                    viewBinding().confirmOrderTv.visible()
                    viewBinding().confirmOrderTv.setText(R.string.dingdanwanjie)
                    viewBinding().confirmOrderTv.setBackgroundColor(
                        color(com.belvazo.merchant.machine.R.color.e17a19)
                    )
                }

                else -> {
                    viewBinding().addGoodsTv.showOrHide(viewModel().shoppingCartGoods.showAddGoods())
                    viewBinding().modifyDiningNumberLayout.gone()
                    viewBinding().remarkLayout.showOrHide(viewModel().shoppingCartGoods.showAddGoods())
                }
            }
            // Whenever an order exists, the add-goods button gets the amount to add, whatever the
            // status.
            PlaceOrderHelp.confirmOrderText(
                viewBinding().addGoodsTv,
                viewModel().addGoodsTotalAmount(),
                string(R.string.confirm_the_addition)
            )
        }

    }

    /**
     * Runs after queryDinerNumber for the key, and only for order type 0. It resets to a fresh
     * dine-in footer with count 0 and an empty remark, then opens the count dialog when the
     * scanned seat's isNew is 1.
     */
    private fun showDineNumberDialog(cacheKey: String) {
        viewModel().queryDinerNumber(cacheKey) {
            if (orderType() == 0) {

                dineNumbers = 0
                viewBinding().remarkLayout.visible()
                viewBinding().remarkTv.setText("")
                viewBinding().modifyDiningNumberLayout.visible()
                PlaceOrderHelp.diningNumberText(viewBinding().diningTv, dineNumbers)
                viewBinding().confirmOrderTv.visible()
                viewBinding().cancelOrderTv.visible()
                viewBinding().cancelOrderTv.text = string(R.string.quxiaodingdan)
                viewBinding().confirmOrderTv.setBackgroundColor(color(com.belvazo.merchant.machine.R.color.e17a19))
                PlaceOrderHelp.confirmOrderText(
                    viewBinding().confirmOrderTv, viewModel().shoppingCartGoods.totalAmount(),
                    if (isFuturePay()) string(R.string.checkout) else string(R.string.querenxiadan)
                )
                viewBinding().addGoodsTv.gone()
                viewBinding().billTv.gone()
                viewBinding().turntableLayout.gone()
                val scanSeat = viewModel().currentSeatNoVo()
                if (scanSeat?.isNew == 1) {
                    dineNumberDialog()
                }
            }
        }
    }

    /**
     * Does nothing when there is nothing to add, so an add-goods button already shown is not
     * hidden here.
     */
    private fun showAddGoods(shoppingCartGoods: ShoppingCartGoods) {
        if (shoppingCartGoods.showAddGoods()) {
            viewBinding().addGoodsTv.visible()
            viewBinding().remarkLayout.visible()
            viewBinding().remarkTv.setText("")
            viewBinding().modifyDiningNumberLayout.gone()
            PlaceOrderHelp.confirmOrderText(
                viewBinding().addGoodsTv,
                shoppingCartGoods.addGoodsTotalAmount(), string(R.string.confirm_the_addition)
            )
        }
    }

    /**
     * showMap stops a second dialog for the same cache key. Cancel closes the dialog, puts the
     * label back to the passed count (0 when null) and clears the guard. Confirm goes to
     * DinerNumberConfirm with this fragment and the modify flag.
     */
    fun dineNumberDialog(dineNumber: Int? = null, modifyOrderPersonCount: Boolean = false) {
        if (showMap[viewModel().dinerCacheKey()] == true) {
            return
        }
        showMap[viewModel().dinerCacheKey()] = true
        DialogUtils.inputDineNumberDialog(requireActivity(),
            dineNumber,
            {
                it.dismiss()
                PlaceOrderHelp.diningNumberText(viewBinding().diningTv, dineNumber ?: 0)
                showMap[viewModel().dinerCacheKey()] = false
            }, DinerNumberConfirm(modifyOrderPersonCount, this))
    }

    /**
     * Updates the field and both labels, writes the count onto the order held by the view-model
     * without making a request here, clears the guard and closes the dialog.
     */
    fun updatePersonCount(num: Int, dialog: Dialog) {
        checkDineNumber(num)
        viewModel().obtainOrder()?.personCount = num
        showMap[viewModel().dinerCacheKey()] = false
        dialog.dismiss()
    }

    private fun checkDineNumber(num: Int) {
        dineNumbers = num
        PlaceOrderHelp.diningNumberText(viewBinding().diningTv, num)
        viewBinding().dineCountTv.text = string(R.string.number_of_people_dining_format, num)
    }

    private fun remark(): String {
        return viewBinding().remarkTv.string()
    }

    /**
     * Always submits with third argument 1. On failure it toasts first, then reloads. On success
     * it hides add-goods, marks lines goodsStatus 3, posts recommend and combo_back, and after 1 s
     * calls submitOrderSuccess with isAddVegetable true. That call confirms an order still in
     * status 0.
     */
    fun addGoods() {
        viewModel().dineOrder(
            viewModel().dinerCacheKey(),
            remark(),
            1,
            { code, msg ->
                msg.showToast()
                soldOutRefresh(code)
            }
        ) {
            viewBinding().addGoodsTv.gone()
            viewModel().shoppingCartGoods.forEach {
                it.goodsStatus = 3
            }
            postUnit("recommend")
            postUnit("combo_back")
            if (null == it) {
                return@dineOrder
            }
            delay(1000L)
            submitOrderSuccess(it, true)
        }
    }

    /**
     * Needs an order. For futurePay 1: status 1 is the table-change or tag action (printPaper's
     * role in futureUnBill), status 3 prints the check, and other statuses print serving paper
     * with the remote fallback. Otherwise: status 3 prints the check and other statuses print
     * serving paper.
     */
    fun printSeatOrder() {
        val orderDetail = viewModel().obtainOrder()
        if (null == orderDetail) {
            return
        }

        if (orderDetail.futurePay == 1) {
            when (orderDetail.orderStatus) {

                1 -> {
                    if (UserDataManager.isLiteMode) {
                        showTagNumberDialog(viewBinding())
                    } else {
                        launcherTurntable()
                    }
                }

                3 -> {
                    printCheckOrder2(orderDetail) {
                        // printCheckOrder2 hands its result to the view-model's printCheckOrder.
                        viewModel().printCheckOrder(it)
                    }
                }

                else -> {
                    autoPrint(orderDetail, false, true) {}
                }

            }
        } else {
            if (orderDetail.orderStatus == 3) {
                printCheckOrder2(orderDetail) {
                    viewModel().printCheckOrder(it)
                }
            } else {
                autoPrint(orderDetail, false, true) {}
            }
        }
    }

    fun cancelOrderFinish() {
        orderFinish()
    }

    /**
     * Lite mode stays on screen and reloads table detail for the value liteMode passes, under the
     * current cache key. Otherwise the activity is closed.
     */
    fun orderFinish() {
        if (UserDataManager.isLiteMode) {
            val vm = viewModel()
            vm.liteMode {
                vm.tableDetail(it, vm.dinerCacheKey())
            }
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Overload for a given order: does nothing for futurePay 0, then runs the same permission
     * check but skips the cart checks.
     */
    fun launcherBill(orderDetail: OrderDetail) {
        if (orderDetail.futurePay == 0) {
            return
        }
        if (UserDataManager.hasPayBill.not()) {
            showToast(com.belvazo.merchant.machine.R.string.no_permission)
            return
        }
        launcherBill.launch(orderDetail.id.toString())
    }

    /**
     * Prints on the device only when the print service is found and the status is ready. It prints
     * twice when printMoreCount and isAuto are both true (e.g. submitOrderSuccess for type 0,
     * status 1), and once otherwise. Out of paper defers to a dialog. A missing service, any other
     * status, or any thrown error reaches onFailure.
     */
    private fun autoPrint(orderDetail: OrderDetail, isAuto: Boolean = false, isRemote: Boolean = false, printSuccess: () -> Unit) {
        runCatching {
            if (!PrinterHelper.sunmiPrintServiceIsFound()) {
                // The exception only routes this case into onFailure.
                throw Exception("")
            } else {
                // 1: printer ready, 4: out of paper
                when (PrinterHelper.printStatus()) {
                    1 -> {
                        val printCount = if (UserDataManager.printMoreCount && isAuto) 2 else 1
                        repeat(printCount) {
                            print(orderDetail, isAuto)
                        }
                        printSuccess()
                    }
                    4 -> {
                        printNotPaper(orderDetail, isAuto, printSuccess)
                    }
                    else -> {
                        throw Exception("打印机异常")
                    }
                }
            }
        }.onFailure {
            // Only remote callers (printSeatOrder) ask the view-model to print the order by id.
            // printSuccess runs on every outcome; for out of paper it runs after the dialog
            // instead.
            if (isRemote) {
                viewModel().printSeatOrder(orderDetail.id)
            }
            printSuccess()
        }
    }

    /**
     * Builds the serving-paper config from the order and store name. A null store name or orderer
     * becomes an empty string.
     */
    private fun print(orderDetail: OrderDetail, isAuto: Boolean) {
        PrinterHelper.printServingPaper(
            ServingPaperConfig(
                false,
                UserDataManager.storeName.orEmpty(),
                orderDetail.obtainPrintAreaNameAndSeatNameAndSeatNo(),
                orderDetail.whoOrder.orEmpty(),
                orderDetail.orderTime,
                orderDetail.orderNo,
                "1",
                orderDetail.personCount,
                orderDetail.goodsList,
                PrintGoodsItemMapper,
                orderDetail.orderMemberBenefits,
                orderDetail.serialNo,
                orderDetail.isDineInAndLiteMode(),
                orderDetail.orderExtensionInfo?.tagNum
            )
        )
    }

    /**
     * The dialog cannot be closed by touching outside it. Confirming prints one copy, whatever
     * printMoreCount is, then runs block.
     */
    private fun printNotPaper(orderDetail: OrderDetail, isAuto: Boolean, block: () -> Unit) {
        DialogUtils.commonDialog(
            requireContext(),
            title = string(R.string.printer_is_out_of_paper),
            cancelTouchOutside = false,
            content = string(R.string.printer_is_out_of_paper_hint),
            block = {
                it.dismiss()
                print(orderDetail, isAuto)
                block()
            }
        )
    }

    /************************************** 会员搜索 **********************************************/

    fun showSearchMemberDialog() {

        // Blocked while cart lines are unsubmitted or combos are empty, and ignored when the order
        // is already a member order. The dialog's search callback goes to memberSearch and its
        // selection to useMember.
        if (viewModel().shoppingCartGoods.hasUnSubmitted() || viewModel().shoppingCartGoods.hasEmptyComboGoods()) {
            showToast(R.string.save_goods_hint)
            return
        }
        if (viewModel().obtainOrder()?.memberOrder() == true) {
            return
        }
        val memberSearchFragment = MemberSearchFragment()
        memberSearchFragment.showDialog(requireSupportFragmentManager(), { text, callback ->
            memberSearch(text, callback)
        }) {
            useMember(it)
        }
    }


    fun memberSearch(memberNo: String, block: (List<Member>) -> Unit) {
        // Blank input returns without calling block, so the dialog gets no result list.
        if (memberNo.isBlank()) {
            return
        }
        viewModel().queryMember(memberNo, block)
    }

    /**
     * Needs a member and a non-blank cache key.
     */
    fun useMember(member: Member?) {
        if (null == member) {
            return
        }
        val dinerCacheKey = viewModel().dinerCacheKey()
        if (dinerCacheKey.isNullOrBlank()) {
            return
        }
        viewBinding().memberNoTv.setText(member.memberNoText())
        // The first selected goods is captured before the cart is re-sent with the member's user
        // id and the cart tag, so shoppingCartSelect can restore the selection on the returned
        // cart. Goods list 2 then reloads for that member.
        val selectedGoods = viewModel().shoppingCartGoods.selectedGoods()?.first
        viewModel().memberRefreshShopping(
            MemberRefreshShoppingBean(dinerCacheKey, 0, member.userId, viewModel().shoppingTagNum())
        ) {
            shoppingCartSelect(it, selectedGoods)
        }
        viewModel().getGoodsList(2, member.userId)
    }

    /**
     * Mirrors useMember with a null member id. RemoveMemberGoodsCallback handles the result, and
     * goods list 2 reloads without a user id.
     */
    fun removeMember() {
        val dinerCacheKey = viewModel().dinerCacheKey()
        if (dinerCacheKey.isNullOrBlank()) {
            return
        }
        viewBinding().memberNoTv.setText("")
        viewModel().memberRefreshShopping(
            MemberRefreshShoppingBean(dinerCacheKey, 0, null, viewModel().shoppingTagNum()),
            RemoveMemberGoodsCallback
        )
        viewModel().getGoodsList(2)
    }

    private fun shoppingCartSelect(shoppingCartGoods: ShoppingCartGoods?, operatorGoods: OperatorGoods?) {
        // Matches on both goodsHash and goodsId; with null operatorGoods nothing matches and
        // nothing changes.
        shoppingCartGoods?.goodsList?.firstOrNull {
            it.goodsHash == operatorGoods?.goodsHash && (operatorGoods != null && it.goodsId == operatorGoods.goodsId)
        }?.let {
            it.selected = operatorGoods?.isSelect ?: false
            it.operationGoods = operatorGoods?.operationGoods ?: 0
            // For a combo (goodsType 1), each sub goods is selected only when a saved sub goods
            // with the same uniqueKey was selected; e.g. a sub goods missing from the saved list
            // becomes unselected.
            if (null != operatorGoods && operatorGoods.goodsType == 1) {
                it.goodsList.forEach { subGoods ->
                    subGoods.isSelected = operatorGoods.goodsList.firstOrNull { goods ->
                        goods.uniqueKey() == subGoods.uniqueKey()
                    }?.isSelected ?: false
                }
            }
        }
    }

    /**
     * Parses an OrderResult JSON string. A blank string is ignored.
     */
    private fun changeOrderInfo(result: String) {
        if (result.isNullOrBlank()) {
            return
        }
        val orderResult =
            Gson().fromJson<OrderResult>(result, object : TypeToken<OrderResult>() {}.type)
        when (orderResult.scope) {
            "order_person_count_change" -> {
                // Person-count changes apply only to the open order, matched by takeOutOrderId.
                // The count comes from data, or 1 when data is null; e.g. "4" gives 4.
                val orderDetail = viewModel().obtainOrder()
                if (null != orderDetail && orderResult.takeOutOrderId == orderDetail.id) {
                    dineNumbers = orderResult.data?.toInt() ?: 1
                    viewBinding().dineCountTv.text = string(R.string.number_of_people_dining_format, orderResult.data)
                    if (!UserDataManager.isLiteMode) {
                        viewModel().tableDetail(changeTableSeatId ?: tableSeatId, viewModel().dinerCacheKey())
                    }
                }
            }
            "order_tag_number_change" -> {
                // Tag-number changes reload table detail through liteMode. The diner cache key is
                // used only when the changed order is the current one; otherwise an empty string
                // is passed.
                viewModel().liteMode {
                    viewModel().tableDetail(it, if (viewModel().dinerOrderId() == orderResult.takeOutOrderId) viewModel().dinerCacheKey() else "")
                }
            }
        }
    }

}
