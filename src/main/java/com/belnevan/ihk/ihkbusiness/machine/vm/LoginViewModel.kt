/*
 * Backs the login, registration and verification-code screens. Each request runs inside
 * showLoadingTask, calls UserApis obtained lazily from Peach, and shows a toast on failure. Login
 * and registration first wait up to 30 seconds for JPush.initJPush to return a push id, which is
 * sent along with the MD5 of the password. A successful login stores the LoginRecord and posts a
 * "user_login" event, while a successful registration fires the one-shot registerSuccess event. A
 * CountDownUseCase registered in initialize drives the resend countdown and blocks repeated code
 * requests while its job is active.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnevan.ihk.common.model.DictCodeBean
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R
import com.belnevan.jpush.JPush
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.extension.md5
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.net.UserApis
import com.belnevan.mercer.core.usecase.countdown.CountDownUseCase
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.withTimeout

class LoginViewModel : VModel() {

    companion object {
        /**
         * Accepts 8 to 16 characters made only of letters and digits, and the two lookaheads
         * reject all-digit or all-letter strings: "abc12345" passes, while "12345678" and
         * "abcdefgh" fail.
         */
        const val PASSWORD_REG = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}\$"
    }

    override fun initialize() {
        super.initialize()

        // The countdown must be registered here because requestVerificationCode looks it up by
        // class and casts the result without a null check.
        useCase(
            CountDownUseCase(
                string(R.string.fasongyanzhengma)
            )
        )
    }

    private val api by lazy { Peach.get(UserApis::class.java) }

    fun login(area: String, phone: String, password: String) {
        showLoadingTask {
            val registerId = withTimeout(30_000) {
                JPush.initJPush(Utils.getApp())
            }
            // Area code and phone are concatenated without a separator, so "86" and "13800000000"
            // become "8613800000000".
            val it = api.login(area + phone, password.md5, registerId)
            handleLogin(it)
        }


    }

    private fun handleLogin(callback: NetResult<LoginRecord>) {
        if (callback.success(true)) {
            UserDataManager.saveData(
                callback.result
            )
            authenticator.endurance(callback.result)
            LiveEventBus.get<Unit>("user_login").post(Unit)
        } else {
            showToast(callback.message)
        }
    }

    fun register(
        areaCode: String,
        phone: String,
        captcha: String,
        nickName: String,
        busName: String,
        password: String,
        fatherPhone: String?,
        storeType: Int,
        isLiteMode: Int
    ) {

        showLoadingTask {

            val jPushId = withTimeout(30_000) {
                JPush.initJPush(Utils.getApp())
            }

            val it = api.register(
                areaCode + phone,
                captcha,

                nickName,
                busName,

                password.md5,

                jPushId,
                storeType,
                fatherPhone.orEmpty(),
                isLiteMode
            )
            if (it.failure()) {
                showToast(it.message)
            } else {
                _registerSuccess.postValue(Unit)

            }

        }


    }

    /**
     * A SingleLiveEvent delivers the success signal once instead of replaying it to an observer
     * that subscribes again.
     */
    private val _registerSuccess = SingleLiveEvent<Unit>()

    val registerSuccess: LiveData<Unit> = _registerSuccess

    fun requestVerificationCode(area: String, phone: String) {
        val cduc = exportUseCases()[CountDownUseCase::class.java] as CountDownUseCase
        // Returns early while a previous countdown is still running, so a new code cannot be
        // requested before it ends.
        if (cduc.job()?.isActive == true) {
            return
        }
        showLoadingTask {
            val it = api.requestVerificationCode(area + phone, 7)

            // The server message is shown on both success and failure, and the countdown starts
            // only when the request did not fail.
            showToast(it.message)
            if (it.failure()) {
                return@showLoadingTask
            }

            val cduc = exportUseCases()[CountDownUseCase::class.java] as CountDownUseCase
            cduc.timing()
        }


    }


    fun registerModel(block: (MutableList<DictCodeBean>) -> Unit) {
        apiRequest(block = {
            api.registerModel()
        }, each = {
            block(it.toMutableList())
        })
    }


}
