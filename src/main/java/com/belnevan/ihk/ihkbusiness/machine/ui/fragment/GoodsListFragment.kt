/*
 * Shows a grid of goods categories above a two-page ViewPager2 whose page GOODS_LIST holds
 * ChildGoodsListFragment and page COMBO_GOODS_LIST holds ComboFragment. Each new goods list from
 * PlaceOrderVM fills the grid and then selects the first category. Selecting a category highlights
 * it, shows the goods page and posts that category's goods as "update_goods_list". Event-bus
 * listeners apply or clear member prices, open or close the combo page and follow goods picked
 * from the shopping cart. While the cart has unsubmitted goods, manual category selection is
 * refused unless lite mode is on.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevan.ihk.common.ext.notSelected
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.selectedByPosition
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.hasUnSubmitted
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.GoodsTypeCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.GoodTypeAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentGoodsListBinding
import com.belnevan.ihk.ihkbusiness.machine.help.findTypeByGoodsId
import com.belnevan.ihk.ihkbusiness.machine.help.selectedByTypeId
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.extension.morePostRefresh
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonFragment

/**
 * 商品列表
 */
class GoodsListFragment : CommonFragment<FragmentGoodsListBinding, PlaceOrderVM>(true) {

    /**
     * 订单类型
     */
    private val extraOrderType by lazy { intExtras("order_type") }

    /**
     * Read by orderType() only outside lite mode; comes from the "order_type" argument.
     */
    private fun getOrderType() = extraOrderType

    /**
     * Starts empty; its rows are filled and replaced only by the goodsList observer.
     */
    private val goodsTypeAdapter by lazy {
        GoodTypeAdapter(mutableListOf()).apply { setDiffCallback(GoodsTypeCallback()) }
    }

    override suspend fun FragmentGoodsListBinding.initializeView() {
        goodsTypeAdapter.setDiffCallback(GoodsTypeCallback())
        goodsTypeRv.adapter = goodsTypeAdapter
        goodsTypeRv.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        viewPager.adapter = pagerAdapter
        // A limit of 2 keeps both pages alive, so switching pages keeps their state.
        viewPager.offscreenPageLimit = CHILD_FRAGMENT_COUNT
        viewPager.currentItem = GOODS_LIST
        // Swiping is off, so pages change only through launcherFragment.
        viewPager.isUserInputEnabled = false
        viewPager.animation = null
    }

    override suspend fun FragmentGoodsListBinding.initializeEvent() {
        initListener()
        observerData()
        initLiveEventBus()
    }

    override suspend fun PlaceOrderVM.initializeData() {}

    private fun initListener() {
        goodsTypeAdapter.setOnItemClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Per-view debounce: taps at 1000 ms and 1400 ms differ by 400, which is not above
            // 500, so the second tap is dropped.
            if (currentTimeMillis - view.lastClickTime > 500) {
                view.lastClickTime = currentTimeMillis
                // getOrNull ignores a position that is past the current data.
                goodsTypeAdapter.data.getOrNull(position)?.apply {
                    selectGoodsType(this, position)
                }
            }
        }
    }

    private fun observerData() {
        // Each emission replaces the grid rows with a copy, then selects position 0 after the
        // RecyclerView refresh; an empty list selects nothing.
        observeNotNull(viewModel().goodsList()) { typeList ->
            goodsTypeAdapter.setDiffNewData(typeList.toMutableList())
            viewBinding().goodsTypeRv.morePostRefresh {
                typeList.firstOrNull()?.apply {
                    selectGoodsType(this,0)
                }
            }
        }

        // 监听会员商品更新
        observer<Member>("member_refresh_goods") { member ->
            member.memberGoods?.apply {
                // Marks every goods item, in any category, whose id matches a member goods entry,
                // and copies that entry's memberPrice onto it in place.
                val mGoodsIds = this .map { it.goodsId }

                val findIndexGoods = goodsTypeAdapter.data
                    .map { it.goodsList }
                    .flatten()
                    .filter { it.id in mGoodsIds }

                findIndexGoods.forEach { goods ->
                    val memberGoods = member.memberGoods?.firstOrNull { memberGoods ->
                        memberGoods.goodsId == goods.id
                    }
                    goods.apply {
                        this.isMemberGoods = 1
                        memberPrice = memberGoods?.memberPrice
                    }
                }

                // Shows the goods page and re-selects the first category, so its goods are posted
                // again with the new prices.
                launcherFragment(GOODS_LIST)
                selectGoodsType(goodsTypeAdapter.data.first(), 0)
            }
        }

        // 监听会员商品移除
        observerUnit("remove_member_refresh_goods") {
            // The reverse of the member update: every flagged goods item loses its member flag and
            // price.
            val findIndexGoods = goodsTypeAdapter.data
                .map { it.goodsList }
                .flatten()
                .filter { it.isMemberGoods == 1 }

            findIndexGoods.forEach { goods ->
                goods.apply {
                    this.isMemberGoods = 0
                    memberPrice = null
                }
            }

            // Re-posts the first category so the cleared prices are shown.
            launcherFragment(GOODS_LIST)
            selectGoodsType(goodsTypeAdapter.data.first(), 0)
        }
    }

    private fun initLiveEventBus() {
        // 选择套餐，跳转详情
        observeLiveEvent<Long>("select_combo") { id ->
            navComboFragment(id)
        }
        // 重置
        observerUnit("combo_back") {
            launcherFragment(GOODS_LIST)
        }
        // After a combo is added to the cart, the view goes back to the goods page.
        observerUnit("add_shopping_cart_combo") {
            launcherFragment(GOODS_LIST)
        }
        // 选中购物车里的商品
        observeLiveEvent<OperatorGoods>("selected_shopping_cart_goods") {
            autoSelectedGoodsType(it)
        }

        // 选中推荐
        observerUnit("recommend") {
            selectRecommend()
        }

        observerUnit("refresh_goods_list") {
            // The reply arrives through the goodsList observer, which then re-selects the first
            // category.
            viewModel().getGoodsList(type(),viewModel().queryMemberUserId())
        }
    }

    /**
     * 跳转详情
     */
    private fun navComboFragment(goodsId: Long) {
        // The combo id is posted before the page switch, so it is sent before ComboFragment is
        // shown.
        postMode("combo_goods", goodsId)
        launcherFragment(COMBO_GOODS_LIST)
    }

    /**
     * 选择商品类型
     */
    internal fun selectGoodsType(goodsType: GoodsType, position: Int) {
        // Refuses the switch and shows a hint while the cart has unsubmitted goods, unless in lite
        // mode.
        if (viewModel().shoppingCartGoods.hasUnSubmitted() && !UserDataManager.isLiteMode) {
            showToast(R.string.save_goods_hint)
            return
        }

        // Drops cart entries with goodsType 1 and no goods before the cart is updated.
        viewModel().shoppingCartGoods.removeIf { (it.goodsType == 1 && it.goodsList.isNullOrEmpty()) }
        viewModel().updateShoppingCart(1)

        // 选中
        goodsTypeAdapter.data.getOrNull(position)?.let { selected ->
            goodsTypeAdapter.data.forEachIndexed { index, select ->
                if (select.isSelected) {
                    select.isSelected = false
                    goodsTypeAdapter.notifyItemChanged(index)
                }
            }
            selected.isSelected = true
            goodsTypeAdapter.notifyItemChanged(position)
        }
        if (viewBinding().viewPager.currentItem != GOODS_LIST) launcherFragment(GOODS_LIST)
        // 更新数据
        postMode("update_goods_list", goodsType.goodsList)
    }

    /**
     * Finds the category by goods id in the view model's list, not the adapter rows. Unlike
     * selectGoodsType, it runs no unsubmitted-cart check.
     */
    private fun autoSelectedGoodsType(operatorGoods: OperatorGoods) {
        // 选中类型（自动）
        viewModel().goodsList().value?.findTypeByGoodsId(operatorGoods.goodsId)?.apply {
            goodsTypeAdapter.data.notSelected { index -> goodsTypeAdapter.notifyItemChanged(index) }
            goodsTypeAdapter.data.selectedByTypeId(id) { index -> goodsTypeAdapter.notifyItemChanged(index) }
            if (viewBinding().viewPager.currentItem != GOODS_LIST) launcherFragment(GOODS_LIST)
            // 通知
            postMode("update_goods_list", goodsList)
            // 编辑
            if (operatorGoods.goodsType == 1) {
                postMode("edit_combo_goods", operatorGoods)
                launcherFragment(COMBO_GOODS_LIST)
            }
        }
    }

    /**
     * 选择推荐
     */
    private fun selectRecommend() {
        // Highlights row 0 directly. If selectGoodsType then refuses because of unsubmitted goods,
        // row 0 stays highlighted but no goods are posted.
        goodsTypeAdapter.data.notSelected { index -> goodsTypeAdapter.notifyItemChanged(index) }
        goodsTypeAdapter.data.selectedByPosition(0) { index -> goodsTypeAdapter.notifyItemChanged(index) }
        if (goodsTypeAdapter.data.isNotEmpty()) selectGoodsType(goodsTypeAdapter.data[0], 0)
        // Runs in every case, so the goods page is shown even on an empty list or a refused
        // selection.
        launcherFragment(GOODS_LIST)
    }

    // 导航
    private fun launcherFragment(position: Int) {
        // Switches pages with no smooth-scroll animation.
        viewBinding().viewPager.setCurrentItem(position, false)
    }

    // The pages belong to this fragment, so they go with it.
    private val pagerAdapter by lazy { PagerAdapter(this) }

    class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Position 0 gives ChildGoodsListFragment and any other position gives ComboFragment,
         * which matches GOODS_LIST and COMBO_GOODS_LIST.
         */
        override fun createFragment(position: Int) = if (position == 0)
            ChildGoodsListFragment() else ComboFragment()

        override fun getItemCount() = CHILD_FRAGMENT_COUNT
    }

    /**
     * 商品
     */
    private fun type(): Int {
        // Order types 0 and 3 map to TYPE_DINE (2) and every other type maps to TYPE_TAKE_AWAY.
        // For example, order type 1 gives 1.
        return if (orderType() != 0 && orderType() != 3)
            TYPE_TAKE_AWAY
        else TYPE_DINE
    }

    private fun orderType(): Int {
        // Lite mode takes the order type from the view model, otherwise from the fragment
        // argument.
        return if (UserDataManager.isLiteMode) viewModel().orderType else getOrderType()
    }

    companion object {
        // 7 span count
        const val SPAN_COUNT = 7
        /**
         * Page indices used by launcherFragment and the pager's currentItem.
         */
        const val GOODS_LIST = 0
        const val COMBO_GOODS_LIST = 1

        // 2 fragment
        const val CHILD_FRAGMENT_COUNT = 2

        //1-外带
        const val TYPE_TAKE_AWAY = 1

        //2-堂食
        const val TYPE_DINE = 2

    }
}
