/*
 * Shows one member's order history as a paged list, with a search filter and tapping an order to
 * open it. initializeView wires the back button, tabs, paging, item clicks and the search dialog.
 * initializeEvent observes the view model and feeds results back into the list. initializeData
 * loads page 1. Every list request goes through requestMemberConsumptionList with memberUserId and
 * a page number, and answers arrive only through the memberOrderList observer.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member

import android.app.Activity
import android.content.Intent
import com.belnevan.ihk.common.model.order.search.SearchOrder
import com.belnevan.ihk.common.tool.extra.stringExtraNullable
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.ihkbusiness.machine.adapter.MemberConsumptionInfoAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityMemberSpentDetailsBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.IRefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.RefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.DinerPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.HistoryOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeAwayPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeOutPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.SearchOrderCondition
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.SearchOrderConditionDialog
import com.belnevan.ihk.ihkbusiness.machine.vm.MemberVM
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity

/**
 * Paging helpers such as setPageNumberChangeListener, resetPageNumber, currentPageNumber and
 * handlerListData are not defined in this class, so they come from the delegated interfaces or
 * CommonActivity.
 */
class MemberConsumptionDetailsActivity : CommonActivity<ActivityMemberSpentDetailsBinding, MemberVM>(),
    IMenusTabActivity by MenusTabActivity(),
    IRefreshLoadMore by RefreshLoadMore() {
    /**
     * One adapter instance is shared by the item click listener, the list observer and rvList.
     */
    private val adapter: MemberConsumptionInfoAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MemberConsumptionInfoAdapter()
    }
    /**
     * Both extras may be absent, and a missing memberUserId is passed on as null to every list
     * request.
     */
    private val memberUserInfo: String? by stringExtraNullable("member_user_info")
    val memberUserId: String? by stringExtraNullable("member_user_id")
    /**
     * Starts as null and is replaced on each dialog confirm, so reopening the dialog shows the
     * last chosen filter.
     */
    var condition: SearchOrderCondition? = null
    override suspend fun ActivityMemberSpentDetailsBinding.initializeView() {
        ivBack.singleClick { finish() }
        bindMenusActivityAndTabLayout(this@MemberConsumptionDetailsActivity, incTopBar.tbLayout)
        viewModel().memberUserInfo = memberUserInfo
        bindSmartRefreshLayout(srlContent)
        // Each page change from the refresh layout requests that page for the same member.
        setPageNumberChangeListener { pageNumber ->
            viewModel().requestMemberConsumptionList(memberUserId, pageNumber)
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)
                .let { item ->

                    if (OrderUtils.canJumpToHistoryOrderActivity(item)) {
                        val intent = Intent(this@MemberConsumptionDetailsActivity, HistoryOrderActivity::class.java)
                        intent.putExtra("order_id", item.orderId)
                        intent.putExtra("order_type", item.orderType)
                        startActivity(intent)
                        return@setOnItemClickListener
                    }
                    // 0: dine-in, 1: take-away, 2: delivery
                    when (item.orderType) {
                        // These three branches differ only in the target Activity and put the same
                        // six extras.
                        0 -> {
                            val intent = Intent(this@MemberConsumptionDetailsActivity, DinerPlaceOrderActivity::class.java)
                            intent.putExtra("order_id", item.orderId)
                            intent.putExtra("order_no", item.orderNo)
                            intent.putExtra("order_type", item.orderType)
                            intent.putExtra("key_table_seat_id", item.seatId)
                            intent.putExtra("key_table_seat_name", item.seatName)
                            intent.putExtra("key_table_seat_no", item.seatNo)
                            startActivity(intent)
                        }
                        1 -> {
                            val intent = Intent(this@MemberConsumptionDetailsActivity, TakeAwayPlaceOrderActivity::class.java)
                            intent.putExtra("order_id", item.orderId)
                            intent.putExtra("order_no", item.orderNo)
                            intent.putExtra("order_type", item.orderType)
                            intent.putExtra("key_table_seat_id", item.seatId)
                            intent.putExtra("key_table_seat_name", item.seatName)
                            intent.putExtra("key_table_seat_no", item.seatNo)
                            startActivity(intent)
                        }
                        2 -> {
                            val intent = Intent(this@MemberConsumptionDetailsActivity, TakeOutPlaceOrderActivity::class.java)
                            intent.putExtra("order_id", item.orderId)
                            intent.putExtra("order_no", item.orderNo)
                            intent.putExtra("order_type", item.orderType)
                            intent.putExtra("key_table_seat_id", item.seatId)
                            intent.putExtra("key_table_seat_name", item.seatName)
                            intent.putExtra("key_table_seat_no", item.seatNo)
                            startActivity(intent)
                        }
                    }
                }
        }
        tvSearch.singleClick {
            SearchOrderConditionDialog(condition = condition, isMemberUserOrder = true)
                .setOnConfirm {
                    // Keeps the confirmed condition so the next dialog is prefilled with it.
                    condition = it
                    viewModel().updateParams(it)
                    // Resetting the page before requesting page 1 makes currentPageNumber() equal
                    // 1 in the list observer. If it were left at, say, 3 after scrolling, the
                    // filtered result would be handled with firstPage false.
                    resetPageNumber()
                    viewModel().requestMemberConsumptionList(memberUserId, 1)
                }
                .show(requireSupportFragmentManager(), null)
        }
        rvList.adapter = adapter
    }


    override suspend fun ActivityMemberSpentDetailsBinding.initializeEvent() {
        // A null description clears tvInfo.
        observeNullable(viewModel().description) {
            tvInfo.text = it
        }
        // A null list is handled as empty, and the list is passed on with a page size of 30.
        // Whether it counts as the first page is read from the current page number when the result
        // arrives, not from the request.
        observeNullable(viewModel().memberOrderList) {
            handlerListData(
                dataList = it ?: emptyList(),
                adapter = adapter,
                srlContent = srlContent,
                tvNoData = tvNoData,
                pageSize = 30,
                firstPage = currentPageNumber() == 1
            )
        }
    }
    /**
     * Builds the same six-extra intent as the three type branches above for any Activity type T.
     * It is reified so that T::class.java resolves at the call site.
     */
    private inline fun <reified T : Activity> launcherOrderDetailActivity(item: SearchOrder) {
        val intent = Intent(this@MemberConsumptionDetailsActivity, T::class.java)
        intent.putExtra("order_id", item.orderId)
        intent.putExtra("order_no", item.orderNo)
        intent.putExtra("order_type", item.orderType)
        intent.putExtra("key_table_seat_id", item.seatId)
        intent.putExtra("key_table_seat_name", item.seatName)
        intent.putExtra("key_table_seat_no", item.seatNo)
        startActivity(intent)
    }

    /**
     * The initial load always starts at page 1 for the member id read from the intent.
     */
    override suspend fun MemberVM.initializeData() {
        requestMemberConsumptionList(memberUserId, 1)
    }
}
