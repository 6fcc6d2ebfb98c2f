/*
 * Flow extensions that send caught or converted errors to an implementer's throwable event,
 * exposed as LiveData.
 */
package com.belnevan.mercer.core.vm.event

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

interface ThrowableEventSupport {
    fun <T> Flow<T>.handleThrowable(block: (Throwable) -> Unit = {}): Flow<T> =
        catch { cause -> throwableEvent(cause);block(cause) }

    /**
     * Each emitted value is turned into a throwable and thrown, so no value reaches downstream.
     */
    fun <T> Flow<T>.throwable(converter: suspend (T) -> Throwable): Flow<T> =
        onEach { throw converter(it) }

    fun throwableEvent(): LiveData<Throwable>

    fun throwableEvent(throwable: Throwable)
}
