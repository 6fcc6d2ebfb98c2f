/*
 * Turns add, minus and delete presses on cart goods into cart requests, server returns or local
 * edits, and also builds a few styled labels with SpanUtils. Each public entry point branches
 * first on goodsStatus (1, 2 or 3) and then on goodsType (0 or 1), and ignores any other value.
 * Most paths either send an OperatorOrderInfo through viewModel.operatorShoppingCart, or confirm
 * in a dialog and then send a ChangeOrBackOrder through viewModel.changeGoods. Other paths change
 * the OperatorGoods in place, usually setting goodsStatus to 1, and call updateShoppingCart.
 * Shared state is the viewModel's shoppingCartGoods plus the mutable fields of the goods passed
 * in, and screens are told of changes through postUnit and postMode string keys.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import android.graphics.Typeface
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.goods.GoodsDetail
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.goods.subGoods
import com.belnevan.ihk.common.model.order.ChangeOrBackOrder
import com.belnevan.ihk.common.model.order.ComboGoods
import com.belnevan.ihk.common.model.order.OperatorGoods
import com.belnevan.ihk.common.model.order.OperatorOrderInfo
import com.belnevan.ihk.common.model.order.hasUnSubmitted
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.ihk.resource.R
import java.math.BigDecimal

/**
 * Keeps no state of its own. Every change lands on the OperatorGoods, SubGoods or PlaceOrderVM
 * passed in, so callers must pass the same instances the cart list holds.
 */
object PlaceOrderHelp {

    /**
     * One-step count for minus and return calls. Combo return and delete also compare
     * operatorGoods.count against it: at or below 1 the whole combo goes back through the confirm
     * dialog.
     */
    private const val DEFAULT_DELETE_COUNT = 1

    /**
     * Two spans: R.string.jine at sp_8 from the machine module, then R.string.hkd in parentheses
     * at sp_6, both bold. Each dimension is truncated by toInt before use as the font size.
     */
    fun amountUnit(textView: TextView) {
        SpanUtils.with(textView)
            .append(string(R.string.jine))
            .setFontSize(dimension(com.belvazo.merchant.machine.R.dimen.sp_8).toInt())
            .setTypeface(Typeface.DEFAULT_BOLD)
            .append("(${string(R.string.hkd)})")
            .setFontSize(dimension(R.dimen.sp_6).toInt())
            .setTypeface(Typeface.DEFAULT_BOLD)
            .create()
    }

    /**
     * The content span is sp_9. A second line with the amount is added only when amount is
     * strictly above zero, so the default zero, or a negative value, gives only the content. For
     * example, amount 12.5 adds a new line formatted by hkd_d.
     */
    fun confirmOrderText(
        textView: TextView, amount: BigDecimal = BigDecimal.ZERO, content: String
    ) {
        SpanUtils.with(textView)
            .append(content)
            .setFontSize(dimension(R.dimen.sp_9).toInt())
            .apply {
                if (amount > BigDecimal.ZERO) {
                    append("\n(${string(com.belvazo.merchant.machine.R.string.hkd_d, amount)})")
                        .setFontSize(dimension(com.belvazo.merchant.machine.R.dimen.sp_7).toInt())
                }
            }.create()
    }

    /**
     * The s_ren text takes the ff333333 color resource, then four spaces and R.string.xiugai take
     * ffe01515. The label therefore reads as the value followed by a tappable-looking suffix.
     */
    fun diningNumberText(textView: TextView, diningNumber: Int) {
        SpanUtils.with(textView)
            .append(
                string(
                    com.belvazo.merchant.machine.R.string.s_ren, diningNumber
                )
            )
            .setForegroundColor(color(com.belvazo.merchant.machine.R.color.ff333333))
            .append("    ${string(R.string.xiugai)}")
            .setForegroundColor(color(com.belvazo.merchant.machine.R.color.ffe01515))
            .create()
    }

    /**
     * Same two-color layout as diningNumberText, but the first span is the raw mealTime string
     * with no formatting.
     */
    fun mealTime(textView: TextView, mealTime: String) {
        SpanUtils.with(textView)
            .append(
                mealTime
            )
            .setForegroundColor(color(com.belvazo.merchant.machine.R.color.ff333333))
            .append("    ${string(R.string.xiugai)}")
            .setForegroundColor(color(com.belvazo.merchant.machine.R.color.ffe01515))
            .create()
    }

    /**
     * An icon image comes before the kaidan text. Only the text span gets the ff333333 color.
     */
    fun placeText(textView: TextView) {

        SpanUtils.with(textView)
            .appendImage(R.drawable.ic_add_event, 1)
            .append(string(R.string.kaidan))
            .setForegroundColor(color(com.belvazo.merchant.machine.R.color.ff333333))
            .create()
    }

    /**
     * Acts only when goodsType is not 0, and only on the first child with isSelected set;
     * otherwise nothing happens. The block runs after the child's plus and before the price grows.
     * The price grows by the child's subGoodsTotalPrice as computed after plus.
     */
    fun plusComboChildGoods(operatorGoods: OperatorGoods, block: () -> Unit) {
        if (operatorGoods.goodsType != 0) {
            val childGoods = operatorGoods.goodsList.firstOrNull {
                it.isSelected
            }
            childGoods?.let { subGoods ->
                subGoods.plus()
                block()
                operatorGoods.price = operatorGoods.price.add(subGoods.subGoodsTotalPrice())
            }
        }
    }

    /**
     * Unlike the plus version, the block runs last, after the price update. A child whose count
     * drops to 0 or below is taken out of goodsList first. Its subGoodsTotalPrice, read after
     * minus, is still subtracted from the price.
     */
    fun minusComboChildGoods(operatorGoods: OperatorGoods, block: () -> Unit) {
        if (operatorGoods.goodsType != 0) {
            val childGoods = operatorGoods.goodsList.firstOrNull {
                it.isSelected
            }
            childGoods?.let { subGoods ->
                subGoods.minus()
                if (subGoods.count <= 0) {
                    operatorGoods.goodsList.remove(subGoods)
                }
                operatorGoods.price = operatorGoods.price.subtract(subGoods.subGoodsTotalPrice())
                block()
            }
        }
    }

    /**
     * Collapses the caller's order type to two values for OperatorOrderInfo: 0 and 3 give 0, and
     * any other value gives 1. For example, 2 maps to 1.
     */
    internal fun orderType(orderType: Int): Int {
        return if (orderType == 0 || orderType == 3) {
            0
        } else {
            1
        }
    }

    /**
     * Uses the same 0/3 split as orderType to choose the cache key. A change to one split must be
     * made to the other, or requests will carry a type and key that disagree.
     */
    internal fun operationKey(orderType: Int, viewModel: PlaceOrderVM): String {
        return if (orderType == 0 || orderType == 3) {
            viewModel.dinerCacheKey()
        } else {
            viewModel.takeAwayCacheKey()
        }
    }

    /*
*******************************************************************
*   增加商品操作
* ********************************************************************
* */
    fun plusShoppingCartGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // Dispatches on goodsStatus. Values other than 1, 2 and 3 fall through with no effect.
        if (operatorGoods.goodsStatus == 1) {// 正在点单购物车状态
            unSubmitted(operatorGoods, viewModel, orderType)
            return
        }
        if (operatorGoods.goodsStatus == 2) {// 已提交购物车状态
            submitted(operatorGoods, viewModel, orderType)
            return
        }
        if (operatorGoods.goodsStatus == 3) {// 开单已提交购物车状态
            orderSubmittedAddGoods(operatorGoods, viewModel, orderType)
            return
        }
    }

    /***
     *   已经提交商品购物车操作
     * ***/
    private fun submitted(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // A goodsType 0 item takes the same cart-add path as in status 1, differing only in the
        // hint shown when blocked.
        if (operatorGoods.goodsType == 0) {
            operatorShoppingCart(
                operatorGoods,
                viewModel,
                orderType,
                string(R.string.add_goods_submitted_hint)
            )
            return
        }
        if (operatorGoods.goodsType == 1) {
            submittedComboAddGoods(operatorGoods, viewModel, orderType)
            return
        }
    }

    /***
     *
     *  订单未提交，增加组合商品
     * ****/
    private fun comboAddGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {
        // An empty child list ends here silently, with no refresh.
        if (operatorGoods.goodsList.isEmpty()) return
        // The elvis branch runs only when no child is selected, because the first lambda yields
        // Unit rather than null. A selected child is incremented only if it passes the group limit
        // check. Both the child and its parent are then marked goodsStatus 1.
        operatorGoods.selectedChildGoods()?.let {
            comboChildGoodsMaxSelectCount(operatorGoods, it, viewModel) {
                it.plus()
                operatorGoods.price = operatorGoods.price.add(it.subGoodsTotalPrice())
                it.goodsStatus = 1
                operatorGoods.goodsStatus = 1
                viewModel.updateShoppingCart(1)
            }
        } ?: let {
            // 选择了操作的商品
            checkComboGoods(operatorGoods, viewModel) {
                operatorGoods.operationGoods = 0
                operatorGoods.isSingleItem = false
            }
            // This refresh sits outside the checkComboGoods block, so it runs even when the gate
            // shows a toast and skips the reset.
            viewModel.updateShoppingCart(0)

        }

    }

    /**
     * 开单已提交订单，增加商品（调用该方法认为订单已开单）
     */
    private fun orderSubmittedAddGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {

        // Status 3 add. goodsType 0 is added as a new line, and goodsType 1 goes through the
        // combo-specific path.
        if (operatorGoods.goodsType == 0) {
            orderSubmittedAddSingleGoods(operatorGoods, viewModel, orderType)
            return
        }

        if (operatorGoods.goodsType == 1) {
            orderSubmittedAddComboGoods(operatorGoods, viewModel, orderType)
            return
        }

    }

    /**
     *
     * 开单已提交，增加组合商品
     */
    private fun orderSubmittedAddComboGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {

        // With a selected child, the child is incremented locally after the limit check. With
        // none, the whole combo is sent as a new cart line, like a single item.
        val childGoods = operatorGoods.selectedChildGoods()
        if (childGoods != null) {
            comboChildGoodsMaxSelectCount(operatorGoods, childGoods, viewModel) {
                changeComboChildGoods(operatorGoods, childGoods, viewModel)
            }
        } else {
            orderSubmittedAddSingleGoods(operatorGoods, viewModel, orderType)
        }
    }

    /**
     *
     * 单品加菜
     */
    private fun orderSubmittedAddSingleGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // When the cart has unsubmitted goods, addNewGoodsToShoppingCart only shows a toast. The
        // resets, the recommend event and the refresh below still run either way.
        addNewGoodsToShoppingCart(operatorGoods, viewModel, orderType, string(R.string.add_goods_submitted_hint))
        operatorGoods.operationGoods = 0
        operatorGoods.selected = false
        postUnit("recommend")
        viewModel.updateShoppingCart(1)
    }


    /**
     * Status 1 add. goodsType 0 goes to the server add, and goodsType 1 edits the combo locally.
     */
    private fun unSubmitted(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {

        if (operatorGoods.goodsType == 0) {
            operatorShoppingCart(
                operatorGoods,
                viewModel,
                orderType,
                string(R.string.add_goods_un_submitted_hint)
            )
            return
        }

        if (operatorGoods.goodsType == 1) {
            comboAddGoods(operatorGoods, viewModel)
            return
        }
    }

    /**
     * 增加单品商品
     */
    private fun operatorShoppingCart(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int, toastContent: String) {
        // While shoppingCartGoods.hasUnSubmitted() is true, no add request is sent and only the
        // caller's hint is shown.
        if (viewModel.shoppingCartGoods.hasUnSubmitted()) {
            showToast(toastContent)
            return
        }
        // The item is referred to by goodsHash with a count of 1 and a current-time stamp. The
        // first argument is 1 here, 2 in modifyShoppingCart and 0 in deleteShoppingGoods. A failed
        // request refreshes the cart with updateShoppingCart(1), and the success block does
        // nothing.
        viewModel.operatorShoppingCart(OperatorOrderInfo(
                1,
                operatorGoods.goodsHash,
                1,
                System.currentTimeMillis(),
                operationKey(orderType, viewModel),
                null,
                orderType(orderType)) , error = { _, _ ->
            viewModel.updateShoppingCart(1)
        } , block = {
        }
        )
    }

    /**
     * Same guard as operatorShoppingCart. The hash is null here, and a fresh OperatorGoods built
     * by newOperatorGoods carries the item instead.
     */
    private fun addNewGoodsToShoppingCart(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int, toastContent: String) {

        if (viewModel.shoppingCartGoods.hasUnSubmitted()) {
            showToast(toastContent)
            return
        }
        viewModel.operatorShoppingCart(OperatorOrderInfo(
                1,
                null,
                1,
                System.currentTimeMillis(),
                operationKey(orderType, viewModel),
                newOperatorGoods(operatorGoods),
                orderType(orderType)) , error = { _, _ ->
            viewModel.updateShoppingCart(1)
        }
        )
    }

    /**
     * This has no hasUnSubmitted guard of its own; its caller reaches it only through
     * checkComboGoods. The live operatorGoods object is sent, not a copy.
     */
    private fun modifyShoppingCart(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        viewModel.operatorShoppingCart(OperatorOrderInfo(
                2,
                operatorGoods.goodsHash,
                1,
                System.currentTimeMillis(),
                operationKey(orderType, viewModel),
                operatorGoods,
                orderType(orderType)) , error = { _, _ ->
            viewModel.updateShoppingCart(1)
        }
        )
    }

    /**
     * The count is forced to 1 and the price is copied as it stands. onEach returns the same list,
     * so the new object shares goodsList and its children with the source. Each child's ruleIdList
     * is overwritten from its ruleList ids, or set to null when ruleList is null. A null top-level
     * ruleList gives an empty ruleIdList.
     */
    private fun newOperatorGoods(operatorGoods: OperatorGoods): OperatorGoods {
        return OperatorGoods(
                goodsId = operatorGoods.goodsId,
                goodsName = operatorGoods.goodsName,
                goodsType = operatorGoods.goodsType,
                price = operatorGoods.price,
                count = 1,
                goodsList = operatorGoods.goodsList?.onEach { childItem ->
                    childItem.ruleIdList = childItem.ruleList?.map { it.ruleId }?.toMutableList()
                } ?: mutableListOf(),
                ruleIdList = operatorGoods.ruleList?.map { it.ruleId }?.toMutableList() ?: mutableListOf(),
                combosGoodsType = operatorGoods.combosGoodsType,
                haveLinke = operatorGoods.haveLinke
        )
    }

    /**
     * Increments the child and marks the parent goodsStatus 1, then refreshes. It posts the combo
     * on delete_combo_child_goods and also posts back_goods.
     */
    internal fun changeComboChildGoods(operatorGoods: OperatorGoods, subGoods: SubGoods, viewModel: PlaceOrderVM) {
        subGoods.plus()
        operatorGoods.goodsStatus = 1
        viewModel.updateShoppingCart(1)
        postMode("delete_combo_child_goods", operatorGoods)
        postUnit("back_goods")
    }

    /**
     * The !! throws if no business id is stored. The count is always 1, and updateType copies
     * goodsType. A child list is built only for goodsType 1; other types send null.
     */
    fun createChangeOrBackOrder(operatorGoods: OperatorGoods, orderId: Long, updateIds: MutableList<Long>): ChangeOrBackOrder {
        return ChangeOrBackOrder(
                bussId = UserDataManager.getBusinessId()!!,
                orderId = orderId,
                orderDetailId = operatorGoods.ordDetailId,
                orderGoodsId = operatorGoods.ordGoodsId,
                goodsId = operatorGoods.goodsId,
                count = 1,
                updateType = operatorGoods.goodsType,
                goodsType = operatorGoods.goodsType,
                updateIds = updateIds,
                goodsList = if (operatorGoods.goodsType == 1) newComboGoods(operatorGoods.goodsList) else null
        )
    }

    /**
     * Produces one ComboGoods per child, in the same order.
     */
    private fun newComboGoods(goodsList: List<SubGoods>): List<ComboGoods> {
        return goodsList.map {
            transform(it)
        }
    }

    private fun transform(subGoods: SubGoods): ComboGoods {
        // Copies count, goodsId and goodsType. Rule ids come from ruleList, and stay null when
        // ruleList is null.
        return ComboGoods(subGoods.count, subGoods.goodsId, subGoods.goodsType, subGoods.ruleList?.map { it.ruleId }?.toMutableList())
    }


    /*
*******************************************************************
*   移除商品操作
* ********************************************************************
* */
    fun minusShoppingCartGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // Statuses 1 and 2 share one minus path. Status 3 turns a minus into a server return after
        // confirmation.
        if (operatorGoods.goodsStatus == 1) {// 正在点单购物车状态
            unSubmittedMinus(operatorGoods, viewModel, orderType)
            return
        }
        if (operatorGoods.goodsStatus == 2) {// 已提交购物车状态
            unSubmittedMinus(operatorGoods, viewModel, orderType)
            return
        }
        if (operatorGoods.goodsStatus == 3) {// 开单已提交购物车状态
            submittedOrderMinus(operatorGoods, viewModel)
            return
        }
    }

    private fun unSubmittedMinus(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // goodsType 0 removes one unit through the server. goodsType 1 edits a child or deletes
        // the whole combo.
        if (operatorGoods.goodsType == 0) {
            minusSingleGoods(operatorGoods, viewModel, orderType)
            return
        }
        if (operatorGoods.goodsType == 1) {
            minusComboGoods(operatorGoods, viewModel, orderType)
            return
        }
    }

    private fun minusSingleGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // Blocked with a toast while any cart item is unsubmitted. Otherwise exactly one unit is
        // deleted.
        if (viewModel.shoppingCartGoods.hasUnSubmitted()) {
            showToast(R.string.add_goods_un_submitted_hint)
            return
        }
        deleteShoppingGoods(operatorGoods, viewModel, orderType, DEFAULT_DELETE_COUNT)
    }

    // 删除购物车商品
    internal fun deleteShoppingGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int, deleteCount: Int) {

        // The extra action argument is 0 only when a single unit with rules remains; in that case
        // clear_select_rule is posted before the request. For example, count 1 with rules gives 0,
        // while count 3, or count 1 without rules, gives -1.
        val action = if (operatorGoods.count == 1 && operatorGoods.hasRule()) 0 else -1
        if (action == 0) {
            postUnit("clear_select_rule")
        }
        viewModel.operatorShoppingCart(OperatorOrderInfo(
                0,
                operatorGoods.goodsHash,
                deleteCount,
                System.currentTimeMillis(),
                operationKey(orderType, viewModel),
                null,
                orderType(orderType)) , action , error = { _, _ ->
            viewModel.updateShoppingCart(1)
        }
              ,
                block = {
                }
        )
    }


    private fun minusComboGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // A selected child is decremented only if its own goodsStatus is not 1. With no selected
        // child, the whole combo is removed, provided the cart-wide gate passes.
        operatorGoods.selectedChildGoods()?.let { childGoods ->
            childGoods.checkComboChildGoods {
                minusComboChildGoods(operatorGoods, childGoods, viewModel)
            }
        } ?: let {
            checkComboGoods(operatorGoods, viewModel) {
                minusAllComboGoods(operatorGoods, viewModel, orderType)
            }
        }
    }

    internal fun minusComboChildGoods(operatorGoods: OperatorGoods, subGoods: SubGoods, viewModel: PlaceOrderVM) {
        // The parent is marked goodsStatus 1 whatever the child's result. A child at 0 or below is
        // taken out and kept in removeSubGoods, and only then is back_goods posted. The refresh
        // and the delete_combo_child_goods event always follow.
        subGoods.minus()
        operatorGoods.goodsStatus = 1
        if (subGoods.count <= 0) {
            operatorGoods.goodsList.remove(subGoods)
            operatorGoods.removeSubGoods = subGoods
            postUnit("back_goods")
        }
        viewModel.updateShoppingCart(1)
        postMode("delete_combo_child_goods", operatorGoods)
    }

    // 移除整个组合商品
    internal fun minusAllComboGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // A combo with action 1 is removed from the local cart list with no server call, and this
        // check comes before the unsubmitted guard. Any other combo needs a clean cart and then
        // loses one unit on the server.
        if (operatorGoods.action == 1) {
            viewModel.shoppingCartGoods.remove(operatorGoods)
            viewModel.updateShoppingCart(2)
            postUnit("recommend")
            return
        }
        if (viewModel.shoppingCartGoods.hasUnSubmitted()) {
            showToast(R.string.add_goods_un_submitted_hint)
            return
        }
        deleteShoppingGoods(operatorGoods, viewModel, orderType, DEFAULT_DELETE_COUNT)
    }


    /*
*******************************************************************
*   订单已提交
*   移除商品操作
* ********************************************************************
* */

    /** 已提交订单，移除商品,即退货
     * @param operatorGoods
     */
    private fun submittedOrderMinus(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {

        // Status 3 minus. goodsType 0 always goes to the return dialog, and goodsType 1 may
        // instead be edited locally.
        if (operatorGoods.goodsType == 0) {
            singleGoodsBack(operatorGoods, viewModel)
            return
        }
        if (operatorGoods.goodsType == 1) {
            comboGoodsBack(operatorGoods, viewModel)
            return
        }
    }

    private fun singleGoodsBack(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {
        // A single item's minus is a one-unit return, so it goes through the same confirm dialog
        // as a combo.
        comboAllGoodsBack(operatorGoods, viewModel, DEFAULT_DELETE_COUNT)
    }

    private fun comboGoodsBack(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {
        // A selected child whose goodsStatus is not 1 is returned one unit at a time, with no
        // dialog.
        operatorGoods.selectedChildGoods()?.let { childGoods ->
            childGoods.checkComboChildGoods {
                comboChildGoodsBack(operatorGoods, childGoods, viewModel)
            }
        } ?: let {
            checkComboGoods(operatorGoods, viewModel) {
                // 选择了操作的商品
                if (operatorGoods.count <= DEFAULT_DELETE_COUNT) {// 减为0
                    comboAllGoodsBack(operatorGoods, viewModel, DEFAULT_DELETE_COUNT)
                } else {// 大于1
                    operatorGoods.goodsList.forEach {
                        it.minus()
                    }
                    operatorGoods.goodsStatus = 1
                    // Any child selected at this point is dropped from goodsList and kept in
                    // removeSubGoods.
                    operatorGoods.selectedChildGoods()?.let {
                        operatorGoods.goodsList.remove(it)
                        operatorGoods.removeSubGoods = it
                        postUnit("back_goods")
                    }
                    viewModel.updateShoppingCart(1)
                }
            }
        }
    }

    internal fun comboChildGoodsBack(operatorGoods: OperatorGoods, subGoods: SubGoods, viewModel: PlaceOrderVM) {
        // Same as minusComboChildGoods, except back_goods is posted every time, not only when the
        // child is removed.
        subGoods.minus()
        operatorGoods.goodsStatus = 1
        if (subGoods.count <= 0) {
            operatorGoods.goodsList.remove(subGoods)
            operatorGoods.removeSubGoods = subGoods
        }
        viewModel.updateShoppingCart(1)
        postMode("delete_combo_child_goods", operatorGoods)
        postUnit("back_goods")
    }

    internal fun comboAllGoodsBack(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, backCount: Int) {
        // Nothing changes until the user confirms in the dialog on the top activity; cancel only
        // closes it. On confirm a loading state is shown, and backGoodsModel is built only then.
        // An error hides loading and shows the message. On success, a non-null result with a
        // current order clears the detail and reloads it by order id. Loading is hidden on every
        // outcome.
        val activity = ActivityUtils.getTopActivity()
        DialogUtils.commonDialog(
            activity,
            content = string(R.string.confirm_return_food_hint),
            cancel = {
                it.dismiss()
            }, block = {
                it.dismiss()
                viewModel.showLoading()
                viewModel.changeGoods(backGoodsModel(operatorGoods, viewModel, backCount), { _, msg, _ -> viewModel.dismissLoading(); showToast(msg) }, block = { bOrder ->
                    bOrder?.let {
                        viewModel.obtainOrder()?.let { order ->
                            viewModel.clearOrderDetail()
                            viewModel.queryOrderDetail(order.id.toString())
                        }
                    }
                    viewModel.dismissLoading()
                })
            }
        )
    }

    /**
     * Both !! assertions throw when the business id or the current order is missing. The count
     * comes from the caller: 1 for minus, or the full count for delete. Unlike
     * createChangeOrBackOrder, no child list is ever sent.
     */
    internal fun backGoodsModel(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, count: Int): ChangeOrBackOrder {
        return ChangeOrBackOrder(
            bussId = UserDataManager.getBusinessId()!!,
            orderId = viewModel.obtainOrder()?.id!!,
            goodsId = operatorGoods.goodsId,
            orderGoodsId = operatorGoods.ordGoodsId,
            orderDetailId = operatorGoods.ordDetailId,
            updateType = operatorGoods.goodsType,
            goodsType = operatorGoods.goodsType,
            updateIds = arrayListOf(),
            count = count,
            goodsList = null
        )
    }


    /*
*******************************************************************
*   清空商品操作
* ********************************************************************
* */

    fun deleteShoppingCartGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // Status 1 deletes through the cart or locally. Status 2 differs only for combos. Status 3
        // returns goods through the server.
        if (operatorGoods.goodsStatus == 1) {// 正在点单购物车状态
            unSubmittedDeleteGoods(operatorGoods, viewModel, orderType)
            return
        }
        if (operatorGoods.goodsStatus == 2) {// 已提交购物车状态
            submittedGoodsDelete(operatorGoods, viewModel, orderType)
            return
        }
        if (operatorGoods.goodsStatus == 3) {// 开单已提交购物车状态
            submittedOrderDelete(operatorGoods, viewModel)
            return
        }

    }


    /** 已提交订单，移除商品,即退货
     * @param operatorGoods
     */
    private fun submittedOrderDelete(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {
        // goodsType 0 returns the whole count. goodsType 1 splits into child and whole-combo
        // handling.
        if (operatorGoods.goodsType == 0) {
            submittedOrderSingleDelete(operatorGoods, viewModel)
            return
        }
        if (operatorGoods.goodsType == 1) {
            submittedOrderComboDelete(operatorGoods, viewModel)
            return
        }
    }

    private fun submittedOrderSingleDelete(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {
        // The dialog only opens here and the return happens later. So back_goods for goods with
        // rules is posted before the user has confirmed or cancelled.
        comboAllGoodsBack(operatorGoods, viewModel, operatorGoods.count)
        if (operatorGoods.hasRule()) {
            postUnit("back_goods")
        }
    }

    private fun submittedOrderComboDelete(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {
        // Unlike the other combo child paths, a selected child is removed without the
        // checkComboChildGoods status gate.
        operatorGoods.selectedChildGoods()?.let { childGoods ->
            submittedOrderComboChildGoodsDelete(operatorGoods, childGoods, viewModel)
        } ?: let {
            submittedOrderComboGoodsDelete(operatorGoods, viewModel)
        }
    }

    private fun submittedOrderComboChildGoodsDelete(operatorGoods: OperatorGoods, subGoods: SubGoods, viewModel: PlaceOrderVM) {
        // Removes the whole child, whatever its count. The parent gets action 2 and goodsStatus 1,
        // and back_goods is posted only when haveSpace() holds.
        operatorGoods.goodsList.remove(subGoods)
        operatorGoods.removeSubGoods = subGoods
        operatorGoods.action = 2
        operatorGoods.goodsStatus = 1
        viewModel.updateShoppingCart(1)
        if (subGoods.haveSpace()) {
            postUnit("back_goods")
        }
        postMode("delete_combo_child_goods", operatorGoods)
    }

    private fun submittedOrderComboGoodsDelete(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {
        checkComboGoods(operatorGoods, viewModel) {
            // Example: with count 1 the whole combo goes to the return dialog. With a higher
            // count, the combo is edited locally: the selected child, if any, is removed, and
            // tempCombos and tempPrice are cleared.
            if (operatorGoods.count <= DEFAULT_DELETE_COUNT) {
                comboAllGoodsBack(operatorGoods, viewModel, DEFAULT_DELETE_COUNT)
            } else {
                operatorGoods.selectedChildGoods()?.let { subGoods ->
                    operatorGoods.goodsList.remove(subGoods)
                    operatorGoods.removeSubGoods = subGoods
                    postUnit("back_goods")
                }
                operatorGoods.tempCombos = null
                operatorGoods.tempPrice = BigDecimal.ZERO
                operatorGoods.action = 2
                operatorGoods.goodsStatus = 1
                viewModel.updateShoppingCart(1)

            }
        }
    }


    /**
     * 订单未提交，移除商品操作
     */
    private fun unSubmittedDeleteGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // Status 1 delete. goodsType 0 deletes the full count on the server, and goodsType 1
        // deletes locally.
        if (operatorGoods.goodsType == 0) {
            singleGoodsDelete(operatorGoods, viewModel, orderType)
            return
        }
        if (operatorGoods.goodsType == 1) {
            comboGoodsDelete(operatorGoods, viewModel)
            return
        }
    }

    private fun singleGoodsDelete(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // The guard matches minusSingleGoods, but deleteCount is the full count. Example: count 3
        // deletes 3, and deleteShoppingGoods passes action -1 because the count is not 1.
        if (viewModel.shoppingCartGoods.hasUnSubmitted()) {
            showToast(R.string.add_goods_un_submitted_hint)
            return
        }
        deleteShoppingGoods(operatorGoods, viewModel, orderType, operatorGoods.count)
    }

    private fun comboGoodsDelete(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {
        // Same gates as minusComboGoods, but the child or the whole combo is removed outright
        // instead of decremented.
        operatorGoods.selectedChildGoods()?.let { childGoods ->
            childGoods.checkComboChildGoods {
                comboChildGoodsDelete(operatorGoods, childGoods, viewModel)
            }
        } ?: let {
            checkComboGoods(operatorGoods, viewModel) {
                comboAllGoodsDelete(operatorGoods, viewModel)
            }
        }
    }

    internal fun comboChildGoodsDelete(operatorGoods: OperatorGoods, subGoods: SubGoods, viewModel: PlaceOrderVM) {
        // Drops the child without changing the price or removeSubGoods. back_goods is posted only
        // when haveSpace() holds.
        operatorGoods.goodsList.remove(subGoods)
        viewModel.updateShoppingCart(1)
        if (subGoods.haveSpace()) {
            postUnit("back_goods")
        }
        postMode("delete_combo_child_goods", operatorGoods)
    }

    internal fun comboAllGoodsDelete(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM) {
        // Removes the combo from the local cart list only; no server request is made.
        viewModel.shoppingCartGoods.remove(operatorGoods)
        viewModel.updateShoppingCart(2)
        postUnit("recommend")
    }

    /**
     * 已提交订单，清空商品操作
     */
    private fun submittedGoodsDelete(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // goodsType 0 shares the status 1 delete. goodsType 1 uses the status 2 combo path.
        if (operatorGoods.goodsType == 0) {
            singleGoodsDelete(operatorGoods, viewModel, orderType)
            return
        }
        if (operatorGoods.goodsType == 1) {
            submittedComboGoodsDelete(operatorGoods, viewModel, orderType)
            return
        }
    }

    private fun submittedComboGoodsDelete(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // A selected child goes through the status gate and then the local removal. With no
        // selected child, the server delete uses operationGoods as the count rather than count.
        operatorGoods.selectedChildGoods()?.let { childGoods ->
            childGoods.checkComboChildGoods {
                submittedComboChildGoodsDelete(operatorGoods, childGoods, viewModel)
            }
        } ?: let {
            checkComboGoods(operatorGoods, viewModel) {
                deleteShoppingGoods(operatorGoods, viewModel, orderType, operatorGoods.operationGoods)
            }
        }
    }

    internal fun submittedComboChildGoodsDelete(operatorGoods: OperatorGoods, subGoods: SubGoods, viewModel: PlaceOrderVM) {
        // Unlike comboChildGoodsDelete, a dirty cart blocks this, and the removed child is kept in
        // removeSubGoods. No delete_combo_child_goods event is posted.
        if (viewModel.shoppingCartGoods.hasUnSubmitted()) {
            showToast(R.string.add_goods_un_submitted_hint)
            return
        }
        operatorGoods.goodsList.remove(subGoods)
        operatorGoods.removeSubGoods = subGoods
        operatorGoods.goodsStatus = 1
        postUnit("back_goods")
        viewModel.updateShoppingCart(1)
    }

    /**
     * 检查子商品
     */
    internal fun SubGoods.checkComboChildGoods(block: () -> Unit) {
        // The message depends on action: 1 gives product_being_added_please_save_first, and
        // anything else gives the_item_being_edited_please_save_it_first. The block runs only when
        // this child's goodsStatus is not 1.
        val error = when (action) {
            1 -> {
                string(R.string.product_being_added_please_save_first)
            }
            2 -> {
                string(R.string.the_item_being_edited_please_save_it_first)
            }
            else -> {
                string(R.string.the_item_being_edited_please_save_it_first)
            }
        }
        if (goodsStatus == 1) {
            showToast(error)
            return
        }
        block()
    }

    /**
     * 检查组合商品
     */
    private fun checkComboGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, block: () -> Unit) {
        // Picks the message from the parent's action as checkComboGoods does for a child. The
        // gate, though, is the whole cart's hasUnSubmitted state rather than this item's status.
        val error = when (operatorGoods.action) {
            1 -> {
                string(R.string.product_being_added_please_save_first)
            }
            2 -> {
                string(R.string.the_item_being_edited_please_save_it_first)
            }
            else -> {
                string(R.string.the_item_being_edited_please_save_it_first)
            }
        }
        if (viewModel.shoppingCartGoods.hasUnSubmitted()) {
            showToast(error)
            return
        }
        block()
    }


    /*
*******************************************************************
*   组合商品加菜操作
* ********************************************************************
* */
    private fun submittedComboAddGoods(operatorGoods: OperatorGoods, viewModel: PlaceOrderVM, orderType: Int) {
        // An empty child list returns before the refresh at the end.
        if (operatorGoods.goodsList.isEmpty()) return

        // The child-path block changes the price and statuses but does not refresh; it depends on
        // the updateShoppingCart(0) call below.
        operatorGoods.selectedChildGoods()?.let { childGoods ->
            comboChildGoodsMaxSelectCount(operatorGoods, childGoods, viewModel) {
                childGoods.plus()
                operatorGoods.price = operatorGoods.price.add(childGoods.subGoodsTotalPrice())
                childGoods.goodsStatus = 1
                operatorGoods.goodsStatus = 1
            }
        } ?: let {
            // 选择了操作的商品
            checkComboGoods(operatorGoods, viewModel) {
                modifyShoppingCart(operatorGoods, viewModel, orderType)
            }
        }
        // Runs after either branch once the call returns, even when a gate showed a toast. If the
        // detail comes through the getGoodsDetail callback, the child update may land after this
        // refresh.
        viewModel.updateShoppingCart(0)

    }



    // 组合分量选择限制
    fun comboChildGoodsMaxSelectCount(
        operatorGoods: OperatorGoods,
        childGoods: SubGoods?,
        viewModel: PlaceOrderVM,
        block: () -> Unit
    ) {
        // Uses the cached detail first, and otherwise fetches it with getGoodsDetail(goodsId, 1).
        // A null fetched detail means block never runs and no toast is shown.
        SystemCache.findGoodsDetail(operatorGoods.goodsId)?.let { detail ->
            detail.checkMaxCount(operatorGoods, childGoods) {
                block()
            }
        } ?: let {
            viewModel.getGoodsDetail(operatorGoods.goodsId, 1) { detail ->
                detail?.checkMaxCount(
                    operatorGoods,
                    childGoods
                ) {
                    block()
                }
            }
        }
    }

    internal fun GoodsDetail.checkMaxCount(operatorGoods: OperatorGoods, childGoods: SubGoods?, block: () -> Unit) {
        // An empty subGoods(7) list returns silently, so block does not run.
        val combiGoods = goodsCombinationList.subGoods(7)
        if (combiGoods.isEmpty()) return

        // 顺序当前点击的商品
        val currentChildGoods = combiGoods.filter {
            // Only type 1 entries are matched. A null childGoods, or no entry with its goodsId,
            // also returns silently.
            it.type == 1
        }.firstOrNull {
            childGoods != null && it.goodsId == childGoods.goodsId
        } ?: return

        val maxSelectedCount = currentChildGoods.maxSelectedCount

        // 属于同一个分量的商品
        val sameCombinationGoods = combiGoods.filter {
            // Goods are grouped by combinationName, and the limit applies to the group, not to one
            // goods id.
            it.combinationName == currentChildGoods.combinationName
        }.map {
            it.goodsId
        }
        // 属于同一分量的已选商品数量
        val selectedCount = operatorGoods.combinationCount(sameCombinationGoods)

        // Example: with maxSelectedCount 2 and two already counted in the group, a toast names the
        // group and the limit, and block is skipped. With one counted, block runs and may add the
        // second.
        if (selectedCount >= maxSelectedCount) {
            showToast(
                string(
                    R.string.combo_max_selected_hint,
                    currentChildGoods.combinationName,
                    maxSelectedCount
                )
            )
            return
        }

        block()
    }


}
