package com.belnevan.mercer.core.exception

import java.io.IOException

/**
 * Hands any failure inside an OkHttp interceptor on as the IOException that OkHttp expects.
 */
class IOExceptionWrapper(message: String, cause: Throwable) : IOException(message, cause)
