/*
 * Wraps android.util.Log so every level goes through print, which cuts the message text into
 * slices of at most 3072 characters and logs each with the same tag and level. The one-argument
 * overloads use TAG, read lazily from the app_name string resource. Whether anything is written
 * depends on checkBuildVariants.
 */
package com.belnevan.ihk.common.tool

import android.annotation.SuppressLint
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R

/**
 * 📃
 * 自定义日志打印 ,带有 tag,可通过tag 来过滤不同日志
 *
 * 默认开启日志打印, 如果你想要在 release 包中关闭日志打印 你可以直接修改 [checkBuildVariants] 返回[Boolean]值
 * 😄**不推荐**通过 [BuildConfig.DEBUG] 这样来判断是否打印日志
 *
 * 如果你的项目使用了单独的 logger 框架你可以直接改下面代码的实现,不打印日志直接返回就行了
 *
 */
object Logger {
    /**
     * Resolved on first use, so the string resource must be loadable the first time a tag-less
     * overload runs.
     */
    val TAG: String by lazy {
        StringUtils.getString(R.string.app_name)
    }

    /**
     * 分段打印日志 避免长文本日志被截断
     */
    @SuppressLint("LogNotTimber")
    private fun print(tag: String, message: Any, block: (String, String) -> Unit) {
        if (checkBuildVariants()) {
            var logString = message.toString()
            val avoidTruncate = 3 * 1024
            // A 7000-character message logs 3072, then 3072, then the 856-character remainder.
            while (logString.length > avoidTruncate) {
                val logStringReceive = logString.substring(0, avoidTruncate)
                logString = logString.substring(avoidTruncate)
                block(tag, logStringReceive)
            }
            // Runs even for an empty message, which then produces one empty log line.
            block(tag, logString)
        }
    }

    fun e(tag: String, message: Any) = print(tag, message, Log::e)
    fun e(message: Any) = e(TAG, message)


    fun w(tag: String, message: Any) = print(tag, message, Log::w)
    fun w(message: Any) = w(TAG, message)

    fun i(tag: String, message: Any) = print(tag, message, Log::i)
    fun i(message: Any) = i(TAG, message)

    fun v(tag: String, message: Any) = print(tag, message, Log::v)
    fun v(message: Any) = v(TAG, message)

    /**
     * 将该方法改成[BuildConfig.DEBUG] 就可以只在测试出包中打印日志 release 包不对外打印日志
     */
    @Suppress("USELESS_IS_CHECK")
    private fun checkBuildVariants(): Boolean {
        return true
    }
}
