/*
 * Handles changing the login and lock-screen passwords. Each request hashes both passwords with
 * MD5, calls the user API inside the attached coroutine scope, and posts the outcome as a one-shot
 * TaskState tagged with the current type. attachViewModelScope must be called first: while scope
 * is null, doNetTask launches nothing. Failures other than passwordWrongCode are shown only as a
 * toast and never reach netTaskState.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

import androidx.lifecycle.LiveData
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.help.TaskState
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.extension.getMd5
import com.belnevan.mercer.core.extension.tryLaunch
import com.belnevan.mercer.core.net.UserApis
import com.belnevan.mercer.core.vm.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

class ResetPasswordViewModelImpl : IResetPasswordViewModel {

    /**
     * The one failure code that is still posted to netTaskState, where it arrives with state
     * false, instead of being shown as a toast.
     */
    private val passwordWrongCode = 72310

    private val apis by lazy {
        val url: String? = null
        if (url.isNullOrEmpty().not()) {
            Peach.get(UserApis::class.java, url!!)
        } else {
            Peach.get(UserApis::class.java)
        }
    }

    /**
     * Copied into every posted TaskState so observers can tell which operation a result belongs
     * to. It stays 1 until setType is called.
     */
    private var type = 1

    /**
     * Delivers each result to observers once. postValue is used, which may be called from any
     * thread.
     */
    private val netTaskState = SingleLiveEvent<TaskState>()


    private var onLoadEvent: ((loading: Boolean) -> Unit)? = null

    private var scope: CoroutineScope? = null

    override fun attachViewModelScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun setType(type: Int) {
        this.type = type
    }

    override fun modifyLockScreenPassword(loginPassword: String, newPassword: String) {
        doNetTask {
            val p = loginPassword.getMd5()
            val np = newPassword.getMd5()
            val result = apis.modifyLockScreenPassword(p, np)
            // A wrong password is still reported through the task state
            if (result.failure() && result.code != passwordWrongCode) {
                showToast(result.message)
                return@doNetTask
            }

            // The state comes from result.success(), so a wrong-password result is posted with
            // state false and the server's message.
            netTaskState.postValue(TaskState(type = type, state = result.success(), message = result.message))
        }
    }

    override fun modifyLoginPassword(password: String, newPassword: String) {
        doNetTask {
            var p = password.getMd5()
            var np = newPassword.getMd5()
            val result = apis.modifyPassword(p, np)
            // The same filter as the lock-screen call applies here: only failures other than
            // passwordWrongCode stop at the toast.
            if (result.failure() && result.code != passwordWrongCode) {
                showToast(result.message)
                return@doNetTask
            }

            netTaskState.postValue(TaskState(type = type, state = result.success(), message = result.message))
        }
    }

    override fun netTaskState(): LiveData<TaskState> {
        return netTaskState
    }

    override fun setOnLoadEvent(onLoadEvent: (loading: Boolean) -> Unit) {
        this.onLoadEvent = onLoadEvent
    }

    // Runs the block in the attached scope, reporting loading start and end; on error loading is ended
    private fun doNetTask(block: suspend () -> Unit) {
        // If no scope is attached, the request is silently dropped and no loading events are sent.
        scope?.tryLaunch(errorBlock = {
            onLoadEvent?.invoke(false)
        }) {
            onLoadEvent?.invoke(true)
            block.invoke()
            // This still runs after a block returns early with return@doNetTask, because that
            // return only leaves the lambda, so loading is always reported as finished.
            onLoadEvent?.invoke(false)
        }
    }

}
