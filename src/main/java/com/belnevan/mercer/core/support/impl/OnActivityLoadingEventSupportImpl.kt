/*
 * Shows one loading dialog for an activity. onPrepare must run first: the dialog is built lazily
 * from the stored context, and an earlier call fails on the uninitialized lateinit. onLoading
 * shows the dialog only if it is not already showing, and onCancel dismisses it at once.
 */
package com.belnevan.mercer.core.support.impl

import android.content.Context
import com.belnevan.ihk.core.weidget.dialog.LoadingDialog
import com.belnevan.mercer.core.support.OnLoadingEventSupport

open class OnActivityLoadingEventSupportImpl : OnLoadingEventSupport {
    private lateinit var ctx: Context
    private var timeStamp: Long = 0
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(ctx) }

    override fun onPrepare(context: Context) {
        this.ctx = context
    }

    override suspend fun onCancel() {
        loadingDialog.dismiss()
    }

    override suspend fun onLoading(loadingStr: String) {
        loadingDialog.loadingText = loadingStr
        onLoading()
    }

    override suspend fun onLoading() {
        if (loadingDialog.isShowing) return
        timeStamp = System.currentTimeMillis()
        loadingDialog.show()
    }
}
