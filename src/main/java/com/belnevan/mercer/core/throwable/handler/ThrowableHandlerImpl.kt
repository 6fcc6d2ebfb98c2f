/*
 * Errors reach onHandle either directly or through the CoroutineExceptionHandler, which forwards
 * to block. block is onHandle unless onExceptionHandler replaces it. Subclasses only supply
 * context(), and where that is null a ThrowableRunnable is given the application instead.
 */
package com.belnevan.mercer.core.throwable.handler

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.throwable.ThrowableRunnable
import com.belnevan.mercer.core.throwable.exception.CancelException
import com.belnevan.mercer.core.throwable.exception.FinishException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Errors that present themselves ([ThrowableRunnable]) do so; cancellations are dropped; a
 * [FinishException] closes the screen with its result; any other
 * error shows its message, or the network-error text when it has none.
 */
abstract class ThrowableHandlerImpl<T> : OnThrowableHandler<T> {
    /**
     * handler reads this field at each exception, so a block set later also applies to a handler
     * already installed in a scope.
     */
    private var block: (Throwable) -> Unit = { onHandle(it) }
    private val handler = CoroutineExceptionHandler { _, throwable -> block(throwable) }

    abstract fun context(): Context?

    override fun onExceptionHandler(block: (Throwable) -> Unit) {
        this.block = block
    }

    override fun coroutineExceptionHandler(): CoroutineExceptionHandler = handler

    override fun onHandle(throwable: Throwable) {
        // Branch order matters here. An error that is both a FinishException and a
        // ThrowableRunnable is handled only as a FinishException.
        when (throwable) {
            is CancelException, is CancellationException -> return
            is FinishException -> (context() as? Activity)?.run {
                setResult(throwable.resultCode)
                finish()
            }
            is ThrowableRunnable -> throwable.process(context() ?: Utils.getApp(), this)
            else -> onPrompt(throwable.message ?: StringUtils.getString(R.string.wangluoyichang))
        }
    }

    /**
     * onHandle sends every error without its own handling here, so overriding this changes how
     * their messages appear.
     */
    override fun onPrompt(message: String) {
        showToast(message)
    }
}
