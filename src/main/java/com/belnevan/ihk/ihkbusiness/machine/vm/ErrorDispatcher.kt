package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.throwable.exception.NetException
import com.belnevan.mercer.core.vm.VModel

/**
 * Dispatches the message of a failed request
 */
object ErrorDispatcher {

    /**
     * A failed request's result
     * @param code the result code
     * @param errorMsg the result message
     */
    class RequestError(val code: Int, val errorMsg: String)

    /**
     * How a failure is shown
     */
    sealed class ErrorHandleResult {
        /**
         * Shows [content] as a toast
         */
        class Toast(val type: ToastType, val content: String) : ErrorHandleResult()
    }

    fun dispatch(result: ErrorHandleResult?) {
        when (result) {
            is ErrorHandleResult.Toast -> showToast(result.content)
            null -> Unit
        }
    }
}

/**
 * The toast type
 */
enum class ToastType {
    DANGER
}

/**
 * API request: a code other than 200 is shown as [errorHandler] decides; any other result (success
 * or a request exception) goes to [result]
 */
fun <K> VModel.apiRequest(
    showProgress: Boolean = true,
    errorHandler: (ErrorDispatcher.RequestError) -> ErrorDispatcher.ErrorHandleResult?,
    request: suspend () -> NetResult<K>,
    result: Result<K>.() -> Unit
) = apiRequestResult(showProgress, request) {
    val error = exceptionOrNull()
    if (error is NetException) {
        ErrorDispatcher.dispatch(errorHandler(ErrorDispatcher.RequestError(error.code, error.message.orEmpty())))
    } else {
        result()
    }
}
