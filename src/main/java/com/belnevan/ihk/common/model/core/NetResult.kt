/*
 * Generic response envelope with a success flag, code, optional message, payload, i18n string and
 * timestamp.
 */
package com.belnevan.ihk.common.model.core

data class NetResult<out T>(
    val success: Boolean,
    val message: String?,
    val code: Int,
    val result: T,
    val i18n: String,
    val timestamp: Long
) {
    /**
     * When checkResult is true, a non-null result is also required.
     */
    fun success(checkResult: Boolean = false): Boolean {
        return success && (checkResult.not() || result != null)
    }

    /**
     * Decided by code alone, so it is not simply the inverse of success().
     */
    fun failure(): Boolean {
        return code != 200
    }

}
