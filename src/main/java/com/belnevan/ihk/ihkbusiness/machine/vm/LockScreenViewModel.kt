/*
 * Unlocks the lock screen with a password and logs the user out, running each request through
 * UserApis inside showLoadingTask. A successful unlock fires unlockSuccess once. Failures show the
 * server message.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.extension.getMd5
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.net.UserApis
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel

/**
 * @description 锁屏ViewModel
 *
 */
class LockScreenViewModel : VModel() {
    private val apis by lazy {
        Peach.get(UserApis::class.java)
    }

    /**
     * This is fetched the same way as apis. logout uses this one.
     */
    private val userApi by lazy {
        Peach.get(UserApis::class.java)
    }

    //解锁成功状态
    private val _unlockSuccess = SingleLiveEvent<Unit>()
    val unlockSuccess: LiveData<Unit> = _unlockSuccess

    //解锁屏幕
    fun unlockScreen(password: String) {
        // The MD5 digest is computed before the task starts, and only the digest is sent to
        // lockScreenLogin.
        val md5Password = password.getMd5()
        showLoadingTask {
            val result = apis.lockScreenLogin(md5Password)
            if (result.success()) {
                _unlockSuccess.postValue(Unit)
            } else {
                showToast(result.message)
            }
        }
    }

    fun logout() {
        showLoadingTask {
            val result = userApi.logout()
            if (result.failure()) {
                showToast(result.message)
                // On failure, loadingEvent(false) is called before the early return.
                // UserDataManager.logout runs only when the server call does not fail.
                loadingEvent(false)
                return@showLoadingTask
            }
            UserDataManager.logout()
        }
    }
}
