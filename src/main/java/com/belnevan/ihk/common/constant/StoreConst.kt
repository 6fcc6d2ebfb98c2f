/*
 * Integer codes and string keys for store benefits, spending thresholds, area types and member
 * levels. Small numbers are reused across groups: 1 is FREE_SHIPPING_FULL_AMOUNT,
 * CUMULATIVE_SPENDING_AMOUNT, DISCOUNT_COUPONS, TYPE_KITCHEN_AREA and MEMBER_LEVEL_1. Each code is
 * therefore read only within its own group.
 */
package com.belnevan.ihk.common.constant

/**
 * 门店相关常量
 */
object StoreConst {

    /*满减*/
    const val FULL_DISCOUNT = 0

    /*免费配送满额*/
    const val FREE_SHIPPING_FULL_AMOUNT = 1

    /*独家商品*/
    const val EXCLUSIVE_MERCHANDISE = 2

    /*特价*/
    const val DISCOUNT = 3

    /*累计消费额  */
    const val CUMULATIVE_SPENDING_AMOUNT = 1

    /*累计消费次数*/
    const val CUMULATIVE_NUMBER_PURCHASES = 2

    /*累计充值金额  */
    const val CUMULATIVE_TOP_UP_AMOUNT = 3

    /** 优惠券 */
    const val DISCOUNT_COUPONS = 1

    /*权益类型  1免费配送满额  2独家商品  3特价  4优惠券*/
    const val COUPONS = 4

    /**
     * 内容
     */
    const val CONTENT = "key_content"

    const val KEY_IS_SET_SERVICE_CHARGE = "key_is_set_service_charge"

    /**
     * 类型   0 收银区   1 厨房区
     */
    const val TYPE = "key_type"
    const val OBJ = "key_obj"
    /**
     * Same values as PrintConst.CASHIER and KITCHEN_AREA.
     */
    const val TYPE_CASHIER_AREA = 0
    const val TYPE_KITCHEN_AREA = 1

    /**
     * 会员等级
     */
    const val MEMBER_LEVEL_0 = 0

    /**
     * Levels are contiguous, and each value equals the number in its name.
     */
    const val MEMBER_LEVEL_1 = 1

    const val MEMBER_LEVEL_2 = 2

    const val MEMBER_LEVEL_3 = 3

    const val MEMBER_LEVEL_4 = 4
}
