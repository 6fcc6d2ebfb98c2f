/*
 * Holds two Boolean callbacks that show or hide demolitionTv and then act on the first selected
 * entry in owner's liteOrderAdapter. RefreshLiteOrderCallback stops for orderType 2. Otherwise,
 * with no selection it sets up a new order, and with a selection it restyles the place button and
 * queries that order's detail. RefreshLiteOrderCallbackB stops for orderType 1 instead, and it
 * simply returns when nothing is selected.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.navigationGoodsFragment
import com.belnevan.ihk.ihkbusiness.machine.vm.takeAwayMealNo

/**
 * 刷新外带单
 */
internal class RefreshLiteOrderCallback(
    private val binding: ActivityLightPlaceOrderBinding,
    private val orderType: Int,
    private val owner: LightPlaceOrderSupportImpl,
    private val takeAway: Takeaway,
    private val shoppingCartAdapter: ShoppingCartAdapter
) :
    (Boolean) -> Unit by (callback@{
    binding.demolitionTv.showOrHide(it)
    if (orderType == 2) {
        return@callback
    }

    /**
     * If several entries are flagged as selected, firstOrNull takes only the first of them.
     */
    val selectedLiteOrder = owner.liteOrderAdapter.data.firstOrNull { order -> order.isSelected }
        ?: run {
            // 新的快单
            binding.createTakeAwayTv.tag = takeAway.temporaryLiteOrder().seatNo // 记录临时快单的座位号
            owner.clearShoppingCart(shoppingCartAdapter) // 清空列表
            owner.viewModel.memberUserId()
            //切换右边列表UI
            binding.navigationGoodsFragment()
            // 通知创建新的外带单
            postUnit("create_new_take_away_order")
            // 刷新商品列表
            postUnit("refresh_goods_list")
            // 显示操作栏
            binding.shoppingCart.operatorLayout.visible()
            // 下单按钮点亮
            owner.setPlaceButtonStyle(binding, true)
            binding.viewPager.visible()
            // This reads the tag set at the start of this block, so that assignment must stay
            // first.
            owner.viewModel.takeAwayMealNo =
                binding.createTakeAwayTv.tag.toString()
            return@callback
        }
    /**
     * Called without the Boolean, unlike the new-order path, which passes true.
     */
    owner.setPlaceButtonStyle(binding)
    selectedLiteOrder.id?.let { owner.viewModel.queryOrderDetail(it) }

})


internal class RefreshLiteOrderCallbackB(
    private val binding: ActivityLightPlaceOrderBinding,
    private val orderType: Int,
    private val impl: LightPlaceOrderSupportImpl
) : (Boolean) -> Unit {
    override fun invoke(haveOrder: Boolean) {
        binding.demolitionTv.showOrHide(haveOrder)
        if (orderType == 1) return
        // With no selection, B does nothing further and skips the new-order setup that the other
        // callback performs.
        val selectedLiteOrder = impl.liteOrderAdapter.data.firstOrNull { it.isSelected } ?: return
        selectedLiteOrder.id?.let { impl.viewModel.queryOrderDetail(it) }
    }
}
