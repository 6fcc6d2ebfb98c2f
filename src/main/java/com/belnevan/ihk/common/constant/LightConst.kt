package com.belnevan.ihk.common.constant

/**
 * 轻餐饮相关常量
 */
object LightConst {

    /* 状态码- 锁屏 */
    const val LOCK_SCREEN_CODE = 0

    /* 状态码- 沽清 */
    const val SOLD_OUT_CODE = 1

    /* 状态码- 未支付账单 */
    const val UNPAID_BILL_CODE = 2

    /* 默认第一页 */
    const val DEFAULT_PAGE_NO = 1

    // 轻餐饮模式
    const val LIGHT_MODEL = "light_model"

    // 轻餐饮座位
    const val LIGHT_SEAT_ID = "light_seat_id"


}
