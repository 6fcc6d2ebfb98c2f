/*
 * Shows the sub-goods of a combo in a seven-column grid and lets the user build or change the
 * combo held in the shopping cart line that is currently selected. Live events load a goods detail
 * through PlaceOrderVM. The detail fills comboAdapter, and each tap on a selectable item adds a
 * deep-cloned child with count 1 to that cart line. The save button checks each group's min and
 * max counts, then submits through operatorShoppingCart or changeGoods. currentStatus decides what
 * save and back do, oldOperatorGoods holds the snapshot an edit can fall back to, and posting
 * "combo_back" clears the grid's selection marks.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.model.order.setSelected
import com.belnevan.ihk.common.support.setSelected
import com.blankj.utilcode.util.CloneUtils
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.goods.GoodsDetail
import com.belnevan.ihk.common.model.goods.subGoods
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.SubGoodsCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.ComboAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentComboBinding
import com.belnevan.ihk.ihkbusiness.machine.help.notSelected
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonFragment
import com.belnevan.mercer.core.util.AppOptionUtils

class ComboFragment :
    CommonFragment<FragmentComboBinding, PlaceOrderVM>(true) {
    /**
     * One of ADD, EDIT or UPDATE. It is set to ADD by the "combo_goods" event and to EDIT or
     * UPDATE by editGoods, and it picks the branch taken by the save button and by back().
     */
    private var currentStatus = ADD

    /**
     * Deep-cloned snapshot of the cart line being edited. comboBack writes it back into the cart,
     * editShoppingCartGoods reads its goodsStatus, and changeComboGoods compares its
     * comboUniqueKey with the edited line.
     */
    private var oldOperatorGoods: OperatorGoods? = null

    /**
     * Resolved once, on first use. In lite mode it comes from the view model; otherwise it comes
     * from the "order_type" int extra.
     */
    private val orderType by lazy {
        if (UserDataManager.isLiteMode()) {
            viewModel().orderType
        } else {
            intExtras("order_type")
        }
    }

    private val comboAdapter by lazy {
        ComboAdapter(arrayListOf()).apply {
            // The diff callback lets setDiffNewData update only the rows that changed.
            setDiffCallback(SubGoodsCallback())
        }
    }

    override suspend fun FragmentComboBinding.initializeView() {
        goodsRv.run {
            adapter = comboAdapter
            // The same SPAN_COUNT is passed to subGoods() when the list is built, so the data and
            // the column count agree.
            layoutManager = GridLayoutManager(requireActivity(), SPAN_COUNT)
        }
    }

    override suspend fun FragmentComboBinding.initializeEvent() {
        initListener(this)
        observerData()
        initLiveEventBus()
    }

    private fun initListener(binding: FragmentComboBinding) {
        // clicks within 500 ms of the previous one are ignored
        binding.backTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - binding.backTv.lastClickTime > 500) {
                binding.backTv.lastClickTime = currentTimeMillis
                back()
            }
        }
        binding.addGoodsTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - binding.addGoodsTv.lastClickTime > 500) {
                binding.addGoodsTv.lastClickTime = currentTimeMillis
                // ADD and UPDATE both submit the combo as a new cart entry; EDIT saves changes to
                // the existing line.
                when (currentStatus) {
                    ADD, UPDATE -> addShoppingCartGoods()
                    EDIT -> editShoppingCartGoods()
                }
            }
        }
        comboAdapter.setOnItemClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - view.lastClickTime > 500) {
                view.lastClickTime = currentTimeMillis
                comboAdapter.data.getOrNull(position)?.let {
                    // Only entries with type 1 react to taps; entries of any other type ignore
                    // them.
                    if (it.type == 1) {
                        selectedGoods(it, position)
                    }
                }
            }
        }
    }

    private fun observerData() {
        observeNotNull(viewModel().goodsDetail()) {
            // Only a detail requested with tag 0, as the "combo_goods" event does, is drawn here;
            // the edit path requests with tag 2 and draws through its own callback.
            if (it.second == 0) {
                initDetail(it.first)
            }
        }
    }

    private fun initLiveEventBus() {
        // A new combo starts: the status resets to ADD, the button label changes, and the detail
        // is fetched with tag 0 so observerData picks it up.
        observeLiveEvent<Long>("combo_goods") {
            currentStatus = ADD
            viewBinding().addGoodsTv.text = string(R.string.save_add)
            viewModel().getGoodsDetail(it, 0)
        }
        observeLiveEvent<Long>("back_combo_goods") {
            // Recomputes the shown count of a single sub-goods from the cart.
            refreshAdapter(it)
        }
        observeLiveEvent<OperatorGoods>("edit_combo_goods") {
            // Action 1 maps to UPDATE; any other action maps to EDIT.
            val status = if (it.action == 1) UPDATE else EDIT
            editGoods(it, status)
        }
        observeLiveEvent<OperatorGoods>("update_selected_shopping_cart_goods") {
            val status = if (it.action == 1) UPDATE else EDIT
            editGoods(it, status)
        }
        observeLiveEvent<OperatorGoods>("delete_combo_child_goods") {
            deleteComboChildGoods(it)
        }
        // "combo_back" is posted by this fragment's own exit paths, so every exit clears the
        // selection marks in the grid.
        observerUnit("combo_back") {
            clearAdapter()
        }
    }

    private fun initDetail(goodsDetail: GoodsDetail) {
        viewBinding().goodsNameTv.text = goodsDetail.goodsName
        val list = goodsDetail.goodsCombinationList.subGoods(SPAN_COUNT)
        comboAdapter.setDiffNewData(list.toMutableList())
    }

    private fun deleteComboChildGoods(operatorGoods: OperatorGoods) {
        // Selection marks are cleared first, then the counts are rebuilt from the cart line, then
        // every row is redrawn.
        clearAdapter()
        matchSubGoods(operatorGoods, comboAdapter.data)
        comboAdapter.notifyItemRangeChanged(START_POSITION, comboAdapterSize())
    }

    private fun back() {
        when (currentStatus) {
            UPDATE -> removeUnSubmittedGoods()
            EDIT -> comboBack()
            ADD -> removeUnSubmittedGoods()
        }
    }

    /**
     * If a snapshot exists and a cart line is selected, the snapshot is cloned into that position
     * with only the parent marked selected, and the cart is refreshed with mode 1. A clone goes in
     * so later edits leave the snapshot intact. In every case "combo_back" is posted.
     */
    private fun comboBack() {
        oldOperatorGoods?.let {
            viewModel().shoppingCartGoods.selectedGoods()?.let { pair ->
                val selectPosition = pair.second
                it.setSelected(true)
                it.goodsList.forEach { goods ->
                    goods.setSelected(false)
                }
                viewModel().shoppingCartGoods[selectPosition] =
                    CloneUtils.deepClone(it, OperatorGoods::class.java)
                viewModel().updateShoppingCart(1)
            }
        }
        postUnit("combo_back")
    }

    private fun removeUnSubmittedGoods() {
        // Drops every cart line still marked selected, which is the combo that was never
        // submitted, then refreshes the cart with mode 2 and empties the grid.
        viewModel().shoppingCartGoods.removeIf {
            it.isSelect()
        }
        viewModel().updateShoppingCart(2)
        comboAdapter.setDiffNewData(arrayListOf())
        postUnit("combo_back")
    }

    private fun selectedGoods(subGoods: SubGoods, position: Int) {
        // A 200 ms guard on top of the 500 ms per-view guard in the click listener.
        if (AppOptionUtils.isFastClick(200)) {
            return
        }
        // Items with sellStatus 1 ignore the tap silently, while items with upStatus 0 show a
        // toast.
        if (subGoods.sellStatus == 1) {
            return
        }
        if (subGoods.upStatus == 0) {
            showToast(R.string.this_item_is_no_longer_available)
            return
        }

        // Nothing happens when no cart line is selected.
        val (shoppingOperatorGoods, _) = viewModel().currentSelectedGoods() ?: return

        // The selection steps run inside the lambda given to comboChildGoodsMaxSelectCount.
        PlaceOrderHelp.comboChildGoodsMaxSelectCount(shoppingOperatorGoods, subGoods, viewModel()) {
            // 当前子商品选中数量加1
            shoppingOperatorGoods.goodsList.forEach {
                it.setSelected(false)
            }
            subGoods.plus()
            subGoods.setSelected(true)
            comboAdapter.notifyItemChanged(position)
            // The grid item's count goes up by one on each tap, but the cart receives a separate
            // clone with count 1 and action 1. For example, two taps give a grid count of 2 and
            // two cloned children in the cart.
            val copyChildGoods = CloneUtils.deepClone(subGoods, SubGoods::class.java)
            copyChildGoods.count = 1
            copyChildGoods.action = 1
            shoppingOperatorGoods.addOperatorGoods(copyChildGoods)
            shoppingOperatorGoods.goodsStatus = 1
            // When the item has specifications, the clone is marked with goodsStatus 1 and
            // "select_goods" is posted with the goods id.
            if (subGoods.haveSpace()) {
                copyChildGoods.goodsStatus = 1
                postMode("select_goods", Pair(subGoods.goodsId, 1))
            }
            viewModel().updateShoppingCart(1)
        }
    }

    private fun addShoppingCartGoods() {
        viewModel().shoppingCartGoods.selectedGoods()?.let {
            val shoppingOperatorGoods: OperatorGoods = it.first ?: return
            try {
                // An empty combo is rejected before the min and max check. Both failures throw,
                // and the catch turns the message into a toast.
                if (shoppingOperatorGoods.goodsList.isEmpty()) throw Exception(string(R.string.add_combo_empty_hint))
                checkComboMinAndMaxCount(shoppingOperatorGoods)
                // Mode 4 submit. On error the cart is fetched again to resync it; on success only
                // the grid's selection marks are cleared.
                viewModel().operatorShoppingCart(
                    OperatorOrderInfo(
                        1,
                        null,
                        1,
                        System.currentTimeMillis(),
                        operationKey(),
                        shoppingOperatorGoods,
                        orderType(),
                    ),
                    4,
                    error = { _, _ ->
                        viewModel().getShoppingDetail(operationKey(),orderType())
                    },
                    block = {
                        clearAdapter()
                    }
                )
            } catch (e: Exception) {
                showToast(e.message)
            }
        }
    }

    private fun operationKey(): String {
        // Order types 0 and 3 use the diner cache key, and every other value uses the takeaway
        // key; orderType() below applies the same split, giving 0 or 1.
        return when (orderType) {
            0, 3 -> viewModel().dinerCacheKey()
            else -> viewModel().takeAwayCacheKey()
        }
    }

    private fun orderType(): Int {
        return when (orderType) {
            0, 3 -> {
                0
            }
            else -> {
                1
            }
        }
    }

    private fun editShoppingCartGoods() {
        viewModel().shoppingCartGoods.selectedGoods()?.let {
            val shoppingOperatorGoods = it.first ?: return
            if (shoppingOperatorGoods.goodsList.isNullOrEmpty()) {
                showToast(R.string.add_combo_empty_hint)
            } else {
                // goodsStatus 1 or 2 edits the cart line and 3 changes goods on the placed order.
                // Any other value, or a null snapshot, does nothing.
                when (oldOperatorGoods?.goodsStatus) {
                    1, 2 -> modifyGoods(shoppingOperatorGoods)
                    3 -> changeComboGoods(shoppingOperatorGoods)
                }
            }
        }
    }

    private fun modifyGoods(operatorGoods: OperatorGoods) {
        try {
            checkComboMinAndMaxCount(operatorGoods)
            // Operation 2 carries the line's goodsHash and count, so the existing line is modified
            // rather than a new one added. On error the cart is refetched and "recommend" is
            // posted.
            viewModel().operatorShoppingCart(
                OperatorOrderInfo(
                    2,
                    operatorGoods.goodsHash,
                    operatorGoods.count,
                    System.currentTimeMillis(),
                    operationKey(),
                    operatorGoods,
                    orderType(),
                ),
                4,
                error = { _, _ ->
                    viewModel().getShoppingDetail(operationKey(),orderType())
                    postUnit("recommend")
                }
            )
        } catch (e: Exception) {
            showToast(e.message)
        }
    }

    private fun changeComboGoods(operatorGoods: OperatorGoods) {

        // The child to change is the selected child, or removeSubGoods if none is selected; if
        // there is neither, nothing happens.
        val goods = operatorGoods.selectedChildGoods()
            ?: operatorGoods.removeSubGoods
            ?: return

        if (oldOperatorGoods == null) return

        try {
            checkComboMinAndMaxCount(operatorGoods)

            // An unchanged combo closes with no server call; otherwise the user confirms in a
            // dialog first.
            if (oldOperatorGoods!!.comboUniqueKey() == operatorGoods.comboUniqueKey()) {
                postUnit("combo_back")
                return
            }

            DialogUtils.commonDialog(
                requireActivity(),
                content = string(R.string.combo_change_goods_hint),
                cancel = { dialog ->
                    dialog.dismiss()
                },
                block = {
                    changeGoods(operatorGoods, goods, it)
                }
            )
        } catch (e: Exception) {
            showToast(e.message)
        }
    }

    private fun changeGoods(operatorGoods: OperatorGoods, subGoods: SubGoods, materialDialog: MaterialDialog) {
        val order = PlaceOrderHelp.createChangeOrBackOrder(
            operatorGoods,
            viewModel().obtainOrder()?.id!!,
            arrayListOf(subGoods.goodsId),
        )
        // On error the dialog always closes, but only code 500 shows the message, reloads the
        // order and leaves the screen. On success the pending removeSubGoods is cleared, the grid
        // is emptied and the order is reloaded.
        viewModel().changeGoods(
            order,
            error = { code, message, orderId ->
                materialDialog.dismiss()
                if (code == 500) {
                    showToast(message)
                    viewModel().queryOrderDetail(orderId)
                    postUnit("combo_back")
                }
            },
            block = { orderId ->
                materialDialog.dismiss()
                operatorGoods.removeSubGoods = null
                comboAdapter.setDiffNewData(arrayListOf())
                postUnit("combo_back")
                viewModel().queryOrderDetail(orderId)
            },
        )
    }

    private fun refreshAdapter(goodsId: Long) {
        val goodsIndex = comboAdapter.data.indexOfFirst { it.goodsId == goodsId }
        // indexOfFirst gives -1 for an id that is not in the grid, so the first check rejects
        // absent goods.
        if (goodsIndex < START_POSITION || goodsIndex > comboAdapter.data.size - 1) return
        viewModel().currentSelectedGoods()?.first?.let { operatorGoods ->
            val selectedSubGoods = arrayListOf<SubGoods>()
            // Sums the counts of every cart child with this id. For example, lines with counts 1
            // and 2 show 3.
            operatorGoods.goodsList.forEach {
                if (it.goodsId == goodsId) {
                    selectedSubGoods.add(it)
                }
            }
            var selectedCount = 0
            selectedSubGoods.forEach {
                selectedCount += it.count
            }
            comboAdapter.data[goodsIndex].count = selectedCount
            comboAdapter.notifyItemChanged(goodsIndex)
        }
    }

    private fun editGoods(operatorGoods: OperatorGoods, status: Int) {
        currentStatus = status
        // The snapshot is taken on the first edit or when a different line (goodsHash) arrives.
        // Repeated events for the same line keep the first snapshot, which is what back restores.
        if (oldOperatorGoods == null) {
            oldOperatorGoods = CloneUtils.deepClone(operatorGoods, OperatorGoods::class.java)
        } else {
            if (operatorGoods.goodsHash != oldOperatorGoods?.goodsHash) {
                oldOperatorGoods = CloneUtils.deepClone(operatorGoods, OperatorGoods::class.java)
            }
        }
        viewBinding().addGoodsTv.text = if (status == EDIT) {
            string(R.string.save_changes)
        } else {
            string(R.string.save_add)
        }
        // Tag 2 keeps observerData from drawing this detail. The extra argument is 1 for EDIT and
        // 0 otherwise.
        viewModel().getGoodsDetail(operatorGoods.goodsId, 2, if (status == EDIT) 1 else 0) {
            initComboDetail(it, operatorGoods)
        }
    }

    private fun initComboDetail(goodsDetail: GoodsDetail, operatorGoods: OperatorGoods) {
        val list = goodsDetail.goodsCombinationList.subGoods(SPAN_COUNT)
        // Counts are matched into the new list before setDiffNewData, so the diff sees them.
        matchSubGoods(operatorGoods, list)
        viewBinding().goodsNameTv.text = goodsDetail.goodsName
        comboAdapter.setDiffNewData(list.toMutableList())
    }

    private fun matchSubGoods(operatorGoods: OperatorGoods, subGoodsList: List<SubGoods>) {
        // Only combos (goodsType 1) are matched. Children are grouped by goodsId and their counts
        // summed onto the first type 1 entry with that id. For example, children A(1), A(2) and
        // B(1) set A to 3 and B to 1. Entries with no matching child keep their current count.
        if (operatorGoods.goodsType != 1) return
        val goodsList = operatorGoods.goodsList
        val groupGoods = goodsList.groupBy {
            it.goodsId
        }
        groupGoods.forEach { (goodsId, subGoods) ->
            val count = subGoods.map { it.count }.fold(0) { acc, i -> acc + i }
            subGoodsList.filter { it.type == 1 }.find { it.goodsId == goodsId }?.count = count
        }
    }

    private fun comboAdapterSize(): Int {
        return comboAdapter.data.size
    }

    private fun clearAdapter() {
        // 清空之前选中的位置
        comboAdapter.data.notSelected {
            comboAdapter.notifyItemRangeChanged(START_POSITION, comboAdapterSize())
        }
    }

    private fun checkComboMinAndMaxCount(operatorGoods: OperatorGoods) {
        // Plain goods (goodsType 0) skip the check.
        if (operatorGoods.goodsType == 0) return
        // Only combined entries with type 1 count. They are grouped by combinationName, and each
        // group's limits come from its first entry.
        val currentCombinationList = comboAdapter.data.filter { it.combined && it.type == 1 }
        val comboSubGoodsList = currentCombinationList.groupBy { it.combinationName }
        comboSubGoodsList.forEach { (combinationName, list) ->
            val minSelectCount = list[START_POSITION].minSelectedCount
            val maxSelectCount = list[START_POSITION].maxSelectedCount
            val subGoods = list.map { it.goodsId }
            val selectSubGoods = operatorGoods.goodsList.filter {
                subGoods.contains(it.goodsId)
            }

            // Sums the cart children that belong to this group. For example, with min 1 and max 2,
            // counts 2 and 1 give 3, which throws the max hint.
            var selectCount = 0

            selectSubGoods.forEach {
                selectCount += it.count
            }

            if (selectCount < minSelectCount) {
                throw Exception(
                    string(
                        com.belvazo.merchant.machine.R.string.combo_min_selected_hint,
                        combinationName,
                        minSelectCount
                    )
                )
            }
            if (selectCount > maxSelectCount) {
                throw Exception(
                    string(
                        R.string.combo_max_selected_hint,
                        combinationName,
                        maxSelectCount
                    )
                )
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the fragment empties the grid.
        if (!isVisibleToUser) {
            comboAdapter.setDiffNewData(arrayListOf())
        }
    }

    companion object {
        const val SPAN_COUNT = 7
        const val ADD = 0
        const val EDIT = 1
        const val UPDATE = 2
        const val START_POSITION = 0
    }
}
