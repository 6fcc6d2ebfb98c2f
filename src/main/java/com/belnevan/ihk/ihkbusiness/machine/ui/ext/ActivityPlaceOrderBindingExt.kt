/*
 * Extension functions that drive the view pager of the two place-order screens. Each binding gets
 * the same helpers for switching pages and for enabling the cart's delete, plus and minus
 * controls. Every page switch goes through launcherFragment. The spec and cart helpers combine a
 * postMode call, which sends the chosen OperatorGoods under a string key, with one or two page
 * switches.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.ext

import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityPlaceOrderBinding

/**
 * Action codes for navSpecFragmentTwo. Only UPDATE_GOODS is checked, so any other value,
 * EDIT_GOODS included, takes the "selected_shopping_cart_goods" path.
 */
const val EDIT_GOODS = 0

const val UPDATE_GOODS = 1

/**
 * Sets the delete, plus and minus controls of the cart to the same flag, so none of them can be
 * used alone.
 */
fun ActivityPlaceOrderBinding.enabledOperatorView(enabled: Boolean) {
    shoppingCart.deleteTv.isEnabled = enabled
    shoppingCart.plusTv.isEnabled = enabled
    shoppingCart.minusTv.isEnabled = enabled
}

fun ActivityLightPlaceOrderBinding.enabledOperatorView(enabled: Boolean) {
    shoppingCart.deleteTv.isEnabled = enabled
    shoppingCart.plusTv.isEnabled = enabled
    shoppingCart.minusTv.isEnabled = enabled
}

/**
 *  轻收银 fragment切换视图
 */
fun ActivityLightPlaceOrderBinding.launcherFragment(position: Int) {
    // Skips setCurrentItem when the pager already shows the target page; passing false switches
    // pages without the scroll animation.
    if (viewPager.currentItem != position) {
        viewPager.setCurrentItem(position, false)
    }
}

/**
 *  fragment切换视图
 */
fun ActivityPlaceOrderBinding.launcherFragment(position: Int) {
    if (viewPager.currentItem != position) {
        viewPager.setCurrentItem(position, false)
    }
}

/**
 * 轻收银 商品
 */
fun ActivityLightPlaceOrderBinding.navigationGoodsFragment() {
    launcherFragment(0)
}

//产品
fun ActivityPlaceOrderBinding.navigationGoodsFragment() {
    launcherFragment(0)
}

//轻收银订单详情
fun ActivityLightPlaceOrderBinding.navigationOrderDetailFragment() {
    // On the light screen the order detail page sits at index 2, after goods (0) and the page at
    // index 1.
    launcherFragment(2)
}
//子套餐
fun ActivityPlaceOrderBinding.navigationRuleFragment() {
    launcherFragment(1)
}

/**
 * Shows page 0 first, then posts the goods under the update or select key depending on action. It
 * moves on to page 1 only when subGoods.haveSpace() is true, so otherwise the user stays on page
 * 0.
 */
fun ActivityPlaceOrderBinding.navSpecFragmentTwo(pair: Pair<OperatorGoods, SubGoods>, action: Int) {
    val subGoods = pair.second
    launcherFragment(0)
    if (action == UPDATE_GOODS) {
        postMode("update_selected_shopping_cart_goods", pair.first)
    } else {
        postMode("selected_shopping_cart_goods", pair.first)
    }
    if (subGoods.haveSpace()) {
        launcherFragment(1)
    }
}

fun ActivityLightPlaceOrderBinding.navSpecFragmentTwo(
    pair: Pair<OperatorGoods, SubGoods>,
    action: Int
) {

    //发送商品
    val subGoods = pair.second
    launcherFragment(0)
    if (action == UPDATE_GOODS) {
        postMode("update_selected_shopping_cart_goods", pair.first)
    } else {
        postMode("selected_shopping_cart_goods", pair.first)
    }
    if (subGoods.haveSpace()) {
        launcherFragment(1)
    }

}

/**
 *  商品信息列表点击事件 跳转到对应的位置
 */
fun ActivityPlaceOrderBinding.shoppingCartNav(operatorGoods: OperatorGoods) {
    // With goodsType 0 and a rule, the goods are posted under "edit_shopping_cart_goods" and page
    // 1 opens. Type 0 without a rule, or type 1, returns to page 0. Any other type posts nothing
    // and keeps the current page.
    when (operatorGoods.goodsType) {
        0 -> {
            if (operatorGoods.hasRule()) {
                postMode("edit_shopping_cart_goods", operatorGoods)
                launcherFragment(1)
            } else {
                navigationGoodsFragment()
            }
        }
        1 -> navigationGoodsFragment()
    }
}

/**
 *  商品信息列表点击事件 跳转到对应的位置
 */
fun ActivityLightPlaceOrderBinding.shoppingCartNav(operatorGoods: OperatorGoods) {
    // Same routing as the full screen: type 0 with a rule posts for editing and opens page 1,
    // types 0 and 1 otherwise open page 0, and other types do nothing.
    when (operatorGoods.goodsType) {
        0 -> {
            if (operatorGoods.hasRule()) {
                postMode("edit_shopping_cart_goods", operatorGoods)
                launcherFragment(1)
            } else {
                navigationGoodsFragment()
            }
        }
        1 -> navigationGoodsFragment()
    }
}
