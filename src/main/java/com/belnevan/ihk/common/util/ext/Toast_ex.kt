/*
 * Shows centered toasts with a text size taken from R.dimen.sp_10. showToast posts the work to the
 * UI thread through ThreadUtils, and toastCenter builds and shows the toast itself.
 */
package com.belnevan.ihk.common.util.ext

import android.view.Gravity
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.resource.R

fun showToast(msg: String?) {

    // A null or empty message is dropped silently, and no toast appears.
    if (msg.isNullOrEmpty()) return
    ThreadUtils.runOnUiThread { toastCenter(msg.toString()) }

}

fun showToast(@StringRes id: Int) {
    ThreadUtils.runOnUiThread { toastCenter(id) }
}

@JvmName("showToastOf")
fun String?.showToast() = showToast(this)

@JvmName("showToastOf")
fun @receiver:StringRes Int.showToast() = showToast(this)


fun toastCenter(msg: String) {
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
        .setTextSize(dimension(R.dimen.sp_10).toInt())
        .show(msg)

}

fun toastCenter(@StringRes id: Int) {
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
        .setTextSize(dimension(R.dimen.sp_10).toInt())
        .show(id)

}
