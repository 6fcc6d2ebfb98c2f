/*
 * Asks the user to confirm logging out, then calls the logout endpoint while a loading state is
 * shown. The loading flag is raised and lowered around the request and observed in
 * initializeEvent, which turns true into onLoading and false into onCancel; success clears local
 * user data and closes the dialog.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog

import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.databinding.DialogLogoutBinding
import com.belnevan.mercer.authenticator.tool.mmkv
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.extension.tryLaunch
import com.belnevan.mercer.core.net.UserApis
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import com.belnevan.mercer.core.vm.event.LoadingEventSupport
import com.belnevan.mercer.core.vm.event.impl.LoadingEventSupportImpl
import kotlinx.coroutines.launch

class LogoutFragmentDialog : ViewBindingDialogFragment<DialogLogoutBinding>(), LoadingEventSupport by LoadingEventSupportImpl() {

    // No base url is given, so the default api endpoint is used
    private val api: UserApis by lazy { Peach.get(UserApis::class.java) }

    override suspend fun DialogLogoutBinding.initializeView() {
        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener { logout() }
    }

    override suspend fun DialogLogoutBinding.initializeEvent() {
        observeNotNull(loadingEvent()) {
            requireLifecycleScope().launch { if (it) onLoading() else onCancel() }
        }
    }

    private fun logout() {
        // If the request throws, errorBlock clears loading so the loading view does not stay up.
        requireLifecycleScope().tryLaunch(
            errorBlock = {
                loadingEvent(false)
            }
        ) {
            loadingEvent(true)
            val response = api.logout()
            // Loading is cleared before the result is checked, so it ends whether the response
            // succeeds or fails.
            loadingEvent(false)
            if (response.success()) {
                // On success the stored seat id is removed from the "light_model" store before
                // user data is cleared.
                mmkv("light_model").removeValueForKey("light_seat_id")
                UserDataManager.logout()
                dismiss()
            } else {
                // On failure the dialog stays open, so the user can try again or cancel.
                response.message.showToast()
            }
        }
    }
}
