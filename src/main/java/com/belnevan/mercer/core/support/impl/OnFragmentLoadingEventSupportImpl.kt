/*
 * Loading dialog support for a fragment. When the attached activity implements
 * OnLoadingEventSupport, each call is handed to it. Otherwise the fragment uses its own dialog,
 * built lazily from the context given to onPrepare. Showing records the time, and onCancel keeps
 * the dialog up until at least 500 ms after it was shown.
 */
package com.belnevan.mercer.core.support.impl

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.belnevan.ihk.core.weidget.dialog.LoadingDialog
import com.belnevan.mercer.core.support.OnFragmentLoadingEventSupport
import com.belnevan.mercer.core.support.OnLoadingEventSupport
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class OnFragmentLoadingEventSupportImpl : OnFragmentLoadingEventSupport {

    private var ctx: Context? = null
    private var target: Activity? = null

    override fun onAttachActivity(activity: Activity) {
        this.target = activity
    }

    override fun onPrepare(context: Context) {
        this.ctx = context
    }

    override suspend fun onLoading() {
        target.let {
            if (it is OnLoadingEventSupport) {
                it.onLoading()
                return
            }
        }
        // The lazy value is computed once, so if this runs before onPrepare, the null dialog is
        // kept and loading is skipped from then on.
        val dialog = loadingDialog ?: return
        if (dialog.isShowing) return
        timeStamp = System.currentTimeMillis()
        dialog.show()
    }

    private val loadingDialog: Dialog? by lazy { ctx?.let { LoadingDialog(it) } }

    /**
     * Shows the loading dialog with the text, through the attached activity when it handles
     * loading itself.
     */
    override suspend fun onLoading(loadingStr: String) {
        target.let {
            if (it is OnLoadingEventSupport) {
                it.onLoading(loadingStr)
                return
            }
        }
        loadingDialog.let {
            if (it is LoadingDialog) {
                it.loadingText = loadingStr
            }
        }
        onLoading()
    }

    override suspend fun onCancel() {
        try {
            target.let {
                if (it is OnLoadingEventSupport) {
                    it.onCancel()
                    return
                }
            }
            val dialog = loadingDialog ?: return
            val _timeStamp = System.currentTimeMillis()
            val minus = _timeStamp - timeStamp
            // Example: if the dialog was shown at 1000 and cancel comes at 1200, minus is 200, so
            // it waits 300 ms and dismisses at 1500.
            if (minus < 500) {
                delay(500 - minus)
            }
            dialog.dismiss()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected var timeStamp: Long = 0
}
