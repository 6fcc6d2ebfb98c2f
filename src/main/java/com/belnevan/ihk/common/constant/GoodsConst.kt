/*
 * Integer flags and string keys for goods handling; several flags share 0 or 1, so compare only
 * against the constant of the matching pair.
 */
package com.belnevan.ihk.common.constant

object GoodsConst {

    const val SHOW_GOODS_DETAIL = 0

    const val CHANGE_GOODS_DETAIL = 1

    const val GOODS_TYPE_SINGLE = 0

    const val GOODS_TYPE_COMBO = 1

    const val COMBINED_STATE = 1

    const val NOT_SPEC = 0

    const val HAS_SPEC = 1

    const val SELL_OUT = 1


    const val UP_STATUS = 1

    const val DOWN_STATUS = 0


    const val GOODS_KEY = "goods"

    const val COMBO_GOODS_KEY = "combo_goods"

    const val SINGLE_GOODS_KEY = "single_goods"

}
