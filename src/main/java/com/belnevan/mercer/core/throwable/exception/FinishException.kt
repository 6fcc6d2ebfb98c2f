package com.belnevan.mercer.core.throwable.exception

/**
 * Ends a flow early without an error to show.
 */
class FinishException : Exception() {
    companion object {
        fun ok() = FinishException()
    }
}
