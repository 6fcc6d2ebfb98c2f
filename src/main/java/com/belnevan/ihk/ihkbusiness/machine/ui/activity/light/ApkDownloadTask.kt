/*
 * Suspending function object that ignores its coroutine scope and only runs the activity's
 * downloadApk.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import kotlinx.coroutines.CoroutineScope

private class ApkDownloadTask(private val activity: LightPlaceOrderActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.downloadApk()
    }
}
