package com.belnevan.ihk.ihkbusiness.machine.ui.dialog

import com.belvazo.merchant.machine.R
import com.belnevan.ihk.resource.R as ResourceR

/**
 * Pairs a filter code with its label resource. The leading null entry matches a null field in
 * SearchOrderCondition. The codes are not in numeric order.
 */
internal val payWayList by lazy {
    listOf(
        null to ResourceR.string.quanbu,
        3 to R.string.xianjin,
        2 to R.string.weixin,
        1 to R.string.zhifubao,
        19 to R.string.order_collect_money,
        4 to R.string.yinhangka,
        5 to R.string.qita,
        6 to ResourceR.string.pay_way_online_pay,
        32 to R.string.pay_type_member_code,
        33 to R.string.order_accounting,
    )
}

internal val orderTypeList by lazy {
    listOf(
        null to ResourceR.string.quanbu,
        0 to R.string.tangshi,
        1 to R.string.waimaiziqu,
        2 to R.string.waidai
    )
}

internal val orderStatusList by lazy {
    listOf(
        null to ResourceR.string.quanbu,
        1 to ResourceR.string.progress,
        2 to R.string.yiwancheng,
        3 to R.string.yituikuan
    )
}
