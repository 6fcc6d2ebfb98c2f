/*
 * Draws one combo goods row in the order list: name, count, total price, member tag, a background
 * colour chosen from status and selection, and a nested list of its sub-goods. Tapping a sub-goods
 * row goes to childGoodsClick. That method can refuse the tap with a toast; otherwise it moves the
 * selection to the tapped child, redraws the affected rows and posts keyed messages with the
 * parent and child. hasUnSubmitted and the selection clearing both read the provider's parent
 * adapter data, which holds every row in the list, not only combos.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.provider

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.notSelected
import com.belnevan.ihk.common.model.order.selectedGoods
import com.belnevan.ihk.common.tool.toFormat
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.order.ComboItemAdapter
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.core.weidget.manager.CustomerLinearLayoutManager

// The provider's adapter read as a property; the library declares it as getAdapter().
private val <T> BaseItemProvider<T>.adapter get() = getAdapter()

/**
 * 套餐商品
 *
 */
class ComboGoodsProvider(
    override val itemViewType: Int = 2,
    override val layoutId: Int = R.layout.item_combo_goods_provider,
    private val viewModel: PlaceOrderVM
) : BaseItemProvider<OperatorGoods>() {

    override fun convert(helper: BaseViewHolder, item: OperatorGoods) {
        val goodsNameTv = helper.getView<AppCompatTextView>(R.id.goods_name_tv)
        val goodsCountTv = helper.getView<AppCompatTextView>(R.id.goods_count_tv)
        val goodsPriceTv = helper.getView<AppCompatTextView>(R.id.goods_price_tv)
        val subGoodsRv = helper.getView<RecyclerView>(R.id.sub_goods_rv)
        val vipTagIv = helper.getView<AppCompatImageView>(R.id.vip_tag_iv)

        goodsNameTv.text = item.goodsName
        vipTagIv.showOrHide(item.memberGoods())
        goodsCountTv.text = item.count.toString()
        goodsPriceTv.text = item.totalPrice().toFormat("0.00")
        // The first matching branch wins. For example, goodsStatus 3 with isSelect false is grey
        // even for an operation goods. goodsStatus 3, isSelect true, orderStatus 0 and not an
        // operation goods without a selected child gives white.
        val bgc = when {
            item.goodsStatus == 3 && !item.isSelect -> color(com.belnevan.ihk.resource.R.color.fff0f0f0)
            item.isOperationGoods() && item.childGoodsHasSelected().not() -> color(com.belnevan.ihk.resource.R.color.ffffeaea)
            item.goodsStatus == 3 && item.orderStatus == 0 -> color(
                R.color.white
            )

            item.goodsStatus == 3 -> color(com.belnevan.ihk.resource.R.color.fff0f0f0)
            else -> color(R.color.white)
        }
        helper.itemView.setBackgroundColor(bgc)
        // A new child adapter is built on every bind. When goodsList is null or empty, the adapter
        // is cleared so a recycled view does not keep another combo's children.
        if (!item.goodsList.isNullOrEmpty()) {
            subGoodsRv.visible()
            val adapter = ComboItemAdapter(item.goodsList.toMutableList())
            subGoodsRv.adapter = adapter
            subGoodsRv.layoutManager = CustomerLinearLayoutManager(
                subGoodsRv.context,
                RecyclerView.VERTICAL, false
            )
            // The parent position is read when the tap happens, not at bind time, so it matches
            // the row's current place. getOrNull skips taps on a child index that is no longer in
            // the data.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.data.getOrNull(position)?.let { childGoods ->
                    childGoodsClick(item, childGoods, helper.bindingAdapterPosition) {
                        //刷新被点击的子商品
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        } else {
            subGoodsRv.gone()
            subGoodsRv.adapter = null
        }
    }

    /**
     * 套餐子商品点击
     * @param parentCombo 父套餐
     * @param childGoods 点击的子商品
     */
    private fun childGoodsClick(
        parentCombo: OperatorGoods,
        childGoods: SubGoods,
        parentAdapterPosition: Int,
        block: () -> Unit
    ) {
        // The toast text depends on the child currently selected: action 2 shows the "being
        // edited" message, and anything else, including no selection, shows the "being added"
        // message.
        val curChildGoods: SubGoods? = parentCombo.selectedChildGoods()
        val tips = if (curChildGoods?.action == 2) {
            string(com.belnevan.ihk.resource.R.string.the_item_being_edited_please_save_it_first)
        } else {
            string(com.belnevan.ihk.resource.R.string.product_being_added_please_save_first)
        }
        // The guards run in order and each one returns before any state changes: first unsubmitted
        // goods elsewhere, then an unsubmitted selected child, then a pending removal on this
        // combo.
        if (hasUnSubmitted(parentAdapterPosition)) {
            showToast(tips)
            return
        }
        if (curChildGoods?.goodsStatus == 1) {
            showToast(tips)
            return
        }
        if (parentCombo.removeSubGoods != null) {
            showToast(com.belnevan.ihk.resource.R.string.the_item_being_edited_please_save_it_first)
            return
        }
        //手工清除被点击子商品选中态
        adapter?.let { adapter ->
            adapter.data.notSelected { position, operatorGoods ->
                operatorGoods.action =
                    if (operatorGoods.action == 1) 1 else 0
                adapter.notifyItemChanged(position)
            }
        }
        //手工清除被点击子商品选中态结束
        curChildGoods?.isSelected = false
        // The previous child follows the same rule: action 1 survives and other values become 0,
        // so a pending add is not lost when the selection moves.
        curChildGoods?.action = if (curChildGoods?.action == 1) 1 else 0
        parentCombo.operationGoods = 1
        parentCombo.selected = true
        childGoods.isSelected = true
        childGoods.action = 2
        // This redraws the tapped child row in the nested list before the messages are posted.
        block()
        postMode("selected_shopping_cart_goods", parentCombo)
        // goodsStatus 1 on the parent sends the child under the update key; any other status sends
        // it under the edit key.
        if (parentCombo.goodsStatus == 1) {
            postMode("update_combo_child_goods", parentCombo to childGoods)
        } else {
            postMode("edit_combo_child_goods", parentCombo to childGoods)
        }
    }

    /**
     * 是否有未提交的套餐商品
     */
    private fun hasUnSubmitted(position: Int): Boolean {
        // selectedGoods gives a pair whose second value is compared with the parent position. A
        // null result means nothing is selected, so the tap is allowed.
        val selectedGoods = adapter?.data?.selectedGoods() ?: return false //没有选中任何数据时返回false
        //点击同一个点不认为是多个编辑存在
        if (selectedGoods.second == position) {
            return false
        }
        //判断列表中是否有未提交的商品
        var has = adapter?.data?.any { it.goodsStatus == 1 }
            ?: false
        //判断所有套餐的子商品中
        val subGoods = mutableListOf<SubGoods>()
        var has2 = false
        adapter?.data?.let { items ->
            val combos = items.filter { it.goodsType == 1 }
            combos.apply {
                combos.forEach {
                    subGoods.addAll(it.goodsList)
                }
            }
            has2 = subGoods.any { it.goodsStatus == 1 }
        }
        return has || has2
    }

}
