/*
 * Holds one spec option, and goodsType chooses the source of id, name, price and type id: 0 uses
 * the rule fields, any other value uses the goods fields. As a Level it reports level 2. A mutable
 * count is changed by plus and minus, and ruleIds builds a sorted list of selected rule ids.
 */
package com.belnevan.ihk.common.model.goods

import com.belnevan.ihk.common.support.Level

data class SpecContent(
    val detailGoodsId: Long,
    val detailGoodsName: String?,
    val detailGoodsPrice: Double,
    val detailGoodsTypeId: Long,
    val detailRuleId: Long,
    val detailRuleName: String?,
    val detailRulePrice: Double,
    val detailRuleTypeId: Long,
    val goodsOtherPrice: Double,
    var _offset :Int = -1,
    var _typeId :Long = -1,
    var goodsImg : String?,
    val sellStatus: Int?,
    val  isSellTime: Boolean?, //是否售卖时段
    var combinationName : String,//小类规则组合名称
    val goodsType :Int, //商品类型，0 时取规则信息，否则取商品信息
    val ordGoodsRuleLinkeds : List<GoodsType>?,//用户选中的规则信息
    var count : Int = 1

) : Level {
    override fun id(): Long {
        return  if (goodsType == 0) detailRuleId else  detailGoodsId
    }
    fun name(): String {
        // A null name becomes "", so callers always get a non-null string.
        return  if (goodsType == 0) detailRuleName?: "" else  detailGoodsName?: ""
    }

    fun price(): Double {
        return  if (goodsType == 0) detailRulePrice else  detailGoodsPrice
    }

    fun typeId(): Long {
        return  if (goodsType == 0) detailRuleTypeId else  detailGoodsTypeId;
    }

    fun pic(): String {
        return  goodsImg ?: ""
    }

    fun typeName(): String {
        return combinationName
    }

    override fun level(): Int {
        return 2
    }

    //数量
    fun plus() {
        count ++
    }

    fun minus() {
        // A count of 0 stays at 0, and a negative count is left unchanged.
        if (count >= 1) {
            count--
        }
    }

    fun num(): Int {
        return count
    }

    fun ruleIds(): List<Long>{
        val result = mutableListOf<Long>()
        ordGoodsRuleLinkeds?.forEach { goodsType ->
            val filter = goodsType.goodsList?.filter { goods ->
                goods.selected
            }
            filter?.forEach{ goods->
                for (i in 0..goods.count - 1){
                    result.add(goods.id)
                }
            }
        }

        // The result does not depend on selection order: ids 9, 3, 3 come back as 3, 3, 9.
        return result.sorted()
    }

}
