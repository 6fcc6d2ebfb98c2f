package com.belnevan.mercer.authenticator.model

data class PermissionRecord(
    var id: Long,//主键
    var permission: String,//授权字段
    var roleCode: Int,//角色ID
    var roleName: String//角色名称
) {
    companion object {
        const val PUSH = 0//推广员角色编码
        const val BILL = 1//票房员角色编码
        const val STORE = 2//前台收银员角色编码
        const val BOSS = 3//老板角色编码
        /**
         * This repeats BOSS's 3, so a code means a role or a switch only by where it is used.
         */
        const val PAY_ENABLED = 3//开启本地支付
        const val REFUND_ENABLED = 4//开启本地退款
        const val CASH_BOX = 5//开启钱箱
    }
}
