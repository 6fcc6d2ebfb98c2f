/*
 * A response wrapper in which both result and data share the type T, and success means a code of
 * 200.
 */
package com.belnevan.ihk.common.model.authenticator

data class LoginResult<T>(
    val code: Int,
    val message: String?,
    val result: T,
    val data: T
) {
    fun success(): Boolean = code == 200
}
