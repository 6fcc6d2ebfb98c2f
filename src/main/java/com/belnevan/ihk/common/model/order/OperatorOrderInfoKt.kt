/*
 * Extension helpers that find, change, remove and check dishes in a list of OperatorGoods. Most of
 * them treat the current dish as the first entry whose isOperationGoods is true, so only that one
 * entry is acted on even if several are marked. The removal helpers change the list first and then
 * pass the old index to a callback, so the caller can react to the index that was removed.
 */
@file:JvmName("OperatorOrderInfoKt")

package com.belnevan.ihk.common.model.order

import com.belnevan.ihk.common.model.goods.SubGoods

const val GOODS_NEW = 1
const val GOODS_EDIT = 2
const val GOODS_DEFAULT = 0



/**
 * 获取选中菜品
 */
fun List<OperatorGoods>.selectedGoods(): Pair<OperatorGoods, Int>? {
	val position = indexOfFirst { it.isOperationGoods }
	// indexOfFirst returns -1 when nothing matches, so this range check comes down to position >=
	// 0.
	return if (position in (0..size - 1)) this[position] to position else null
}

/**
 * 选中菜品添加
 */
fun List<OperatorGoods>.selectedGoodsPlus(): Int? {
	val position = indexOfFirst { it.isOperationGoods }
	if (position < 0) return null
	this[position].plus()
	return position
}

/**
 * 选中菜品减少
 * @return 减少成功返回菜品位置  <b>当前菜品的数量归零返回-2</b>  没有选中返回-1
 */
fun MutableList<OperatorGoods>.selectedGoodsMinus(removeGoods: (position: Int) -> Unit): Int {
	val position = indexOfFirst { it.isOperationGoods }
	if (position < 0)
		return -1
	this[position].run {
		minus()
		// For example, a count of 1 drops to 0, so the dish is removed and -2 is returned. A count
		// of 3 becomes 2, and the position is returned.
		return if (this.count == 0) {
			removeAt(position)
			removeGoods(position)
			-2
		} else
			position
	}
}

/**
 * 删除选中菜品
 */
fun MutableList<OperatorGoods>.deleteGoods(deleteGoods: (position: Int) -> Unit) {
	val position = indexOfFirst { it.isOperationGoods }
	if (position >= 0) {
		removeAt(position)
		deleteGoods(position)
	}
}

/**
 * 是否拥有未完成订单
 */
fun List<OperatorGoods>.hasUnSubmitted() = any { it.goodsStatus == GOODS_NEW }
		|| filter { it.goodsType == 1 }
		.run {
			//统计套餐子菜品列表
			val goodsList = mutableListOf<SubGoods>()
			forEach { list -> goodsList.addAll(list.goodsList) }
			goodsList.any { list -> list.goodsStatus == GOODS_NEW }
		}

/**
 * 是否拥有未选择菜品的套餐
 */
fun List<OperatorGoods>.hasEmptyComboGoods() = filter { it.goodsType == 1 }
		.any { it.goodsList.isEmpty() }

/**
 * 子菜品列表是否选择
 */
fun List<SubGoods>.hasSelected() = any { it.isSelected }

/**
 * 获取未完成的菜品
 */
fun List<OperatorGoods>.getUnSubmitted() = if (hasUnSubmitted())
	/**
	 * Matches a dish that is new itself or has a new sub-dish. Unlike hasUnSubmitted, the sub-dish
	 * check here does not require goodsType 1.
	 */
	firstOrNull {
		it.goodsStatus == GOODS_NEW || it.goodsList.any { list -> list.goodsStatus == GOODS_NEW }
	} else {
	null
}


/**
 * 清除选择
 */
fun List<OperatorGoods>.notSelected(action: (index: Int, data: OperatorGoods) -> Unit = { _, _ -> }) {
	filter { it.isOperationGoods }
			.forEach { item ->
				val position = indexOf(item)
				item.apply {
					selected = false
					operationGoods = 0
					if (goodsType == 1) {
						goodsList.forEach { goods ->
							goods.isSelected = false
						}
					}
					action(position, item)
				}
			}
}

/**
 * 选中对应位置菜品
 */
fun List<OperatorGoods>.selectedByPosition(position: Int, action: (index: Int, data: OperatorGoods) -> Unit = { _, _ -> }) {
	// An out-of-range position, including any position in an empty list, returns without doing
	// anything. Other entries stay selected unless notSelected was called first.
	if (position !in (0..size - 1)) return
	this[position].apply {
		selected = true
		operationGoods = 1
		action(position, this)
	}
}
