/*
 * Lets the user pick spec options for one goods entry in the view model's shopping cart and set
 * how many of each, in a seven-column grid. Live events load a goods, either new (ADD) or already
 * in the cart (EDIT), as a single item (source 0) or a combo child (source 1). Its detail comes
 * from SystemCache or the view model, and in EDIT the cart's chosen rules are matched onto the
 * grid. Taps select an option and may raise its count, and plus and minus change the cart's
 * selected goods and then call updateShoppingCart. The add button checks each group's minimum
 * before saving, and back restores the deep-cloned snapshot in EDIT or undoes the unsaved entry in
 * ADD.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CloneUtils
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.goods.GoodsDetail
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.goods.SubProduct
import com.belnevan.ihk.common.model.goods.notSelected
import com.belnevan.ihk.common.model.goods.selectedSpec
import com.belnevan.ihk.common.model.goods.specList
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.SubProductCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.SpecificationAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentSpecificationBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PlaceOrderHelp
import com.belnevan.ihk.ihkbusiness.machine.help.SystemCache
import com.belnevan.ihk.ihkbusiness.machine.help.ruleTypeCount
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.ui.CommonFragment

class SpecificationFragment : CommonFragment<FragmentSpecificationBinding, PlaceOrderVM>(true) {

    /**
     * ADD and EDIT are the values of currentOperator. SPAN_COUNT sets both the grid's column count
     * and the value passed to specList, so the two stay in step.
     */
    companion object {
        const val ADD = 0
        const val EDIT = 1
        const val SPAN_COUNT = 7
        const val START_POSITION = 0
    }

    /**
     * Order type read once from the fragment's extras under "order_type"; type() uses it only
     * outside lite mode.
     */
    private val extraOrderType: Int by lazy {
        intExtras("order_type")
    }

    /**
     * Cart goods being edited. The edit events set it, and matchSpec reads it to show the chosen
     * rules again.
     */
    private var operatorGoods: OperatorGoods? = null
    /**
     * Deep clone taken when editing starts. Back uses it to put the unchanged goods back into the
     * cart, and modifyShoppingCartGoods reads its goodsStatus as it was before the edits.
     */
    private var oldOperatorGoods: OperatorGoods? = null
    /**
     * ADD or EDIT. Chooses between adding and modifying on save and between removing and restoring
     * on back, and decides whether matchSpec runs.
     */
    private var currentOperator = ADD
    /**
     * Id of the goods whose specs are shown. For combos it is the child goods id, which
     * comboGoodsPlus uses and which is posted with back_combo_goods.
     */
    private var currentGoodsId: Long? = null

    // 0-单品,1-套餐
    private var source = 0

    /**
     * The column count must match the SPAN_COUNT used when initGoodsDetail builds the spec list.
     */
    override suspend fun FragmentSpecificationBinding.initializeView() {
        specificationRv.run {
            adapter = specificationAdapter
            layoutManager = GridLayoutManager(requireActivity(), SPAN_COUNT)
        }
    }

    private fun observerData() {

    }

    /**
     * Sets up listeners and bus observers; the grid stays empty until one of the goods events
     * arrives.
     */
    override suspend fun FragmentSpecificationBinding.initializeEvent() {
        initListener(this)
        observerData()
        initLiveEventBus()
    }

    private fun initListener(viewBinding: FragmentSpecificationBinding) {
        viewBinding.plusTv.singleClick {
            plus()
        }
        viewBinding.minusTv.singleClick {
            minus()
        }
        viewBinding.backTv.singleClick {
            back()
        }
        viewBinding.addGoodsTv.singleClick {
            addGoodsClick()
        }
        specificationAdapter.setOnItemClickListener { _, view, position ->
            // Ignore repeated clicks within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // The last click time is stored on the tapped item view, so the 500 ms gate applies
            // per cell.
            if (currentTimeMillis - view.getLastClickTime() > 500) {
                view.setLastClickTime(currentTimeMillis)
                if (specificationAdapter.data.getOrNull(position) == null) return@setOnItemClickListener
                val goods = specificationAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
                // Only type 1 entries are options. Type 0 entries are group rows whose ruleId the
                // options point to through typeId, so taps on them are ignored.
                if (goods.type != 1) return@setOnItemClickListener
                selectRule(goods, position)
            }
        }
    }

    /**
     * The goods events set currentOperator, source and the goods ids before loading details; the
     * combo ones do so only when haveSpace() is true. The two unit events only clear the
     * selection.
     */
    private fun initLiveEventBus() {
        observeLiveEvent<Pair<Long, Int>>("single_goods") {
            addNewGoods(it)
        }
        observeLiveEvent<OperatorGoods>("edit_shopping_cart_goods") {
            editGoods(it)
        }
        observerUnit("add_shopping_cart_spec") {
            specificationAdapter.data.notSelected {
                specificationAdapter.notifyItemRangeChanged(START_POSITION, specAdapterSize())
            }
        }
        observeLiveEvent<Pair<OperatorGoods, SubGoods>>("edit_combo_child_goods") {
            editComboGoods(it)
        }
        observeLiveEvent<Pair<OperatorGoods, SubGoods>>("update_combo_child_goods") {
            updateComboGoods(it)
        }
        observerUnit("clear_select_rule") {
            clearAdapter()
        }
    }

    /**
     * Source 0 saves through the view model's cart operations. Source 1 completes the combo child
     * in the local cart and announces it with add_combo_goods_spec.
     */
    private fun addGoodsClick() {
        when (source) {
            0 -> {
                if (currentOperator == ADD) {
                    addGoodsByShoppingCart()
                } else {
                    // 获取到新增或编辑的商品
                    modifyShoppingCartGoods()
                }
            }

            1 -> {
                // The combo's selected child must meet every group minimum before it is merged.
                // Otherwise checkRuleMin shows a toast and nothing changes.
                viewModel().shoppingCartGoods.selectedGoods()?.let { (shoppingCartGoods, _) ->
                    shoppingCartGoods?.let { goods ->
                        val selectedChildGoods = goods.selectedChildGoods()
                        (selectedChildGoods?.ruleList).checkRuleMin {
                            specificationAdapter.data.notSelected {
                                specificationAdapter.notifyItemRangeChanged(START_POSITION, specAdapterSize())
                            }
                            // The selection is cleared first so the grid is ready for the next
                            // child. Then the combo is marked 1 and the finished child 2 before
                            // mergeChildGoods.
                            goods.goodsStatus = 1
                            goods.selectedChildGoods()?.let {
                                it.goodsStatus = 2
                            }
                            goods.mergeChildGoods()
                            viewModel().updateShoppingCart(1)
                            postUnit("add_combo_goods_spec")
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts ADD mode. The goods is fetched by id from the view model rather than from
     * SystemCache, and no snapshot is taken, so a single-goods back removes entries with
     * goodsStatus 1 instead of restoring one.
     */
    private fun addNewGoods(goodsAndSource: Pair<Long, Int>) {
        currentOperator = ADD
        source = goodsAndSource.second
        currentGoodsId = goodsAndSource.first
        viewBinding().addGoodsTv.text = string(R.string.save_add)
        queryGoodsDetail(goodsAndSource.first)
    }

    /**
     * Edit mode for a goods already in the cart. Source is forced to 0 whatever the goods type is.
     */
    private fun editGoods(goods: OperatorGoods) {
        currentOperator = EDIT
        operatorGoods = goods
        // The clone must be taken before any plus or minus changes the shared cart object, because
        // back and modifyShoppingCartGoods read it.
        oldOperatorGoods = CloneUtils.deepClone(goods, OperatorGoods::class.java)
        currentGoodsId = goods.goodsId
        source = 0
        viewBinding().addGoodsTv.text = string(R.string.save_changes)
        // A cached detail is used when present, which skips the request.
        val detail = SystemCache.findGoodsDetail(goods.goodsId)
        if (detail != null) {
            initGoodsDetail(detail)
        } else {
            queryGoodsDetail(goods.goodsId)
        }
    }

    /**
     * Edits a combo child. operatorGoods holds the combo and currentGoodsId the child, so the
     * specs come from the child's detail.
     */
    private fun editComboGoods(goodsAndSubGoods: Pair<OperatorGoods, SubGoods>) {
        val subGoods = goodsAndSubGoods.second

        // When haveSpace() is false the event is ignored and the previous state stays.
        if (subGoods.haveSpace()) {
            currentOperator = EDIT
            operatorGoods = goodsAndSubGoods.first
            oldOperatorGoods = CloneUtils.deepClone(goodsAndSubGoods.first, OperatorGoods::class.java)
            currentGoodsId = goodsAndSubGoods.second.goodsId
            source = 1
            viewBinding().addGoodsTv.text = string(R.string.save_changes)
            val detail = SystemCache.findGoodsDetail(goodsAndSubGoods.second.goodsId)
            if (detail != null) {
                initGoodsDetail(detail)
            } else {
                queryGoodsDetail(goodsAndSubGoods.second.goodsId)
            }
        }
    }

    /**
     * Leaves the same state as editComboGoods; only the button text is set earlier.
     */
    private fun updateComboGoods(goodsAndSubGoods: Pair<OperatorGoods, SubGoods>) {
        val subGoods = goodsAndSubGoods.second

        if (subGoods.haveSpace()) {
            viewBinding().addGoodsTv.text = string(R.string.save_changes)
            currentOperator = EDIT
            operatorGoods = goodsAndSubGoods.first
            oldOperatorGoods = CloneUtils.deepClone(goodsAndSubGoods.first, OperatorGoods::class.java)
            currentGoodsId = goodsAndSubGoods.second.goodsId
            source = 1
            val detail = SystemCache.findGoodsDetail(goodsAndSubGoods.second.goodsId)
            if (detail != null) {
                initGoodsDetail(detail)
            } else {
                queryGoodsDetail(goodsAndSubGoods.second.goodsId)
            }
        }
    }

    /**
     * A null detail is dropped and the grid stays as it was.
     */
    private fun queryGoodsDetail(goodsId: Long) {
        viewModel().getGoodsDetail(goodsId, 1) {
            if (it == null) return@getGoodsDetail
            initGoodsDetail(it)
        }
    }

    /**
     * In EDIT, the saved rules are written onto the new list's counts before it is submitted, so
     * the grid shows them at once.
     */
    private fun initGoodsDetail(goodsDetail: GoodsDetail) {
        viewBinding().goodsNameTv.text = goodsDetail.goodsName
        val specList = goodsDetail.goodsCombinationList.specList(SPAN_COUNT)
        // 判断是否是编辑，如果是匹配 已选择的数据
        if (currentOperator == EDIT) {
            operatorGoods?.let {
                matchSpec(it, specList)
            }
        }
        // setDiffNewData compares items through SubProductCallback, so only changed cells are
        // rebound.
        specificationAdapter.setDiffNewData(specList.toMutableList())
    }

    /**
     * Needs a tapped option (currentSelectedPosition), a selected spec in the adapter and a
     * selected goods in the cart; if any of them is missing, nothing happens. The value of source,
     * not goodsType, picks the single or combo path.
     */
    private fun plus() {
        if (currentSelectedPosition == -1) return
        val selectedSpec = specificationAdapter.data.selectedSpec() ?: return
        val (shoppingCartGoods, _) = (viewModel().shoppingCartGoods.selectedGoods() ?: return)
        val (subProduct, position) = selectedSpec
        if (source == 0) {
            singleGoodsPlus(subProduct, shoppingCartGoods!!, position)
        } else {
            comboGoodsPlus(subProduct, shoppingCartGoods!!, position)
        }
    }

    private fun singleGoodsPlus(
        subProduct: SubProduct,
        shoppingCartGoods: OperatorGoods,
        position: Int
    ) {
        // Example: with maxSelectedCount 2, if ruleTypeCount reports 2 for this typeId, a toast is
        // shown and the count stays.
        val ruleSize = specificationAdapter.data.ruleTypeCount(subProduct.typeId!!)
        if (ruleSize >= subProduct.maxSelectedCount) {
            specMaxCountToast(subProduct.combinationName, subProduct.maxSelectedCount)
            return
        }
        subProduct.plus()
        // The spec's count and the cart goods change together; minus reverses both.
        shoppingCartGoods.addSubProduct(subProduct)
        // 如替是编辑商品的话，请将状态设置为修改state
        if (currentOperator == EDIT) {
            // In EDIT the goods is marked with operationGoods 1 and goodsStatus 1. In ADD these
            // fields are left as they are.
            shoppingCartGoods.operationGoods = 1
            shoppingCartGoods.goodsStatus = 1
        }
        specificationAdapter.notifyItemChanged(position)
        viewModel().updateShoppingCart(1)
    }

    private fun comboGoodsPlus(subProduct: SubProduct, shoppingCartGoods: OperatorGoods, position: Int) {
        // Without a current goods id the combo child cannot be addressed, so nothing is added.
        val goodsId = currentGoodsId ?: return
        val ruleSize = specificationAdapter.data.ruleTypeCount(subProduct.typeId!!)
        if (ruleSize >= subProduct.maxSelectedCount) {
            specMaxCountToast(subProduct.combinationName, subProduct.maxSelectedCount)
            return
        }
        subProduct.plus()
        // Attaches the spec to the child identified by currentGoodsId inside the combo.
        shoppingCartGoods.addComboSubProduct(goodsId, subProduct)
        specificationAdapter.notifyItemChanged(position)
        viewModel().updateShoppingCart(1)
    }

    /**
     * Unlike plus, this does not check currentSelectedPosition, and it picks the cart method by
     * goodsType rather than by source.
     */
    private fun minus() {
        val selectedSpec = specificationAdapter.data.selectedSpec() ?: return
        val (shoppingCartGoods, _) = viewModel().shoppingCartGoods.selectedGoods() ?: return
        val (subProduct, position) = selectedSpec
        // A count of zero stops here, so this path never takes a count below zero.
        if (subProduct.count <= 0) {
            return
        }
        // The status is set before the change, in both ADD and EDIT.
        shoppingCartGoods!!.goodsStatus = 1
        subProduct.minus()
        if (shoppingCartGoods.goodsType == 0) {
            shoppingCartGoods.minusSubProduct(subProduct)
        } else {
            shoppingCartGoods.comboMinusSubProduct(subProduct)
        }
        specificationAdapter.notifyItemChanged(position)
        viewModel().updateShoppingCart(1)
    }

    /**
     * Any other source value does nothing.
     */
    private fun back() {
        when (source) {
            0 -> singleGoodsBack()
            1 -> comboGoodsBack()
        }
    }

    /**
     * EDIT puts the snapshot back in place of the edited goods, and ADD drops every cart entry
     * whose goodsStatus is 1. back_goods is posted in both cases.
     */
    private fun singleGoodsBack() {
        if (currentOperator == EDIT) {
            oldOperatorGoods?.let {
                // Without a selected goods the snapshot is not restored, but back_goods is still
                // posted.
                val (_, position) = viewModel().shoppingCartGoods.selectedGoods() ?: return@let
                // 还原为选择状态，放置下次进入页面后没有选择。
                it.selected = true
                viewModel().shoppingCartGoods[position] = it
                viewModel().updateShoppingCart(1)
            }
            postUnit("back_goods")
        } else {
            // This removes every entry with status 1, not only the goods opened here.
            viewModel().shoppingCartGoods.removeIf { it.goodsStatus == 1 }
            viewModel().updateShoppingCart(2)
            postUnit("back_goods")
        }
    }

    /**
     * EDIT puts the snapshot back into the selected slot, without setting selected as
     * singleGoodsBack does. ADD detaches the unsaved child from the combo.
     */
    private fun comboGoodsBack() {
        if (currentOperator == EDIT) {
            oldOperatorGoods?.let {
                val selectedGoods = viewModel().shoppingCartGoods.selectedGoods()
                selectedGoods?.let { (_, position) ->
                    viewModel().shoppingCartGoods[position] = it
                }
            }
            comboBack()
        } else {
            val selectedGoods = viewModel().shoppingCartGoods.selectedGoods()
            selectedGoods?.let { (shoppingCartGoods, _) ->
                shoppingCartGoods?.let { goods ->
                    val selectedChild = goods.selectedChildGoods()
                    // Example: a combo priced 30 whose selected child totals 8 drops to 22 once
                    // the child is removed.
                    if (selectedChild != null) {
                        // 移除绑定的信息
                        goods.goodsList.remove(selectedChild)
                        // 重置价格
                        goods.price -= selectedChild.subGoodsTotalPrice()
                    }
                    // A combo left with no children is marked with status 0.
                    if (goods.goodsList.isNullOrEmpty()) {
                        // 标记为删除
                        goods.goodsStatus = 0
                    }
                }
            }
            comboBack()
        }
    }

    /**
     * Clears the spec selection, pushes the cart and posts the goods id to back_combo_goods;
     * nothing is posted when currentGoodsId is null.
     */
    private fun comboBack() {
        specificationAdapter.data.notSelected {
            specificationAdapter.notifyItemRangeChanged(START_POSITION, specAdapterSize())
        }
        viewModel().updateShoppingCart(1)
        currentGoodsId?.let {
            postMode("back_combo_goods", it)
        }
    }

    /**
     * notSelected receives the tapped option and reports the indexes of other cells to refresh,
     * and only then is this option marked selected.
     */
    private fun selectSpec(subProduct: SubProduct, position: Int) {
        currentSelectedPosition = position
        specificationAdapter.data.notSelected(subProduct) { index ->
            specificationAdapter.notifyItemChanged(index)
        }
        subProduct.selected = true
        specificationAdapter.notifyItemChanged(position)
    }

    /**
     * Stays -1 until an option has been tapped; plus does nothing while it is -1.
     */
    internal var currentSelectedPosition = -1

    /**
     * A tap on an already selected option adds one; otherwise the option is selected.
     */
    private fun selectRule(subProduct: SubProduct, position: Int) {
        if (subProduct.selected) {
            plus()
            return
        }
        unSelectedRule(subProduct, position)
    }

    private fun unSelectedRule(subProduct: SubProduct, position: Int) {
        selectSpec(subProduct, position)
        // The first tap on an option with count 0 also adds one. A tap on an unselected option
        // that already has a count only selects it.
        if (subProduct.count == 0) {
            plus()
        }
    }

    /**
     * New single goods. The cart's selected entry is sent as operationType 1 with count 1, then
     * the cart detail is reloaded for the same key and order type.
     */
    private fun addGoodsByShoppingCart() {
        val operatorGoods = viewModel().shoppingCartGoods.selectedGoods()?.first ?: return
        operatorGoods.ruleList.checkRuleMin {
            viewModel().operatorShoppingCart(
                OperatorOrderInfo(
                    operationType = 1,
                    count = 1,
                    operationTime = System.currentTimeMillis(),
                    operationKey = operationKey(),
                    goods = operatorGoods,
                    orderType = orderType()
                ),
                3,
                { _, _ ->
                    viewModel().getShoppingDetail(operationKey(), orderType())
                }
            )
        }
    }

    /**
     * Order types 0 and 3 use the diner cache key, and any other type uses the take-away key;
     * orderType() splits the same way into 0 and 1.
     */
    internal fun operationKey(): String = when (type()) {
        0,
        3 -> viewModel().dinerCacheKey()
        else -> viewModel().takeAwayCacheKey()
    }

    internal fun orderType(): Int {
        return when (type()) {
            0,
            3 -> 0
            else -> 1
        }
    }

    /**
     * After the minimum check, a snapshot goodsStatus of 3 sends the edit to the change-order
     * path, and any other status updates the cart entry.
     */
    private fun modifyShoppingCartGoods() {
        viewModel().shoppingCartGoods.selectedGoods()?.let { (scg, _) ->
            scg?.let { goods ->
                goods.ruleList.checkRuleMin {
                    if (oldOperatorGoods?.goodsStatus == 3) {
                        changeGoods(goods)
                    } else {
                        modifyGoods(goods)
                    }
                }
            }
        }
    }

    /**
     * After the dialog is confirmed, the change order is built from the current order's id, which
     * must be present, and from the goods' rule ids.
     */
    private fun changeGoods(operatorGoods: OperatorGoods) {
        DialogUtils.commonDialog(
            requireContext(),
            content = string(R.string.combo_change_goods_hint)
        ) {
            val order = PlaceOrderHelp.createChangeOrBackOrder(
                operatorGoods,
                viewModel().obtainOrder()?.id!!,
                operatorGoods.ruleList.map { it.ruleId }.toMutableList()
            )
            // On failure the dialog closes, and only code 500 also shows the message, posts
            // back_goods and reloads the order. On success the dialog closes and the order is
            // reloaded.
            viewModel().changeGoods(order, { code, msg, orderId ->
                it.dismiss()
                if (code == 500) {
                    showToast(msg)
                    postUnit("back_goods")
                    viewModel().queryOrderDetail(orderId)
                }
            }) { orderId ->
                it.dismiss()
                viewModel().queryOrderDetail(orderId)
            }
        }
    }

    /**
     * The edit is sent as operationType 2, keyed by goodsHash with the goods' own count, then the
     * cart detail is reloaded.
     */
    private fun modifyGoods(operatorGoods: OperatorGoods) {
        viewModel().operatorShoppingCart(
            OperatorOrderInfo(
                operationType = 2,
                goodsHash = operatorGoods.goodsHash,
                count = operatorGoods.count,
                operationTime = System.currentTimeMillis(),
                operationKey = operationKey(),
                goods = operatorGoods,
                orderType = orderType()
            ),
            3,
            { _, _ ->
                viewModel().getShoppingDetail(operationKey(), orderType())
            }
        )
    }

    private fun specMaxCountToast(specName: String, maxCount: Int) {
        showToast(string(R.string.spec_max_count_hint, specName, maxCount))
    }

    /**
     * Single goods (goodsType 0) match their own rules. Combos match the rules of their selected
     * child, if there is one.
     */
    private fun matchSpec(operatorGoods: OperatorGoods, specList: List<SubProduct>) {
        when (operatorGoods.goodsType) {
            0 -> {
                operatorGoods.ruleList.matchRule(specList)
            }

            else -> {
                operatorGoods.selectedChildGoods()?.let {
                    it.ruleList?.matchRule(specList)
                }
            }
        }
    }

    /**
     * Groups the chosen rules by ruleId and writes each group's size into the first type 1 option
     * with that ruleId. Example: chosen ruleIds 5, 5, 8 set option 5's count to 2 and option 8's
     * to 1. Options with no chosen rule keep their count.
     */
    private fun List<SubProduct>.matchRule(specList: List<SubProduct>) {
        val ruleMap = groupBy { it.ruleId }
        ruleMap.forEach { (ruleId, subProductList) ->
            specList.filter { it.type == 1 }.find { it.ruleId == ruleId }?.let { subProduct ->
                subProduct.count = subProductList.size
            }
        }
    }

    /**
     * Created on first use with an empty list; initializeView attaches it and initGoodsDetail
     * fills it.
     */
    internal val specificationAdapter: SpecificationAdapter by lazy {
        SpecificationAdapter(arrayListOf()).apply {
            setDiffCallback(SubProductCallback())
        }
    }

    internal fun specAdapterSize(): Int = specificationAdapter.data.size

    /**
     * The same reset as the add_shopping_cart_spec event, run for clear_select_rule.
     */
    private fun clearAdapter() {
        specificationAdapter.data.notSelected {
            specificationAdapter.notifyItemRangeChanged(START_POSITION, specAdapterSize())
        }
    }

    /**
     * Runs block only when the goods has at least one rule and every group meets its minimum;
     * otherwise it shows one toast and returns.
     */
    private fun List<SubProduct>?.checkRuleMin(block: () -> Unit) {
        val ruleList = this
        if (ruleList.isNullOrEmpty()) {
            showToast(R.string.qingzhishaoxuanzeyizhongguige)
            return
        }
        // Type 0 entries are groups, and their options are the entries whose typeId equals the
        // group's ruleId.
        val list = specificationAdapter.data.filter {
            it.type == 0
        }
        list.forEach {
            val minSize = it.minSelectedCount
            // Example: a group with minSelectedCount 2 whose options hold counts 1 and 0 sums to
            // 1, so that group's hint is shown and block does not run.
            val currentSize =
                specificationAdapter.data.filter { subProduct ->
                    subProduct.typeId != null && subProduct.typeId == it.ruleId
                }.sumOf { subProduct ->
                    subProduct.count
                }
            if (currentSize < minSize) {
                showToast(
                    string(
                        R.string.spec_min_count_hint,
                        it.combinationName,
                        minSize
                    )
                )
                // Stops at the first group that falls short, so only one toast appears.
                return
            }
        }
        block()
    }

    /**
     * In lite mode the order type comes from the view model; otherwise it comes from the
     * fragment's extras.
     */
    private fun type() = if (UserDataManager.isLiteMode()) {
        viewModel().orderType
    } else {
        extraOrderType
    }
}
