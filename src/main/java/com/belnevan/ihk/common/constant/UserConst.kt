/*
 * Constants for login state, audit status and permissions. Audit status runs 0 to 4. Permissions
 * 301–304 are Ints while 401–404 are Strings, so a code from one group is never equal to one from
 * the other.
 */
package com.belnevan.ihk.common.constant

/**
 * 用户相关常量
 */
object UserConst {

    /**用户登录 */
    const val LOGIN = "user_login"

    /**用户离线 */
    const val LOGOUT = "user_logout"

    /**未审核 */
    const val AUDIT_STATUS_0 = 0
    /**通过 */
    const val AUDIT_STATUS_1 = 1
    /**不通过 */
    const val AUDIT_STATUS_2 = 2
    /**审核中 */
    const val AUDIT_STATUS_3 = 3
    /**失效 */
    const val AUDIT_STATUS_4 = 4

    const val PERMISSION_301 = 301

    const val PERMISSION_302 = 302

    const val PERMISSION_303 = 303

    const val PERMISSION_304 = 304

    /**加菜 */
    const val PERMISSION_401 = "401"

    /**退菜 */
    const val PERMISSION_402 = "402"

    /**折扣 */
    const val PERMISSION_403 = "403"

    /**优惠券 */
    const val PERMISSION_404 = "404"

}
