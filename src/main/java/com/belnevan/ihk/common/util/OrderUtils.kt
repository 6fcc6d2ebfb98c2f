/*
 * Turns numeric order codes into localized display text and yes/no status checks. Order types 0 to
 * 3 map to labels. For type 2, state comes mainly from the takeout status, and the order status
 * decides only the -6, -5 and -4 cases; other types use the order status alone. Payment way codes
 * map to payment labels, prefixed with an online marker when the pay type is 1, and the refund
 * text reuses that mapping. Unknown or null codes give an empty string, not an error.
 */
package com.belnevan.ihk.common.util

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.model.order.search.SearchOrder
import com.belnevan.ihk.common.tool.DEFAULT_DATE_TIME_FORMAT
import com.belnevan.ihk.resource.R

object OrderUtils {

    /**
     * Codes outside 0..3 give an empty string. The when yields a resource id or null, so the
     * string lookup happens in one place.
     */
    fun getOrderType(orderType: Int): String {
        val id = when (orderType) {
            0 -> R.string.tangshi
            1 -> R.string.waimaiziqu
            2 -> R.string.waidai
            3 -> R.string.order_market
            else -> null
        }
        return if (id == null) "" else StringUtils.getString(id)
    }

    /**
     * Type 2 orders qualify when the takeout status is -2, -3, -1 or 5, or when it is -6, -5 or -4
     * and the order status is 6. Any other type qualifies on order status 2, 4 or 6, so a type 0
     * order with status 3 returns false.
     */
    fun canJumpToHistoryOrderActivity(order: SearchOrder): Boolean {
        return when {
            order.orderType == 2 -> {
                return when (order.takeOutStatus) {
                    -2, -3, -1, 5 -> true
                    -6, -5, -4 -> {
                        order.orderStatus == 6
                    }
                    else -> false
                }
            }
            else -> {
                return when (order.orderStatus) {
                    2, 4, 6 -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Each order type has its own table: types 0 and 1 read orderStatus, type 2 reads
     * takeoutStatus, and any other type returns an empty string. A null status falls into the else
     * branch of its table and also gives an empty string.
     */
    fun getOrderStatus(orderType: Int, orderStatus: Int?, takeoutStatus: Int?): String {
        when (orderType) {
            0 -> {
                val id =  when (orderStatus) {
                    0 -> {
                        R.string.status_wait_confirmed
                    }
                    // 已确认
                    1 -> {
                        R.string.confirmed
                    }
                    2 -> {
                        // 已取消
                        R.string.cancelled
                    }
                    3 -> {
                        R.string.to_be_finished
                    }
                    4 -> {
                        R.string.yiwancheng
                    }
                    // Status 5 shows the same confirmed label as status 1.
                    5 -> {
                        R.string.confirmed
                    }
                    6 -> {
                        R.string.yituikuan
                    }
                    else -> {
                        null
                    }
                }
                return if (id == null) "" else StringUtils.getString(id)
            }
            1 -> {
                val id =  when (orderStatus) {
                    // Type 1 has no label for statuses 0 and 5, so those give an empty string.
                    1 -> {
                        R.string.daijiezhang
                    }
                    2 -> {
                        R.string.cancelled
                    }
                    3 -> {
                        R.string.daiqucan
                    }
                    4 -> {
                        R.string.yiwancheng
                    }
                    6 -> {
                        R.string.yituikuan
                    }
                    else -> {
                        null
                    }
                }
                return if (id == null) "" else StringUtils.getString(id)
            }
            2 -> {
                val id =  when (takeoutStatus) {
                    -2 -> {
                        R.string.cancelled
                    }
                    -6, -5, -4 -> {
                        // For takeout statuses -6, -5 and -4 the order status decides: 6 gives the
                        // yituikuan label, 3 gives state_pending, and anything else gives an empty
                        // string. For example, takeout -5 with orderStatus 3 shows the
                        // state_pending text.
                        if (orderStatus == 6) {
                            R.string.yituikuan
                        } else if (orderStatus == 3) {
                            R.string.state_pending
                        } else {
                            null
                        }
                    }
                    -3, -1 -> {
                        R.string.yituikuan
                    }
                    0 -> {
                        R.string.to_be_paid
                    }
                    1, 2 -> {
                        R.string.state_pending
                    }

                    3, 8 -> {
                        R.string.daichucan
                    }
                    4 -> {
                        R.string.peisongzhong
                    }
                    5 -> {
                        R.string.yiwancheng
                    }
                    else -> {
                        null
                    }
                }
                return if (id == null) "" else StringUtils.getString(id)
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * A null orderStatus returns false before the type is checked, even for takeout -3 or -1. For
     * type 2, the result is true for takeout -3 or -1, or for -6, -5 or -4 with order status 6.
     * Every other type is true only for order status 6.
     */
    fun isRefundStatus(
        orderType: Int,
        orderStatus: Int?,
        takeoutStatus: Int?
    ): Boolean {
        if (orderStatus == null) return false
        return when (orderType) {
            2 -> {
                return when (takeoutStatus) {
                    -6, -5, -4 -> orderStatus == 6
                    -3, -1 -> true
                    else -> false
                }
            }
            else -> {
                orderStatus == 6
            }
        }
    }

    /**
     * A null time gives an empty string; otherwise the value goes to DEFAULT_DATE_TIME_FORMAT's
     * format.
     */
    fun getTime(time: Long?): String {
        return time?.run {
            DEFAULT_DATE_TIME_FORMAT.format(this)
        } ?: kotlin.run {
            return ""
        }
    }

    /**
     * Several codes share labels: 1 and 21, 2 and 20, 23 and 24, and 18 and 30. Unknown codes,
     * including 19 and 31, return an empty string.
     */
    fun getPayWayText(payWay: Int?, payType: Int? = null, isPrint: Boolean = false): String {
        payWay ?: return ""
        // Code 3 returns the xianjin label directly, without the payType prefix.
        if (payWay == 3) {
            return StringUtils.getString(R.string.xianjin)
        }
        val id = when (payWay) {
            -1 -> R.string.pay_type_system_payment
            0 -> R.string.pay_type_octopus
            1 -> R.string.pay_type_alipay
            2 -> R.string.pay_type_wechat
            3 -> R.string.pay_type_cash
            4 -> R.string.pay_type_credit_card
            5 -> R.string.pay_type_members
            6 -> R.string.pay_type_balance
            7 -> R.string.pay_type_coupon_paid
            8 -> R.string.pay_type_alipay_hk
            9 -> R.string.pay_type_pay_me
            10 -> R.string.pay_type_union_pay
            11 -> R.string.pay_type_credit_card_allin_pay
            12 -> R.string.pay_type_alipay_qf
            13 -> R.string.pay_type_wechat_qf
            14 -> R.string.pay_type_alipay_allin_pay
            15 -> R.string.pay_type_wechat_allin_pay
            16 -> R.string.pay_type_alipay_hk_qf
            17 -> R.string.pay_type_alipay_hk_allin_pay
            18 -> R.string.qita
            20 -> R.string.pay_type_wechat
            21 -> R.string.pay_type_alipay
            22 -> R.string.pay_type_cloud_quick_pass
            23 -> R.string.pay_type_collect_money_alipay
            24 -> R.string.pay_type_collect_money_alipay
            25 -> R.string.pay_type_collect_money_wechat
            26 -> R.string.pay_type_collect_money_wechat_local
            27 -> R.string.pay_type_collect_money_alipay_international
            28 -> R.string.pay_type_collect_money_ccb_life
            29 -> R.string.pay_type_collect_money_cmb_palm_life
            30 -> R.string.qita
            // Only code 32 uses isPrint: true picks pay_type_balance_payment and false picks
            // pay_type_member_code.
            32 -> {
                if (isPrint) {
                    R.string.pay_type_balance_payment
                } else {
                    R.string.pay_type_member_code
                }
            }
            33 -> R.string.order_accounting
            else -> {
                null
            }
        }
        val text = if (id != null) StringUtils.getString(id) else null
        if (text == null) {
            return ""
        } else {
            // A payType of 1 adds the xianshang text and a hyphen in front. For example, code 2
            // with payType 1 gives the xianshang text, "-", then the pay_type_wechat text.
            if (payType == 1) {
                return StringUtils.getString(R.string.xianshang) + "-" + text
            } else {
                return text
            }
        }
    }

    /**
     * Joins the payment label for refundWay, with isPrint false, to the tuikuan label, with two
     * tabs between them. A null or unknown refundWay still gives the tabs and the tuikuan text.
     */
    fun getRefundInfo(
        refundWay: Int?,
        payType: Int?
    ) =
        getPayWayText(refundWay, payType) + "\t\t" + StringUtils.getString(R.string.tuikuan)

}
