/*
 * Shows a paged, pull-to-refresh list of searched orders and opens a detail screen for the tapped
 * one. On create and again on every resume, the fragment hands the pending-order flag to the view
 * model and asks it to search from page one. Results come back through the orderList and
 * loadComplete observers into handlerListData and the refresh layout. Page changes from the
 * delegated RefreshLoadMore helper call search with the new page number. The condition dialog is
 * offered only in normal mode, and each confirmed condition replaces the view model parameters and
 * restarts paging.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.model.order.search.SearchOrder
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.ihkbusiness.machine.adapter.HistoryOrderAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentCheckOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IRefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.proxy.RefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.DinerPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.HistoryOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeAwayPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeOutPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.SearchOrderCondition
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.SearchOrderConditionDialog
import com.belnevan.ihk.ihkbusiness.machine.vm.CheckOrderViewModel
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonFragment
import java.io.Serializable

/**
 * A fragment recreated by the system gets the default 0 here, which is why onCreate reads the
 * saved value back before using it.
 */
class CheckOrderFragment(
    private var pendingOrder: Int = 0 // 待付款 1， 普通 0
) : CommonFragment<FragmentCheckOrderBinding, CheckOrderViewModel>(false, true),
    IRefreshLoadMore by RefreshLoadMore() {

    /**
     * Last confirmed search condition, null until the first confirm; it is passed back into the
     * dialog so the dialog opens with it.
     */
    private var condition: SearchOrderCondition? = null

    private val adapter: HistoryOrderAdapter by lazy { HistoryOrderAdapter() }

    /**
     * Read lazily from the host's "back_type" extra, defaulting to 0; only the value 1 changes
     * what back() does.
     */
    private val backType: Int by lazy { intExtras("back_type", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring before setPendingOrder makes the view model filter by the restored mode;
        // without a saved key the constructor value is kept.
        savedInstanceState?.let { pendingOrder = it.getInt("pending_order", pendingOrder) }
        viewModel().setPendingOrder(pendingOrder)
        // onResume also resets paging and searches after this, so the first display triggers two
        // searches.
        viewModel().search()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("pending_order", pendingOrder)
    }

    override suspend fun FragmentCheckOrderBinding.initializeView() {
        tvBackNotRecord.setOnClickListener {
            back()
        }
        rvList.adapter = adapter
        bindSmartRefreshLayout(srlContent)
        // The delegated helper supplies the page number, for example 2 on the first load-more, and
        // search fetches that page.
        setPageNumberChangeListener {
            viewModel().search(it)
        }

        adapter.setOnItemClickListener { _, _, p ->
            val item = adapter.getItem(p)
            // Order of checks matters: the history screen wins over lite mode, and lite mode wins
            // over order type. An orderType 2 order in lite mode opens LightPlaceOrderActivity,
            // and an orderType other than 0, 1 or 2 opens nothing.
            if (OrderUtils.canJumpToHistoryOrderActivity(item)) {
                val activity = requireActivity()
                val intent = Intent(requireActivity(), HistoryOrderActivity::class.java)
                intent.putExtra("order_id", item.orderId)
                intent.putExtra("order_type", item.orderType)
                activity.startActivity(intent)
            } else if (UserDataManager.isLiteMode()) {
                launcherOrderDetailActivity<LightPlaceOrderActivity>(item)
            } else if (item.orderType == 0) {
                val activity = requireActivity()
                val intent = Intent(requireActivity(), DinerPlaceOrderActivity::class.java)
                intent.putExtra("order_progress", true)
                intent.putExtra("order_id", item.orderId)
                intent.putExtra("order_no", item.orderNo)
                intent.putExtra("order_type", item.orderType)
                // The cast selects the Serializable overload of putExtra, so a null seat id is
                // still accepted.
                intent.putExtra("key_table_seat_id", item.seatId as Serializable?)
                intent.putExtra("key_table_seat_name", item.seatName)
                intent.putExtra("key_table_seat_no", item.seatNo)
                activity.startActivity(intent)
            } else if (item.orderType == 1) {
                val activity = requireActivity()
                val intent = Intent(requireActivity(), TakeAwayPlaceOrderActivity::class.java)
                intent.putExtra("order_progress", true)
                intent.putExtra("order_id", item.orderId)
                intent.putExtra("order_no", item.orderNo)
                intent.putExtra("order_type", item.orderType)
                intent.putExtra("key_table_seat_id", item.seatId as Serializable?)
                intent.putExtra("key_table_seat_name", item.seatName)
                intent.putExtra("key_table_seat_no", item.seatNo)
                activity.startActivity(intent)
            } else if (item.orderType == 2) {
                val activity = requireActivity()
                val intent = Intent(requireActivity(), TakeOutPlaceOrderActivity::class.java)
                intent.putExtra("order_progress", true)
                intent.putExtra("order_id", item.orderId)
                intent.putExtra("order_no", item.orderNo)
                intent.putExtra("order_type", item.orderType)
                intent.putExtra("key_table_seat_id", item.seatId as Serializable?)
                intent.putExtra("key_table_seat_name", item.seatName)
                intent.putExtra("key_table_seat_no", item.seatNo)
                activity.startActivity(intent)
            }
        }
        // INVISIBLE rather than GONE keeps the search group's space in the layout for
        // pending-payment lists.
        if (pendingOrder == 0) {
            groupSearch.visibility = View.VISIBLE
            tvSearch.singleClick {
                SearchOrderConditionDialog(condition).setOnConfirm {
                    condition = it
                    viewModel().updateParams(it)
                    // Paging is reset before searching, so the new condition's results load as
                    // page one instead of being appended to the old pages.
                    resetPageNumber()
                    viewModel().search()
                }.show(requireSupportFragmentManager(), null)
            }
        } else {
            groupSearch.visibility = View.INVISIBLE
        }
    }

    override suspend fun FragmentCheckOrderBinding.initializeEvent() {
        // A "refresh_order_list" event goes through autoRefresh, so it reloads via the refresh
        // layout's normal path and spinner.
        observerUnit("refresh_order_list") {
            srlContent.autoRefresh()
        }
        observeNullable(viewModel().orderList) {
            // Page 1 tells handlerListData to replace the adapter data, and later pages append. A
            // null list becomes empty so the no-data view can still be handled.
            handlerListData(
                it ?: emptyList(),
                currentPageNumber() == 1,
                adapter,
                srlContent,
                tvNoData,
                currentPageNumber()
            )
        }

        observeNotNull(viewModel().loadComplete) {
            // Both finishes run whichever gesture started the load, so neither spinner is left
            // running.
            srlContent.finishLoadMore().finishRefresh()
        }
    }

    /**
     * The reified type lets this one helper build the shared detail extras for any target activity
     * class.
     */
    private inline fun <reified T : Activity> launcherOrderDetailActivity(item: SearchOrder) {
        val activity = requireActivity()
        val intent = Intent(requireActivity(), T::class.java)
        intent.putExtra("order_progress", true)
        intent.putExtra("order_id", item.orderId)
        intent.putExtra("order_no", item.orderNo)
        intent.putExtra("order_type", item.orderType)
        intent.putExtra("key_table_seat_id", item.seatId as Serializable?)
        intent.putExtra("key_table_seat_name", item.seatName)
        intent.putExtra("key_table_seat_no", item.seatNo)
        activity.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Returning from a detail screen reloads page one, so changes made there are shown.
        resetPageNumber()
        viewModel().search()
    }

    private fun back() {
        // With back_type 1, the screen routes to the lite order screen or the main screen,
        // depending on lite mode, before finishing; any other value only finishes the host
        // activity.
        if (backType == 1) {
            activity?.let {
                if (UserDataManager.isLiteMode()) {
                    ARouter.getInstance().build("/order/LitePlaceOrderActivity").navigation()
                    it.finish()
                } else {
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                    it.finish()
                }
            }
        } else {
            activity?.finish()
        }
    }
}
