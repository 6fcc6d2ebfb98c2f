/*
 * View-model contract for changing the login or lock-screen password, with an inherited coroutine
 * scope and load callback, and results published as TaskState LiveData.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

import androidx.lifecycle.LiveData
import com.belnevan.ihk.ihkbusiness.machine.help.PasswordType
import com.belnevan.ihk.ihkbusiness.machine.help.TaskState

/**
 * @className IResetPasswordViewModel
 *
 * Description:
 *
 */
interface IResetPasswordViewModel : IViewModeScopeSupport, ILoad {

    fun modifyLoginPassword(password: String, newPassword: String)

    fun modifyLockScreenPassword(loginPassword: String, newPassword: String)

    fun netTaskState(): LiveData<TaskState>

    fun setType(@PasswordType type: Int)
}
