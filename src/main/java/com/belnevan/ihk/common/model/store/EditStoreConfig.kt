package com.belnevan.ihk.common.model.store

import java.math.BigDecimal

/**
 * IHK 相关的配置参数
 */
data class EditStoreConfig(
    var id: Long,
    var groupDesk: Int?=null,//是否开启团体餐台模块
    var futurePay: Int?=null,//是否开启预付模块
    var onlinePay: Int?=null,//是否开启线上支付模块
    var makeUp: Int?=null,//助餐: 0 关闭；1 开启
    var discount: Int?=null,//折扣: 0 关闭 ；1 开启
    var discountRatio: BigDecimal? = null,//折扣比例
    var autoConfirmOrder: Int?=null,//自动确认订单: 0 关闭；1 开启
    var isWipeZero: Int?=null,//订单抹零: 0 关闭；1 开启
    var foodBillAutoInvoiceSwitch: Int?=null,//点餐王自助开票: 0 关闭；1 开启
    var isLiteMode: Int?=null,//是否精简模式: 0 否；1 是
    var cashierReceipt: Int?=null  // 是否【收银订单】打印小票，1：是；0：否
)
