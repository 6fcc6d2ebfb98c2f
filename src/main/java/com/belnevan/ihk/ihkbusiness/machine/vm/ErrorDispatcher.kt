package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.throwable.exception.NetException
import com.belnevan.mercer.core.vm.VModel

/**
 * 请求失败时的提示分发
 */
object ErrorDispatcher {

    /**
     * 失败的请求结果
     * @param code 返回码
     * @param errorMsg 返回信息
     */
    class RequestError(val code: Int, val errorMsg: String)

    /**
     * 失败的处理方式
     */
    sealed class ErrorHandleResult {
        /**
         * 以 toast 提示 [content]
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
 * toast 类型
 */
enum class ToastType {
    DANGER
}

/**
 * API 请求,code 非 200 时由 [errorHandler] 决定如何提示,其余结果(成功或请求异常)交给 [result]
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
