/*
 * Applies loaded take-away data to one meal type tab. For mealType 1 it uses the take-away order
 * list, and for any other meal type it uses the take-out list, updating that tab's count badge
 * first. It then switches the operator pager, clears the shopping cart, marks the tab at position
 * as the only selected tab and loads the orders into the seat list. If one of those orders is
 * selected, its detail is queried. Otherwise, after a take-away click or when there are no orders,
 * it prepares a new order keyed by the seat number stored as the tag of createTakeAwayTv.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.model.light.MealTypeBean
import com.belnevan.ihk.common.model.storefront.Takeaway
import com.belnevan.ihk.common.support.Select
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.adapter.ShoppingCartAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.morePostRefresh

internal class TakeAwayOrderListCallback(
    private val mealType: Int,
    private val impl: LightPlaceOrderSupportImpl,
    private val position: Int,
    private val binding: ActivityLightPlaceOrderBinding,
    private val isClick: Boolean,
    private val shoppingCartAdapter: ShoppingCartAdapter,
    private val vm: PlaceOrderVM
) : (Takeaway) -> Unit {
    override fun invoke(takeaway: Takeaway) {
        val liteOrders: MutableList<LiteOrder> = if (mealType == 1) { // 外卖
            // An empty take-away list returns before any count, view or adapter changes.
            if (takeaway.takeawayOrderList.isNullOrEmpty()) return // 列表为空
            impl.updateMealTypeCount(takeaway.takeawayOrderCount, position, takeaway.takeAwayShowRed())
            val createOrder = takeaway.temporaryLiteOrder()
            binding.createTakeAwayTv.visible()
            // The temporary order's seat number is kept in the tag and read back below as the meal
            // number for a new order.
            binding.createTakeAwayTv.tag = createOrder.seatNo
            takeaway.takeAwayLiteOrder().run {
                // 点击的话，清除选择状态
                if (isClick) filter { it.isSelected }.forEach { it.isSelected = false }
                this
            }
        } else {
            takeaway.takeOutLiteOrder().apply {
                impl.updateMealTypeCount(takeaway.takeoutOrderCount, position, takeaway.takeOutShowRed())
                if (isEmpty()) {
                    if (isClick) { // 点击外带tab 且列表为空
                        // Clicking the take-out tab when it has no orders only shows a hint and
                        // leaves the current tab unchanged.
                        return showToast(R.string.current_not_take_out_order_hint)
                    }
                    // When this runs without a click, an empty take-out list falls back to the
                    // first meal type entry instead.
                    impl.mealTypeClick(binding, shoppingCartAdapter, impl.mealTypeAdapter.data[0] as MealTypeBean, 0)
                    return
                } else {
                    binding.createTakeAwayTv.gone()
                }
            }
        }

        // Take-away selects pager page 1, and every other meal type selects page 2.
        val mealTypeIndex = if (mealType == 1) 1 else 2
        binding.shoppingCart.operatorViewPager.setCurrentItem(mealTypeIndex, false)
        binding.shoppingCart.operatorViewPager.resetHeight(mealTypeIndex)

        impl.clearShoppingCart(shoppingCartAdapter)
        impl.mealTypeAdapter.apply {
            (data.getOrNull(position) as? Select)?.run {
                data.forEachIndexed { index, item ->
                    (item as Select).takeIf { it.isSelected }?.run {
                        isSelected = false
                        notifyItemChanged(index)
                    }
                }
                isSelected = true
                notifyItemChanged(position)
            }
        }

        impl.liteOrderAdapter.setDiffNewData(liteOrders)
        binding.seatNoRv.morePostRefresh(block = TakeAwayDemolitionCallback(binding))

        // A non-take-away list is never empty at this point, so the new-order setup below runs
        // only for mealType 1, either after a click or when there are no orders. If no order is
        // selected, this branch loads nothing and still returns.
        if (liteOrders.isNotEmpty() && !(isClick && mealType == 1)) {
            liteOrders.firstOrNull { it.isSelected }?.run {
                impl.setPlaceButtonStyle(binding)
                this.seatNo?.let { impl.viewModel.setTakeAwayMealNo(it) }
                this.id?.let { vm.queryOrderDetail(it) }
            }
            return
        }

        postUnit("create_new_take_away_order")
        postUnit("recommend")
        impl.viewModel.memberUserId()
        binding.shoppingCart.operatorLayout.visible()
        impl.setPlaceButtonStyle(binding, isSelected = true)
        binding.viewPager.visible()
        // The tag set from the temporary order supplies both the meal number and the key for the
        // shopping detail lookup.
        impl.viewModel.setTakeAwayMealNo(binding.createTakeAwayTv.tag.toString())
        impl.viewModel.getShoppingDetail(binding.createTakeAwayTv.tag.toString(), impl.currentMealType())
        postUnit("refresh_goods_list")
    }
}
