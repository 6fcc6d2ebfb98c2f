/*
 * Network error that carries the server code, the message and an optional result payload, built
 * from a code and string resource or directly from a NetResult. process sends the user to login
 * when the code is 401. It then always passes a prompt to the handler, using the generic
 * network-error string when the message is null or blank.
 */
package com.belnevan.mercer.core.throwable.exception

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.core.throwable.ThrowableRunnable
import com.belnevan.mercer.core.throwable.handler.OnThrowableHandler

/**
 * @des # 异常基类
 */
open class NetException(val code: Int, message: String?, val result: Any? = null) :
    LocalException(message), ThrowableRunnable {

    constructor(code: Int, res: Int) : this(code, StringUtils.getString(res))

    constructor(response: NetResult<*>) : this(response.code, response.message, response.result)


    override fun process(ctx: Context, handler: OnThrowableHandler<*>) {
        // 特殊处理 token过期
        when (code) {
            401 -> {
                authenticator.navigationLogin(ctx)
            }
        }

        val prompt = if (message.isNullOrBlank()) string(R.string.wangluoyichang) else message!!
        handler.onPrompt(prompt)
    }

    inline fun <reified T> result(): T {
        return result as T
    }
}
