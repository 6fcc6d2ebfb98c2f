/*
 * Flow operators that turn a failed login response into an exception built by the caller's
 * converter, and otherwise pass the response on or unwrap its result.
 */
package com.belnevan.mercer.authenticator.tool

import com.belnevan.ihk.common.model.authenticator.LoginResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The first response whose success() is false ends the flow with the converter's exception.
 */
fun <T : LoginResult<*>> Flow<T>.checkCode(convert: (code: Int, message: String?) -> Throwable): Flow<T> =
    map { data ->
        if (!data.success()) throw convert(data.code, data.message)
        data
    }

@Suppress("UNCHECKED_CAST")
fun <N, T : LoginResult<N>> Flow<T>.conversionResult(convert: (code: Int, message: String?) -> Throwable): Flow<N> =
    map { data ->
        if (data.result == null) throw convert(data.code, data.message)
        // Only null is rejected; the cast to N is unchecked at runtime.
        data.result as N
    }
