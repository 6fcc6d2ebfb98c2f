/*
 * Reads each successful HTTP response to check the JSON business code, and clears the login state
 * when that code is 401. It returns HTTP failures, responses with no body and responses that look
 * like binary data untouched. Otherwise it buffers the whole body and parses a copy, so callers
 * can still read the original body. Parse errors are printed and ignored, and any other failure is
 * wrapped as IOExceptionWrapper.
 */
package com.belnevan.mercer.core.application

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.tool.Logger
import com.belnevan.jpush.JPush
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.core.exception.IOExceptionWrapper
import java.io.EOFException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class CheckTokenExpired : Interceptor {

    /**
     * The type is built lazily once per interceptor and reused for every parse.
     */
    private val type: Type by lazy { object : TypeToken<NetResult<Any>>() {}.type }
    private val gson: Gson by lazy { Gson() }

    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        try {

            val response: Response = proceed(request())

            // Only 2xx responses are inspected; a 401 HTTP status passes through here without
            // clearing anything.
            if (!response.isSuccessful) {
                return@run response
            }

            val responseBody: ResponseBody = response.body ?: return@run response

            val contentLength: Long = responseBody.contentLength()

            responseBody.source().run {
                // Requesting Long.MAX_VALUE loads the entire body into the source's buffer, which
                // stays behind the ResponseBody for later readers.
                request(Long.MAX_VALUE)
                buffer
            }.apply {
                val charset = parseCharset(responseBody)

                if (!isProbablyUtf8(this)) return@run response

                // A length of -1 (unknown) is still parsed; only an explicit 0 is skipped.
                if (contentLength != 0L) {
                    // Reading from the clone leaves the original buffer intact, so the body can
                    // still be consumed downstream.
                    val json: String = clone().readString(charset)
                    Logger.e(TAG, json)
                    try {
                        val result: NetResult<Any?> = gson.fromJson(json, type)
                        // This checks the code field inside the JSON, not the HTTP status.
                        if (result.code == 401) {
                            ActivityUtils.getTopActivity().run {
                                JPush.clearAllNotifications(this)
                                authenticator.clear(context = this)
                            }
                        }
                    } catch (e: Exception) {
                        // A body that is not a NetResult is logged as a stack trace and the
                        // response is still returned.
                        e.printStackTrace()
                    }
                }
            }

            return response

        } catch (e: Throwable) {
            throw IOExceptionWrapper("error:${e.message}", e)
        }
    }

    private fun parseCharset(responseBody: ResponseBody): Charset {
        val mediaType = responseBody.contentType()
        return if (mediaType == null) {
            StandardCharsets.UTF_8
        } else {
            // The charset parameter of the content type wins, for example "application/json;
            // charset=GBK" gives GBK; without a content type or a charset parameter, UTF-8 is
            // used.
            mediaType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        }
    }

    private fun isProbablyUtf8(buffer: Buffer): Boolean {
        return try {
            val copy = Buffer()
            // Only the first 64 bytes are copied, and at most 16 code points are checked.
            val maxLength = buffer.size.coerceAtMost(64L)
            buffer.copyTo(copy, 0, maxLength)
            repeat(16) {
                if (copy.exhausted()) {
                    return true
                }
                val codePoint = copy.readUtf8CodePoint()

                // A control character that is not whitespace, such as NUL, marks the body as
                // binary; tabs and newlines are allowed. An empty body counts as text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            // A multi-byte UTF-8 sequence that is cut off before it completes counts as binary.
            false
        }
    }

    companion object {
        val TAG = "CheckTokenExpired"
    }
}
