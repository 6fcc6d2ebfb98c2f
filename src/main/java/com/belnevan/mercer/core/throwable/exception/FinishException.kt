package com.belnevan.mercer.core.throwable.exception

import android.app.Activity

/**
 * Ends a flow early without an error to show: the screen that handles it closes with [resultCode].
 */
class FinishException(val resultCode: Int = Activity.RESULT_CANCELED) : Exception() {
    companion object {
        fun ok() = FinishException(Activity.RESULT_OK)
    }
}
