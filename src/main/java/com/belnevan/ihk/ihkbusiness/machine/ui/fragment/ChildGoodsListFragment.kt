/*
 * Shows one category's goods in a seven-column grid and turns taps on them into changes to the
 * shopping cart held by the shared PlaceOrderVM. A tap on a goods item that is not sold out goes
 * to selectGoods. For goods with specs and for combos, it appends a selected placeholder line to
 * the cart and posts an event. For goods without specs, it sends a cart operation at once. Two
 * live events keep the grid's selection marks in step with the cart, and type() supplies the order
 * type and cache key for every cart operation.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.belnevan.ihk.common.ext.convertOperatorOrderInfo
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.goods.Goods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.common.model.order.notSelected
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.GoodsCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.GoodsAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentChildGoodsListBinding
import com.belnevan.ihk.ihkbusiness.machine.help.clearSelected
import com.belnevan.ihk.ihkbusiness.machine.help.matchSelectedGoods
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime
import com.belnevan.mercer.core.ui.CommonFragment

/**
 * 每个分类商品列表的显示
 */
class ChildGoodsListFragment : CommonFragment<FragmentChildGoodsListBinding, PlaceOrderVM>(true) {

    /**
     * Raw type from the "order_type" extra; type() reads it only when lite mode is off.
     */
    private val orderType by lazy { intExtras("order_type") }

    /**
     * The diff callback is set here because both refresh paths and setUserVisibleHint replace data
     * through setDiffNewData.
     */
    internal val goodsAdapter: GoodsAdapter by lazy {
        GoodsAdapter(mutableListOf()).apply {
            setDiffCallback(GoodsCallback())
        }
    }

    override suspend fun FragmentChildGoodsListBinding.initializeView() {
        goodsListRv.apply {
            adapter = goodsAdapter
            layoutManager = GridLayoutManager(requireContext(), 7)
        }
    }

    override suspend fun FragmentChildGoodsListBinding.initializeEvent() {
        initListener()
        initLiveEventBus()
    }

    private fun initListener() {
        goodsAdapter.run {
            setOnItemClickListener { _, view, position ->
                val currentTime = java.lang.System.currentTimeMillis()
                // Taps on the same view less than 501 ms apart are dropped, e.g. a second tap 300
                // ms after the first does nothing.
                if (currentTime - view.getLastClickTime() > 500) {
                    view.setLastClickTime(currentTime)
                    val isGoods = this.data.getOrNull(position) ?: return@setOnItemClickListener
                    val item = goodsAdapter.data.getOrNull(position)
                    // Sold-out goods stay visible but cannot be selected.
                    if (item != null && !item.isSellOut) {
                        selectGoods(item)
                    }
                }
            }
        }
    }

    private fun initLiveEventBus() {
        //更新商品列表
        observeLiveEvent("update_goods_list") { list: List<Goods> ->
            refreshGoodsList(list)
        }
        // Unlike the listener above, this one keeps the current list and only refreshes selection
        // marks from the cart.
        observerUnit("update_shopping_cart_goods") {
            refreshGoodsList()
        }
    }

    /**
     * 选择商品
     * @param goods 商品
     */
    internal fun selectGoods(goods: Goods) {
        // goodsType 0 is a single item and 1 is a combo; any other value is ignored.
        when (goods.goodsType) {
            0 -> selectSingleGoods(goods)
            1 -> {//组合
                selectCombo(goods)
            }
        }
    }

    //单品选择
    private fun selectSingleGoods(goods: Goods) {
        // Goods with specs are not sent to the cart here; a selected placeholder line with count 1
        // is appended instead.
        if (goods.haveSpec()) {
            //有规格
            with(viewModel().shoppingCartGoods) {
                //每次查询重置查询信息（移除所有选择状态）
                notSelected()
                // The line price is the member price when memberGoods() is true, otherwise the
                // normal goods price.
                add(
                    OperatorGoods(
                        goods.id,
                        goods.goodsName,
                        goods.goodsType,
                        if (goods.memberGoods()) goods.memberPrice() else goods.goodsPrice,
                        1,
                        selected = true,
                        combosGoodsType = goods.combosGoodsType ?: -1,
                        operationGoods = 1,
                        haveLinke = goods.haveLinke,
                        goodsStatus = 1,
                        isMemberGoods = goods.isMemberGoods,
                        memberPrice = goods.memberPrice
                    )
                )
            }
            //发送的是 <商品id, 组合单品id>
            postMode("select_goods", goods.id to 0)
            // Runs after the event is posted, so the cart refresh sees the new selected line.
            viewModel().updateShoppingCart(0)
        } else {
            //无规格
            notSpecSingleGoodsSelect(goods)
        }
    }


    /**
     * Cart lines with goodsStatus 3 are skipped, so such a line never counts as already in the
     * cart.
     */
    private fun notSpecSingleGoodsSelect(goods: Goods) {
        // 添加商品到购物车
        val selectedGoods =
            viewModel().shoppingCartGoods.filter { it.goodsStatus != 3 }
                .find { it.goodsId == goods.id }
        if (null == selectedGoods) {

            // Clears only the first selected cart line.
            val selectPosition = viewModel().shoppingCartGoods.indexOfFirst { it.selected }
            if (selectPosition >= 0) {
                viewModel().shoppingCartGoods[selectPosition].selected = false
            }

            viewModel().updateShoppingCart(0)

            // For a new line, the count comes from the converted goods rather than a fixed 1.
            val operatorGoods = goods.convertOperatorOrderInfo()

            val operatorOrderInfo = OperatorOrderInfo(
                orderType = orderType(),
                count = operatorGoods.count,
                operationTime = System.currentTimeMillis(),
                operationKey = operationKey(),
                goods = operatorGoods,
                operationType = 1
            )
            // The cart is fetched again when the operation fails; a success applies the returned cart.
            viewModel().operatorShoppingCart(operatorOrderInfo, error = { _, _ ->
                viewModel().getShoppingDetail(shoppingKey = operationKey(), orderType = orderType())
            })
        } else {

            // For a line already in the cart, the existing line and its goodsHash are sent with a
            // count of 1.
            val orderInfo = OperatorOrderInfo(
                orderType = orderType(),
                operationTime = System.currentTimeMillis(),
                operationKey = operationKey(),
                count = 1,
                goodsHash = selectedGoods.goodsHash,
                goods = selectedGoods,
                operationType = 1
            )

            viewModel().operatorShoppingCart(orderInfo, error = { _, _ ->
                viewModel().getShoppingDetail(
                    shoppingKey = operationKey(),
                    orderType = orderType()
                )
            })
        }
    }


    private fun operationKey(): String {
        // 类型 0、3 使用堂食缓存键，其余使用外带缓存键
        when (type()) {
            0,
            3 -> {
                return viewModel().dinerCacheKey()
            }
            else -> {
                return viewModel().takeAwayCacheKey()
            }
        }
    }

    /**
     * Same split as operationKey: type 0 or 3 gives order type 0, e.g. type 3 maps to 0, and any
     * other type gives 1.
     */
    private fun orderType(): Int {
        when (type()) {
            0,
            3 -> {
                return 0
            }
            else -> {
                return 1
            }
        }
    }

    /**
     * Same placeholder pattern as goods with specs, but without combosGoodsType, and the event
     * carries only the goods id.
     */
    private fun selectCombo(goods: Goods) {
        //每次选择商品，重置查询信息
        with(viewModel().shoppingCartGoods) {
            //新增加
            //每次查询重置查询信息（移除所有选择状态）
            notSelected()
            add(
                OperatorGoods(
                    goods.id,
                    goods.goodsName,
                    goods.goodsType,
                    if (goods.memberGoods()) goods.memberPrice() else goods.goodsPrice,
                    1,
                    selected = true,
                    operationGoods = 1,
                    haveLinke = goods.haveLinke,
                    goodsStatus = 1,
                    isMemberGoods = goods.isMemberGoods, memberPrice = goods.memberPrice
                )
            )
            // Posted inside the with block, after the placeholder line is appended.
            postMode("select_combo", goods.id)
            viewModel().updateShoppingCart(0)
        }
    }


    //刷新商品列表
    private fun refreshGoodsList(list: List<Goods>) {
        //每次查询重置查询信息（移除所有选择状态）
        list.clearSelected {}
        // Marks are first cleared on the incoming list and then set again only for goods matching
        // cart lines whose status is not 3.
        viewModel().shoppingCartGoods.filter { it.goodsStatus != 3 }
            .matchSelectedGoods(list)
        // A copy of the list is handed over, so later changes to the caller's list do not touch
        // the adapter data.
        goodsAdapter.setDiffNewData(list.toMutableList())
        goodsAdapter.notifyDataSetChanged()
    }


    //刷新全部商品列表
    private fun refreshGoodsList() {
        // Only cart lines with goodsStatus 2 count as selected for this refresh.
        val selectList =
            viewModel().shoppingCartGoods.filter { it.goodsStatus == 2 }

        if (selectList.isEmpty()) {
            // The value clearSelected passes back is used as the item count for the range update.
            goodsAdapter.data.clearSelected {
                goodsAdapter.notifyItemRangeChanged(0, it)
            }
        } else {
            // Marks are set on the adapter's current data in place, so the whole range is redrawn.
            selectList.matchSelectedGoods(goodsAdapter.data)
            goodsAdapter.notifyItemRangeChanged(0, goodsAdapter.data.size)
        }
    }

    /**
     * 当Fragment进行显示切换时回调
     * @param isVisibleToUser  当前Fragment是否可见 false则隐藏
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hidden page drops its items, so it shows nothing until the next "update_goods_list"
        // event fills it again.
        if (!isVisibleToUser) {
            goodsAdapter.setDiffNewData(arrayListOf())
        }
    }

    /**
     * In lite mode the type comes from the view model and is shared across pages; otherwise it is
     * this fragment's own extra.
     */
    private fun type(): Int {
        return if (UserDataManager.isLiteMode) {
            viewModel().orderType
        } else {
            orderType
        }
    }

}
