/*
 * Lets the user move an existing order to another table. It asks StoreFrontVM for table areas that
 * suit the party size, leaving out the current seat. It shows the areas in a vertical list and the
 * selected area's tables in a grid. A confirm dialog guards the switch request. Results reach the
 * screen only through the observer set in initializeEvent, which feeds initTableSeat. Each area's
 * isSelected flag decides which seats the grid shows. On success the activity finishes with the
 * server result as JSON under "change_table_result".
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.common.ext.notSelected
import com.belnevan.ihk.common.ext.selectedByPosition
import com.belnevan.ihk.common.model.storefront.TableArea
import com.belnevan.ihk.common.model.storefront.TableSeat
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.extra.longExtras
import com.belnevan.ihk.common.tool.extra.resultFinish
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.getPhysicsScreenSize
import com.belnevan.ihk.ihkbusiness.machine.adapter.TableAreaAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.TableSeatsAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.TableAreaCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.TableSeatCallback
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityChangeTableSeatBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.StoreFrontVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.mercer.core.weidget.manager.CustomerLinearLayoutManager

/**
 * 选择桌位
 */
class ChangeTableSeatActivity : CommonActivity<ActivityChangeTableSeatBinding, StoreFrontVM>()
        , IMenusTabActivity by MenusTabActivity() {

    companion object {

        const val ITEM_COUNT_FIVE = 5

        const val ITEM_COUNT_SIX = 6

        /**
         * Threshold for the value from getPhysicsScreenSize: above 11.0 the seat grid uses six
         * columns, otherwise five, so a 10.1 screen gets five.
         */
        const val PHYSICS_SIZE = 11.0f

    }

    private val physicsScreenSize by lazy {
        getPhysicsScreenSize(requireContext())
    }

    /**
     * Column count of the seat grid; the default is replaced in initializeView before the
     * GridLayoutManager is built from it.
     */
    private var tableSeatMaxCount = ITEM_COUNT_SIX

    /**
     * The order's current seat, passed as excludeSeatId so the search does not offer the table the
     * order already uses.
     */
    private val tableSeatId by lazy { longExtras("table_seat_id") }

    /**
     * 就餐人数
     */
    private val personCount by lazy { intExtras("person_count") }

    /**
     * 用餐桌位
     */
    private val seatNo by lazy { strExtra("seat_no") }

    /**
     * 订单id
     */
    private val orderId by lazy { longExtras("order_id") }

    private val tableAreaAdapter by lazy {
        TableAreaAdapter(mutableListOf()).apply {
            setDiffCallback(TableAreaCallback())
        }
    }

    private val tableSeatAdapter by lazy {
        TableSeatsAdapter(mutableListOf()).apply {
            setDiffCallback(TableSeatCallback())
        }
    }

    override suspend fun ActivityChangeTableSeatBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@ChangeTableSeatActivity, topBar.tbLayout)
        // The comparison is strict, so a size of exactly 11.0 still gives five columns.
        tableSeatMaxCount = if (physicsScreenSize > PHYSICS_SIZE) {
            ITEM_COUNT_SIX
        } else {
            ITEM_COUNT_FIVE
        }
        apply {
            tableAreaRv.apply {
                adapter = tableAreaAdapter
                layoutManager = CustomerLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
            tableSeatRv.apply {
                adapter = tableSeatAdapter
                layoutManager = GridLayoutManager(requireContext(), tableSeatMaxCount)
            }
        }
    }

    override suspend fun ActivityChangeTableSeatBinding.initializeEvent() {
        backTv.setOnClickListener {
            resultFinish { }
        }
        tableAreaAdapter.setOnItemClickListener { _, _, position ->
            tableAreaAdapter.data.getOrNull(position)?.let {
                changeTableArea(it, position)
            }
        }
        tableSeatAdapter.setOnItemClickListener { _, _, position ->
            tableSeatAdapter.data.getOrNull(position)?.let {
                changeTable(it)
            }
        }
        // Each non-null emission rebuilds both the area list and the seat grid from scratch.
        observeNotNull(viewModel().changeTable()) {
            initTableSeat(it.toMutableList())
        }
    }

    override suspend fun StoreFrontVM.initializeData() {
        // Only starts the search; its result arrives through the changeTable observer, not as a
        // return value.
        viewModel().changeTableSearch(personCount, excludeSeatId = tableSeatId)
    }

    // 初始化就餐区域
    private fun initTableSeat(tableInfo: MutableList<TableArea>) {
        val emptyTv = viewBinding().searchEmptyTv
        // First reflects whether any area came back. It is then overwritten below by the selected
        // area's seat count, so with areas present it ends up tracking seats.
        emptyTv.showOrHide(tableInfo.isEmpty())
        viewBinding().tableAreaTitleTv.showOrHide(tableInfo.isNotEmpty())
        // 设置第一个默认选中
        tableInfo.firstOrNull()?.isSelected = true
        // 初始化 桌位区域列表
        tableAreaAdapter.setDiffNewData(tableInfo)
        // 获取选中的就餐区域，初始化该就餐区域的包厢
        tableAreaAdapter.data.firstOrNull { it.isSelected }?.let {
            emptyTv.showOrHide(it.seatList.isEmpty())
            tableSeatAdapter.setDiffNewData(it.seatList.toMutableList())
        }
    }

    private fun changeTable(tableSeat: TableSeat) {
        val msg = string(R.string.confirm_to_switch_to_this_table)
        DialogUtils.commonDialog(this, content = msg) {
            // The dialog is closed before the request, so it is not left open while the call runs.
            it.dismiss()
            viewModel().changeTable(
                this.orderId, tableSeat.id, error = { code, _ ->
                    when (code) {
                        // 需要重新登录时回到主页
                        552 -> {
                            startActivity(Intent(this, MainActivity::class.java))
                        }
                        else -> {
                        }
                    }
                }, block = {
                    showToast(R.string.turntable_success)
                    resultFinish {
                        putExtra(
                            "change_table_result", it.asJson()
                        )
                    }
                })
        }
    }

    private fun changeTableArea(tableArea: TableArea, currentPosition: Int) {
        // Clears the previous area selection through notSelected and refreshes each position it
        // reports, so two rows never look selected.
        tableAreaAdapter.data.notSelected {
            tableAreaAdapter.notifyItemChanged(it)
        }
        // 将当前点击的就餐区域设置选中状态
        tableAreaAdapter.data.selectedByPosition(currentPosition) {
            tableAreaAdapter.notifyItemChanged(currentPosition)
        }
        // Hands the adapter a copy so its diff works on its own list rather than the area's
        // seatList.
        val oldTableSeats = tableArea.seatList.toMutableList()

        // An area with no seats shows the empty text instead of an empty grid.
        viewBinding().searchEmptyTv.showOrHide(oldTableSeats.isEmpty())
        tableSeatAdapter.setDiffNewData(oldTableSeats)
    }
}
