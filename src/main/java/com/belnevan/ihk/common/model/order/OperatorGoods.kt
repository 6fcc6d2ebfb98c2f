/*
 * Models one order line while it is being edited. It holds a product's unit price and count, its
 * chosen rules as SubProduct entries and, for combos, child SubGoods entries. Each rule or child
 * added or removed moves price by that item's price, so price holds the running unit price and
 * totalPrice multiplies it by count. uniqueKey and comboUniqueKey turn the ids into strings, so
 * lines with the same make-up give the same key. The isSelected flags on children pick which child
 * the combo rule edits change.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.blankj.utilcode.util.CloneUtils
import com.belnevan.ihk.common.model.goods.SubGoods
import com.belnevan.ihk.common.model.goods.SubProduct
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize writes only the constructor properties, so the IgnoredOnParcel fields in the body come
 * back with their initial values after a parcel round trip.
 */
@Parcelize
data class OperatorGoods(
    val goodsId: Long,
    val goodsName: String,
    val goodsType: Int,
    var price: BigDecimal,
    var count: Int,
    val ordDetailId: Long? = null,
    val ordGoodsId: Long? = null,
    var ruleIdList: MutableList<Long> = mutableListOf(),
    var ruleList: MutableList<SubProduct> = mutableListOf(),
    val goodsList: MutableList<SubGoods> = mutableListOf(),
    var selected: Boolean = false,
    val goodsHash: String? = null,
    val combosId: Long? = null,
    val combosGoodsType: Int? = null,
    val originPrice: BigDecimal? = null,
    var operationGoods: Int = 0,
    var goodsStatus: Int = 0,
    val haveLinke: Int,  // 是否有规格 0 无规格 1 有规格
    //删除的SUB GOODS
    var removeSubGoods: SubGoods? = null,
    val orderStatus: Int? = null,

    var action: Int = 0,

    var isMemberGoods: Int = 0, //1:会员商品
    var memberPrice: BigDecimal? = null,
) : Parcelable {
    // The combo selection and price being edited, dropped when a submitted combo is reduced;
    // isSingleItem marks a single child rather than the whole combo as the target. Not parcelled.
    @IgnoredOnParcel
    var tempCombos: MutableList<SubGoods>? = null
    @IgnoredOnParcel
    var tempPrice: BigDecimal = BigDecimal.ZERO
    @IgnoredOnParcel
    var isSingleItem: Boolean = false

    /**
     * Returns the count after the increment, so a count of 2 becomes 3 and 3 is returned.
     */
    fun plus(): Int {
        return ++count
    }

    /**
     * Count never goes below zero; at 0 the call does nothing.
     */
    fun minus() {
        if (count > 0)
            count--
    }

    fun isOperationGoods(): Boolean {
        return this.operationGoods == 1
    }

    /**
     * JvmName gives this getter a JVM name different from the function isOperationGoods(), so the
     * two do not clash.
     */
    @get:JvmName("isOperationGoodsValue")
    val isOperationGoods: Boolean get() = isOperationGoods()

    /**
     * The line counts as selected when it is flagged or when operationGoods is 1.
     */
    fun isSelect(): Boolean {
        return this.selected || this.isOperationGoods()
    }

    @get:JvmName("isSelectValue")
    val isSelect: Boolean get() = isSelect()

    fun ruleNames(needMoney: Boolean = true): String {
        //规格名称(+10.5)
        val ruleList = mutableListOf<String>()
        this.ruleList.forEach() {
            val rulePrice: BigDecimal? = it.rulePrice
            // The price is shown only when it is positive and needMoney is true. For example,
            // ruleName "Large" with price 10.5 gives "Large(+10.5)", while a null or zero price
            // gives just "Large".
            val rule = if (rulePrice != null && rulePrice > BigDecimal.ZERO && needMoney) {
                "${it.ruleName}(+${rulePrice})"
            } else {
                it.ruleName
            }
            ruleList.add(rule)
        }

        return ruleList.joinToString("，")
    }

    fun addSubProduct(subProduct: SubProduct) {
        // The deep clone means that setting count to 1 here does not touch the caller's
        // SubProduct. A null rulePrice adds zero to the price.
        val product = CloneUtils.deepClone(subProduct, SubProduct::class.java)
        product.count = 1
        this.ruleList.add(product)
        this.ruleIdList.add(subProduct.ruleId)
        this.price = this.price.add(product.rulePrice ?: BigDecimal.ZERO)
    }

    fun addComboSubProduct(goodsId: Long, subProduct: SubProduct) {
        // Only a selected child whose goodsId matches gets the rule. When there is no such child,
        // nothing changes, not even the price.
        val goods = this.goodsList.firstOrNull { it.isSelected && it.goodsId == goodsId }
        goods?.let { g ->
            val product = CloneUtils.deepClone(subProduct, SubProduct::class.java)
            product.count = 1
            g.goodsStatus = 1
            g.ruleList?.add(product)
            g.ruleIdList?.add(product.ruleId)
            this.price = this.price.add(product.rulePrice ?: BigDecimal.ZERO)
        }
    }

    fun minusSubProduct(subProduct: SubProduct) {
        // Calls minus on the first matching rule, then removes the last matching id and the last
        // matching rule. The price goes down by the rulePrice of the argument, not of the stored
        // copy.
        val p = this.ruleList.firstOrNull { it.ruleId == subProduct.ruleId }
        p?.let { product ->
            product.minus()
            val ruleIdIndex = this.ruleIdList.indexOfLast { it == subProduct.ruleId }
            if (ruleIdIndex >= 0 && ruleIdIndex <= this.ruleList.size - 1) {
                this.ruleIdList.removeAt(ruleIdIndex)
            }
            val ruleIndex = this.ruleList.indexOfLast { it.ruleId == subProduct.ruleId }
            if (ruleIndex >= 0 && ruleIndex <= this.ruleList.size - 1) {
                this.ruleList.removeAt(ruleIndex)
            }
            this.price = this.price.subtract(subProduct.rulePrice ?: BigDecimal.ZERO)
        }
    }

    fun comboMinusSubProduct(subProduct: SubProduct) {
        // The first selected child is the target, whichever child the rule came from; with no
        // selected child nothing changes.
        val p = this.goodsList.firstOrNull { it.isSelected }
        p?.let { child ->
            child.ruleIdList?.let { ids ->
                val index = ids.indexOfLast { it == subProduct.ruleId }
                if (index >= 0 && index <= ids.size - 1) {
                    ids.removeAt(index)
                }
            }
            child.ruleList?.let { rules ->
                val index = rules.indexOfLast { it.ruleId == subProduct.ruleId }
                if (index >= 0 && index <= rules.size - 1) {
                    rules.removeAt(index)
                }
            }
            child.goodsStatus = 1
            this.price = this.price.subtract(subProduct.rulePrice ?: BigDecimal.ZERO)
        }
    }

    fun combinationCount(combinationName: String): Int {
        // Counts the child entries in the named group, not their count fields; a name not present
        // gives 0.
        return this.goodsList.groupBy { it.combinationName }[combinationName]?.size ?: 0
    }

    /**这个商品 已经选择的数量*/
    fun combinationCount(subGoods: List<Long>): Int {
        // Sums the count fields of children whose goodsId is in the list. For example, counts 2
        // and 1 give 3, and an empty list gives 0.
        return this.goodsList
            .filter { subGoods.contains(it.goodsId) }
            .map { it.count }
            .fold(0) { sum, element -> sum + element }
    }

    fun totalPrice(): BigDecimal {
        // For example, a price of 12.5 with a count of 3 gives 37.5.
        return this.count.toBigDecimal() * this.price
    }

    fun addOperatorGoods(subGoods: SubGoods) {
        // Children with haveSpace match on the full uniqueKey, so different rule sets stay
        // separate; others match on goodsId. A match is marked selected and incremented, otherwise
        // the passed object itself is appended. In both cases the line's own flag is cleared and
        // the price grows by the child's price.
        val goods = if (subGoods.haveSpace()) {
            this.goodsList.firstOrNull { it.uniqueKey() == subGoods.uniqueKey() }
        } else {
            this.goodsList.firstOrNull { it.goodsId == subGoods.goodsId }
        }

        goods?.let {
            it.isSelected = true
            it.plus()
        } ?: run {
            this.goodsList.add(subGoods)
        }

        this.selected = false
        this.price = this.price.add(subGoods.price ?: BigDecimal.ZERO)
    }

    fun provideType(): Int {
        return when {
            // 1 is goodsType 0 with rules, 0 is goodsType 0 without rules, and 2 is any other
            // goodsType.
            this.goodsType == 0 && this.ruleList.isNotEmpty() -> 1
            this.goodsType == 0 && this.ruleList.isEmpty() -> 0
            else -> 2
        }
    }

    fun hasRule(): Boolean {
        return this.haveLinke == 1
    }

    fun uniqueKey(): String {
        // The ids are sorted, so the order they were added in does not matter. For example,
        // goodsId 7 with ids [5, 3] gives "7_3_5", and with no rules it gives "7_".
        return "${this.goodsId}_${this.ruleIdList.sorted().joinToString("_")}"
    }

    /**
     * goodsId_{childGoodsId_count_ruleId_ruleId...}，子商品按 goodsId 排序，规格按 ruleId 排序
     */
    fun comboUniqueKey(): String {
        val sb = java.lang.StringBuilder("${this.goodsId}_")
        // For example, goodsId 9 with child 1 (count 2, rules [4]) and child 2 (count 1, rules [3,
        // 8]) builds "9_" + "1_2_4" + "_" + "2_1_3_8", giving "9_1_2_4_2_1_3_8". A child whose
        // ruleList is null gets no separator after it.
        goodsList.sortedBy { it.goodsId }.forEachIndexed { index, item ->
            sb.append("${item.goodsId}_${item.count}_")
            item.ruleList?.let { ruleList ->
                val ruleIdList = ruleList
                    .sortedBy { it.ruleId }
                    .map { it.ruleId }
                sb.append(ruleIdList.joinToString("_"))
                if (index < goodsList.size - 1) {
                    sb.append("_")
                }
            }
        }

        Log.i("comboUniqueKey", sb.toString())
        return sb.toString()
    }

    fun childGoodsHasSelected(): Boolean {
        return this.goodsList.any { it.isSelected }
    }

    fun checkComboMinAndMax(childGoods: MutableList<SubGoods>): String {
        // For each group in childGoods, the minimum comes from the group's first entry and is
        // compared with the number of goodsList entries of that name, not their summed counts.
        // Returns the hint for the first group below its minimum, or an empty string when every
        // group meets it.
        childGoods.groupBy { it.combinationName }.forEach { (combinationName, item) ->
            val min = item.first().minSelectedCount

            val count = this.goodsList.filter { it.combinationName == combinationName }.size

            if (count < min) return string(
                R.string.combo_min_selected_hint,
                combinationName,
                min,
            )
        }
        return ""
    }

    fun hasChildSelected(): Boolean {
        return this.goodsList.hasSelected()
    }

    fun selectedChildGoods(): SubGoods? {
        return this.goodsList.firstOrNull { it.isSelected }
    }

    fun minCountByCombinationName(combinationName: String): Int {
        // Takes the limit from the first child with that name; when there is none the result is 0.
        return this.goodsList.find { it.combinationName == combinationName }?.minSelectedCount ?: 0
    }

    fun maxCountByCombinationName(combinationName: String): Int {
        return this.goodsList.find { it.combinationName == combinationName }?.maxSelectedCount ?: 0
    }

    /**
     * 合并所有重复商品
     * */
    fun mergeChildGoods() {
        // Groups by SubGoods.uniqueKey and keeps the first entry of each group, with its count set
        // to the group's total. For example, two entries with counts 1 and 2 become one entry with
        // count 3. The kept objects are changed in place, and the groups stay in order of first
        // appearance.
        val groupList = goodsList.groupBy { it.uniqueKey() }
            .map {
                var child = it.value[0]
                child.count = it.value.sumOf { g -> g.count }
                child
            }
        this.goodsList.clear()
        this.goodsList.addAll(groupList)
    }

    fun memberGoods(): Boolean {
        return this.isMemberGoods == 1
    }

}

/**
 * The selection set in the setter's call form.
 */
fun OperatorGoods.setSelected(selected: Boolean) {
    this.selected = selected
}
