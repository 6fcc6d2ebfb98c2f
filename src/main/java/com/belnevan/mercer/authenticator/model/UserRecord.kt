package com.belnevan.mercer.authenticator.model

/**
 * 用户信息Entity数据
 */
data class UserRecord(
    var id: Long,
    var username: String,
    var password: String,
    var salt: String,
    var avatar: String,
    var phone: String,
    var realname: String,
    var sex: Int,
    var status: Int,
    var address: String,
    var city: String,
    var orderNums: Int, /* 订单数量 */
    var clientToken: String,
    var commodityNum: Int, /* 商品销售数量 */
    var accountType: Int, /* 当前账号类型 */
    var accountFromPlatform: Int, /* 账号来源 */
    var depositStatus: Int,
    var memberStatus: Int
)
