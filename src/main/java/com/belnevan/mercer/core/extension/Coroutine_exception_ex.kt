/*
 * Launches coroutines whose uncaught failures become toast messages, in variants for any scope,
 * for the view model scope, and for background work that can toggle a loading state. asyncTask
 * wraps VModel.tryLaunch, which wraps CoroutineScope.tryLaunch, and each layer's error callback
 * runs before the toast.
 */
package com.belnevan.mercer.core.extension

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException

//CoroutineScope异常处理的扩展方法
fun CoroutineScope.tryLaunch(
    showToast: Boolean = true,
    //异常记录
    errorBlock: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The handler only sees exceptions left uncaught by the launched root coroutine, so failures
    // caught inside block never reach errorBlock or the toast.
    val handler = CoroutineExceptionHandler { _, exception ->
        errorBlock?.invoke(exception)
        // errorBlock still runs for cancellations; only the toast is suppressed.
        if (exception !is CancellationException && showToast) {
            val msg = when (exception) {
                is HttpException -> {
                    // A 401 shows the localized invalid-token text, while any other HTTP code
                    // shows the response's status message rather than a general message.
                    if (exception.code() == 401) {
                        StringUtils.getString(R.string.the_token_invalid)
                    }else{
                        exception.message()
                    }
                }
                else -> exception.message
            }
            msg.showToast()
        }
    }

    return  launch(handler, CoroutineStart.DEFAULT, block)
}


fun VModel.tryLaunch(
    showToast: Boolean = true,
    errorBlock: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Runs in viewModelScope, so the job is tied to the view model's lifecycle.
    return viewModelScope.tryLaunch(showToast, errorBlock, block)
}


suspend fun runOnUi(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
) {
    withContext(dispatcher) {
        block()
    }
}


fun VModel.asyncTask(
    showToast: Boolean = true,
    //是否需要显示加载状态
    showLoading: Boolean = false,
    //协程所在的线程
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    //异常记录
    errorBlock: ((Throwable) -> Unit)? = null,
    //异步或阻塞任务
    block: suspend () -> Unit
) = tryLaunch(showToast, errorBlock = {
    errorBlock?.invoke(it)
    if (showLoading) loadingEvent(false)
}) {
    withContext(dispatcher) {
        if (!showLoading) {
            block()
        } else {
            // If block throws, the later loadingEvent(false) is skipped; the errorBlock wrapper
            // above clears loading instead.
            loadingEvent(true)
            block()
            loadingEvent(false)
        }
    }
}


/**
 * Shorthand for asyncTask with loading shown and the remaining defaults kept (IO dispatcher, toast
 * on error).
 */
fun VModel.showLoadingTask(doTask: suspend () -> Unit) =
    asyncTask(showLoading = true, block = doTask)
