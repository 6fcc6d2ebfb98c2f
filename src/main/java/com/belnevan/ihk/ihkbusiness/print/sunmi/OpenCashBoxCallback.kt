/*
 * Printer result callback that runs the supplied fail lambda only when a run reports failure.
 * String results, exceptions and print results are just logged at info level, so they never reach
 * the caller or stop the flow.
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

import android.util.Log

import com.sunmi.peripheral.printer.InnerResultCallback

internal class OpenCashBoxCallback(private val fail: () -> Unit) : InnerResultCallback() {
    override fun onRunResult(isSuccess: Boolean) {
        if (!isSuccess) {
            fail()
        }
    }

    override fun onReturnString(result: String?) {
        Log.i("onReturnString","$result")
    }

    override fun onRaiseException(code: Int, msg: String?) {
        Log.i("onRaiseException","$msg")
    }

    override fun onPrintResult(code: Int, msg: String?) {
        Log.i("onPrintResult","$msg")
    }
}
