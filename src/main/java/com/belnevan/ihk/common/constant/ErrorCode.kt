package com.belnevan.ihk.common.constant

/**
 * 接口响应码
 */
object ErrorCode {

    /** 库存不足 */
    const val GOODS_SOLD_OUT_CODE = 20031

    /** 餐品价格更新 */
    const val GOODS_PRICE_UPDATE_CODE = 72323

    /** 运营订单状态变更 */
    const val ORDER_UPDATE_CODE = 551

    /** 订单状态 轻餐饮  */
    const val ORDER_FINISH_CODE = 552

    /** 订单状态 轻餐饮  */
    const val ORDER_CODE_554 = 554


    /** 运营会员状态变更 */
    const val MEMBER_UPDATE_CODE = 558


    /** 结账失败 */
    const val FAIL_CODE = 500

    /**结算失败*/
    const val CHECKOUT_FAIL_CODE = 499

    /** 金额不足 */
    const val TOTAL_AMOUNT_FAIL_CODE = 72025

    /** 牌号被占用（验重） */
    const val TAG_NUMBER_USED_CODE = 557


}
