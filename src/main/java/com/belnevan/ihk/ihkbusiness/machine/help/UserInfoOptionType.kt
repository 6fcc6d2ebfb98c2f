/*
 * Integer codes 0 to 5 naming the options of a user-info screen, from password changes through
 * logout and account destruction.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

/**
 * @className UserInfoOptionType
 *
 * Description:
 *
 */
object UserInfoOptionType {
    const val TYPE_LOGIN_PASSWORD = 0
    const val TYPE_LOCK_SCREEN_PASSWORD = 1
    const val TYPE_USER_CONTRACT = 2
    const val TYPE_PRIVACY_POLICY = 3
    const val TYPE_LOGOUT = 4
    const val TYPE_DESTROY_ACCOUNT = 5
}
