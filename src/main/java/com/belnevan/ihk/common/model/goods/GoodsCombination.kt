/*
 * Turns one combination group into a flat cell list for a grid with spanCount columns, in two
 * forms: SubProduct through specifications and SubGoods through subGoods. Both build the same
 * shape: one header entry first, then one entry per combinationItemList element in list order,
 * then blank entries until the count is a multiple of spanCount. The header, item and blank
 * entries are told apart by a type argument of 0, 1 and 2. Every entry repeats the group name and
 * its min and max selection counts.
 */
package com.belnevan.ihk.common.model.goods

import java.io.Serializable
import java.math.BigDecimal

data class GoodsCombination(
    val combinationName: String,
    val maxSelectedCount: Int,
    val minSelectedCount: Int,
    val combinationItemList: List<CombinationItem>,
    val typeId: Long,
    val createBy: String,
    val updateBy: String,
    val createTime: Long,
    val updateTime: Long,
    val delFlag: Int,
    val combinedState: Int
) : Serializable {

    /**
     * The header gets typeId in the id position and a null price. Items carry their own id and
     * price and pass typeId last. Blanks use id -1 and price zero.
     */
    fun specifications(spanCount: Int): List<SubProduct> {
        val result = mutableListOf<SubProduct>()
        result.add(
            SubProduct(
                combinationName,
                maxSelectedCount,
                minSelectedCount,
                0,
                "",
                typeId,
                null
            )
        )
        combinationItemList.forEach {
            result.add(
                SubProduct(
                    combinationName,
                    maxSelectedCount,
                    minSelectedCount,
                    1,
                    it.name,
                    it.id,
                    it.price,
                    0,
                    false,
                    typeId
                )
            )
        }
        // Pad the last row with empty cells so it fills the grid
        val emptyNumber = result.size % spanCount
        // With spanCount 3 and four items there are 1 header plus 4 items, so 5 entries. 5 % 3 =
        // 2, so 3 - 2 = 1 blank is added, for 6 in all. spanCount must not be zero, or the
        // remainder throws ArithmeticException.
        if (emptyNumber > 0) {
            repeat(spanCount - emptyNumber) {
                result.add(
                    SubProduct(
                        combinationName,
                        maxSelectedCount,
                        minSelectedCount,
                        2,
                        "",
                        -1,
                        BigDecimal.ZERO
                    )
                )
            }
        }
        return result
    }

    /**
     * Same layout as specifications. The header and blanks pass hasRule 0, upStatus 1 and a null
     * sellStatus, while items pass on hasRule, sellStatus and upStatus from their CombinationItem.
     */
    fun subGoods(spanCount: Int): List<SubGoods> {
        val result = mutableListOf<SubGoods>()
        result.add(
            SubGoods(
                combinationName,
                "",
                maxSelectedCount,
                minSelectedCount,
                0,
                0,
                typeId,
                null,
                0,
                false,
                0,
                null,
                null,
                null,
                1,
                combined()
            )
        )
        combinationItemList.forEach {
            result.add(
                SubGoods(
                    combinationName,
                    it.name,
                    maxSelectedCount,
                    minSelectedCount,
                    1,
                    0,
                    it.id,
                    it.price,
                    0,
                    false,
                    it.hasRule,
                    null,
                    null,
                    it.sellStatus,
                    it.upStatus,
                    combined()
                )
            )
        }
        // Pad the last row with empty cells so it fills the grid
        val emptyNumber = result.size % spanCount
        if (emptyNumber > 0) {
            repeat(spanCount - emptyNumber) {
                result.add(
                    SubGoods(
                        combinationName,
                        "",
                        maxSelectedCount,
                        minSelectedCount,
                        2,
                        0,
                        -1,
                        BigDecimal.ZERO,
                        0,
                        false,
                        0,
                        null,
                        null,
                        null,
                        1,
                        combined()
                    )
                )
            }
        }
        return result
    }

    /**
     * True for every combinedState other than 1, including 0 and negative values; subGoods passes
     * this value into every entry.
     */
    fun combined() = combinedState != 1
}
