package com.belnevan.mercer.core.support

import android.content.Context

/**
 * Shows and hides a screen's loading dialog.
 */
interface OnLoadingEventSupport {
    fun onPrepare(context: Context)

    suspend fun onLoading()

    suspend fun onLoading(loadingStr: String)

    suspend fun onCancel()
}
