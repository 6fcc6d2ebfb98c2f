package com.belnevan.mercer.core.throwable.handler

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches the errors of a screen and shows them to the user.
 */
interface OnThrowableHandler<T> {
    fun onAttach(target: T)

    fun onExceptionHandler(block: (Throwable) -> Unit)

    fun coroutineExceptionHandler(): CoroutineExceptionHandler

    fun onHandle(throwable: Throwable)

    fun onPrompt(message: String)
}
