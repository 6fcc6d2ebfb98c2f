package com.belnevan.mercer.core.throwable

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.belnevan.mercer.core.throwable.handler.OnThrowableHandler

/**
 * An error that knows how to present itself to the user.
 */
interface ThrowableRunnable {
    fun process(ctx: Context, handler: OnThrowableHandler<*>)

    fun string(res: Int): String = StringUtils.getString(res)
}
