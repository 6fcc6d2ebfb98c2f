/*
 * Extension functions over ordered lines, menu goods, sub-products, sub-goods and categories. They
 * sum counts and amounts, or set the selected flag and count fields on the items in place. Ordered
 * lines are split by their goodsStatus value. matchSelectedGoods copies summed counts from the
 * ordered lines onto the menu list, overwriting every item's count and selected flag.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.model.goods.Goods
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.goods.SubProduct
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.support.selected
import java.math.BigDecimal

/**
 * 视图层使用
 * */

/**
 * 已点菜睽 是否有加菜
 * */
fun List<OperatorGoods>.showAddGoods(): Boolean {
    // True only when the list holds at least one status-3 line and at least one status-2 line;
    // either one alone gives false.
    return this.any { it.goodsStatus == 3 } && this.any { it.goodsStatus == 2 }
}

/***
 * 订单 已点的购物车总数量
 */
fun List<OperatorGoods>.submitOrderGoodsCount(): Int {
    var count = 0
    // Only status-3 lines are summed, and an empty list gives 0.
    this.filter { it.goodsStatus == 3 }.forEach {
        count += it.count
    }
    return count
}

/**
 * 总数量
 * */
fun List<OperatorGoods>.totalGoods(): Int {
    var count = 0
    this.forEach {
        count += it.count
    }
    return count
}

/**
 * 是否有订单
 * */
fun List<OperatorGoods>.hasOrder(): Boolean {
    return this.any { it.goodsStatus == 3 }
}

/**----------------两种菜都是一样的----------------**/
/**
 * 菜品
 * */
fun List<Goods>.clearSelected(block: (Int) -> Unit) {
    this.forEach {
        it.selected = false
        it.count = 0
    }
    // The callback gets the size of the whole list, not the number of items that were selected.
    block(this.size)
}

/**
 * 已选菜品
 * */
fun List<OperatorGoods>.matchSelectedGoods(goodsList: List<Goods>) {
    val selectedIdList = this.map { it.goodsId }.distinct()
    goodsList.forEach { goods ->
        if (selectedIdList.contains(goods.id)) {
            // Lines sharing a goodsId are summed into one menu item, e.g. two lines with counts 2
            // and 3 give goods.count 5.
            val selectedGoods = this.filter { it.goodsId == goods.id }
            var count = 0
            selectedGoods.forEach {
                count += it.count
            }
            goods.count = count
            goods.selected = true
        } else {
            // Goods with no ordered line are reset, so earlier selections are cleared.
            goods.count = 0
            goods.selected = false
        }
    }
}

/**
 * 已选例券定义类型
 * */
fun List<SubProduct>.ruleTypeCount(ruleTypeId: Long): Int {
    var count = 0
    // A sub-product counts only when its typeId matches and its type is 1.
    this.filter { it.typeId == ruleTypeId && it.type == 1}.forEach {
        count += it.count
    }
    return count
}

/**
 * 重置UI
 * */
fun List<SubGoods>.notSelected(action: () -> Unit = {}) {
    this.forEach {
        it.isSelected = false
        it.count = 0
    }
    action()
}

/**
 * 总金额（单价 × 数量）
 * */
fun List<OperatorGoods>.totalAmount(): BigDecimal {
    return if (this.isEmpty()) {
        BigDecimal.ZERO
    } else {
        var amount = BigDecimal.ZERO
        forEach {
            // Each line adds price times count, e.g. 12.50×2 plus 3.00×1 gives 28.00.
            amount = amount.add(it.price.multiply(it.count.toBigDecimal()))
        }
        amount
    }
}

/**
 * 查找包含该菜品的分类（忽略 id <= 0 的分类）
 * */
fun List<GoodsType>.findTypeByGoodsId(goodsId: Long): GoodsType? {
    // The first category that holds the goods id wins; null when none does.
    return this.filter { it.id > 0 }.firstOrNull { goodsType ->
        goodsType.goodsList.any { it.id == goodsId }
    }
}

/**
 * 选中指定分类，并回调其下标
 * */
fun List<GoodsType>.selectedByTypeId(goodsTypeId: Long, action: (Int) -> Unit = {}) {
    this.forEachIndexed { index, goodsType ->
        if (goodsType.id == goodsTypeId) {
            // Every category with a matching id is marked and reported; the selected flags on the
            // other categories are left unchanged.
            goodsType.selected = true
            action(index)
        }
    }
}
