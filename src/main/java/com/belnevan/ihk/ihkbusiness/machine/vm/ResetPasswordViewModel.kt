/*
 * Exposes the reset-password operations to the UI by forwarding every IResetPasswordViewModel call
 * to a private ResetPasswordViewModelImpl, so this class keeps no state of its own. At
 * construction it hands the impl this ViewModel's coroutine scope and the loading callback, before
 * any password operation can run.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.belnevan.ihk.ihkbusiness.machine.help.PasswordType
import com.belnevan.ihk.ihkbusiness.machine.help.TaskState
import com.belnevan.ihk.ihkbusiness.machine.proxy.IResetPasswordViewModel
import com.belnevan.ihk.ihkbusiness.machine.proxy.ResetPasswordViewModelImpl
import com.belnevan.mercer.core.vm.VModel

import kotlinx.coroutines.CoroutineScope

class ResetPasswordViewModel : VModel(), IResetPasswordViewModel {

    /**
     * Declared above the init block so it already exists when init forwards calls to it; moved
     * below, those calls would reach an uninitialized field.
     */
    private val impl = ResetPasswordViewModelImpl()

    init {
        attachViewModelScope(viewModelScope)
        setOnLoadEvent(::loadingEvent)
    }

    override fun netTaskState(): LiveData<TaskState> {
        return impl.netTaskState()
    }

    override fun modifyLoginPassword(password: String, newPassword: String) {
        impl.modifyLoginPassword(password, newPassword)
    }

    override fun modifyLockScreenPassword(loginPassword: String, newPassword: String) {
        impl.modifyLockScreenPassword(loginPassword, newPassword)
    }

    override fun setType(@PasswordType type: Int) {
        impl.setType(type)
    }

    override fun attachViewModelScope(scope: CoroutineScope) {
        impl.attachViewModelScope(scope)
    }

    override fun setOnLoadEvent(onLoadEvent: (Boolean) -> Unit) {
        impl.setOnLoadEvent(onLoadEvent)
    }
}
