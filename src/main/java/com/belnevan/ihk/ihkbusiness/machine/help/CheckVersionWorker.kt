/*
 * A background worker that asks MainApis for version data with serviceType 2. When checkVersion
 * accepts the returned versionName against the installed app version, it first flags an update
 * through MainViewModel and then posts the result under "upgrade_version".
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.blankj.utilcode.util.AppUtils
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.util.checkVersion
import com.belnevan.ihk.ihkbusiness.machine.vm.MainViewModel
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.MainApis
import com.belnevan.mercer.core.throwable.exception.CancelException
import com.belnevan.mercer.core.throwable.exception.NetException

class CheckVersionWorker(
    private val ctx: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(ctx, workerParams) {
    override suspend fun doWork(): Result {
        // Every failure is caught and printed, including a failed response, an empty result, or a
        // CancelException when checkVersion returns false. The work still returns success, so
        // WorkManager does not retry it.
        try {
            val queryUpdateResp = Peach[MainApis::class.java]
                .checkVersion(serviceType = 2)
            if (queryUpdateResp.failure())
                throw NetException(queryUpdateResp)

            val result = queryUpdateResp.result
                ?: throw NetException(queryUpdateResp.code, com.belvazo.merchant.machine.R.string.shujuweikong)
            if (!checkVersion(result.versionName, AppUtils.getAppVersionName())) {
                throw CancelException()
            }
            MainViewModel.postShouldUpdateVersion(true)
            postMode("upgrade_version", result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.success()
    }

}
