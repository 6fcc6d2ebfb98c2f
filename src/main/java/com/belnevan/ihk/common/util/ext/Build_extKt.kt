package com.belnevan.ihk.common.util.ext

/**
 * Calls compile and return the same receiver, so they can be chained without effect.
 */
inline fun <T> T.isDebug(block: T.() -> Unit): T {
    // block is not invoked; the receiver is returned unchanged
    return this
}
