package com.belnevan.mercer.core.tool

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.mercer.core.throwable.exception.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * A result whose code is not 200 goes to [error]; then, with [suspend], the flow drops it, else with
 * [throwException] it fails with a [NetException], else it is passed on.
 */
fun <T : NetResult<*>> Flow<T>.checkCode(
    throwException: Boolean = true,
    suspend: Boolean = false,
    error: suspend (code: Int, message: String) -> Unit = { _, _ -> }
): Flow<T> = transform { data ->
    if (data.failure()) {
        error(data.code, data.message.orEmpty())
        if (suspend) return@transform
        if (throwException) throw NetException(data)
    }
    emit(data)
}

/**
 * The result of each answer.
 */
fun <N, T : NetResult<N>> Flow<T>.conversionResult(): Flow<N?> = map { it.result }

