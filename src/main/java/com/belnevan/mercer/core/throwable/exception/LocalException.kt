package com.belnevan.mercer.core.throwable.exception

/**
 * An error found on the device, shown with its message.
 */
open class LocalException(str: String?) : Exception(str)
