/*
 * Wraps a response code, an optional message and a typed payload, where success means a code of
 * exactly 200.
 */
package com.belnevan.ihk.common.model.authenticator

data class LoginOutResult<T>(
    val code: Int,
    val message: String?,
    val data: T
) {
    fun success(): Boolean = code == 200
}
