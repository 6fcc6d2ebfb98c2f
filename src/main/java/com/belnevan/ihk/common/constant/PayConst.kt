/*
 * Integer codes for payment: online or offline, payment type ids, channel ids and scan-pay
 * statuses. Type ids are not contiguous: 1–4, 6–11, 20, 23–29, 32 and 33, with channel codes
 * filling 12–19. 0 is reused by PAY_OFF_LINE, PAY_TYPE_OFF_LINE, PAY_TYPE_OCTOPUS and
 * SCAN_PAY_STATUS_0.
 */
package com.belnevan.ihk.common.constant

object PayConst {
    /**
     * 在线支付、线下支付
     */
    const val PAY_OFF_LINE = 0
    const val PAY_ON_LINE = 1

    /**
     * 支付方式
     */
    const val PAY_TYPE_ALIPAY = 1
    const val PAY_TYPE_WECHAT = 2
    const val PAY_TYPE_CASH = 3
    const val PAY_TYPE_BANK_CARD = 4
    const val PAY_TYPE_BALANCE = 6
    const val PAY_TYPE_ALIPAY_HK = 8
    const val PAY_TYPE_MEMBER = 32
    const val PAY_TYPE_ACCOUNTING = 33
    const val COUPON_PAY = 7
    const val PAY_ME = 9
    const val PAY_TYPE_UNION_PAY = 10
    const val PAY_TYPE_ALIPAY_24 = 24
    const val PAY_TYPE_ALIPAY_HK_23 = 23
    const val PAY_TYPE_WE_CHAT_20 = 20
    const val PAY_TYPE_WE_CHAT_25 = 25

    const val PAY_TYPE_WE_CHAT_OVERSEAS_26 = 26
    const val PAY_TYPE_ALIPAY_INTERNATIONALITY_27 = 27

    /**
     * 阿卡巴
     */
    const val PAY_TYPE_CCB_28 = 28

    /**
     * 华通
     */
    const val PAY_TYPE_CNB_29 = 29

    /**
     * UNION equals PAY_TYPE_UNION_PAY (10), so either name matches the same code.
     */
    const val VISA = 11
    const val UNION = 10
    //支付通道
    const val MONEY_SIDE_ALIPAY = 12
    const val MONEY_SIDE_ALIPAY_HK = 16

    const val MONEY_SIDE_WECHAT = 13
    const val ALLIN_PAY_WECHAT = 15
    const val ALLIN_PAY_ALIPAY = 14
    const val ALLIN_PAY_ALIPAY_HK = 17
    const val PAY_TYPE_OTHER = 18
    const val PAY_TYPE_COLLECT_MONEY = 19

    /** 8107扫码成功 */
    const val SCAN_PAY_STATUS_0 = 0

    /** 8117金额错误 */
    const val SCAN_PAY_STATUS_1 = 1

    /** 8108用户端正在支付 */
    const val SCAN_PAY_STATUS_2 = 2

    /** 8110设备不在线 */
    const val SCAN_PAY_STATUS_3 = 3

    /** 8100支付成功 */
    const val SCAN_PAY_STATUS_4 = 4

    /** 8004设备不在线 */
    const val SCAN_PAY_STATUS_5 = 5

    /** 8118支付类型或类型错误 */
    const val SCAN_PAY_STATUS_6 = 6

    /**
     * Same values as PAY_ON_LINE and PAY_OFF_LINE above.
     */
    const val PAY_TYPE_ON_LINE = 1
    const val PAY_TYPE_OFF_LINE = 0

    const val PAY_TYPE_OCTOPUS = 0
}
