/*
 * Shows a lock screen with the current user's name and avatar, from which the user can unlock with
 * a password, log out, or open a reset-password dialog. Hosts attach callbacks through chainable
 * setters before showing the fragment. A password submitted from the action icon or the keyboard's
 * Done key goes through tryUnlock, which checks it and passes it to the view model. When the view
 * model's unlockSuccess emits, the unlock callback runs.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.inputmethod.EditorInfo
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentLockScreenBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.ResetPasswordDialog
import com.belnevan.ihk.ihkbusiness.machine.vm.LockScreenViewModel
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.isBlank
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonFragment

class LockScreenFragment :
    CommonFragment<FragmentLockScreenBinding, LockScreenViewModel>() {

    companion object {
        fun newInstance(): LockScreenFragment = LockScreenFragment()
    }

    /**
     * Stays null until the host sets it; a null callback means an unlock success is observed but
     * nothing is called.
     */
    private var onUnlockSuccess: (() -> Unit)? = null
    private var onLogoutSuccess: (() -> Unit)? = null

    /**
     * Returns this fragment so setup chains, e.g. newInstance().setOnUnlockSuccess { ... }.
     */
    fun setOnUnlockSuccess(block: () -> Unit) = this.apply {
        onUnlockSuccess = block
    }

    fun setOnLogoutSuccess(block: () -> Unit) = this.apply {
        onLogoutSuccess = block
    }

    override suspend fun FragmentLockScreenBinding.initializeView() {
        tvLockScreenUser.text = UserDataManager.getRealName()
        ivLockScreenAvatar.load(UserDataManager.getUserAvatar(), R.drawable.ic_login_avatar)
    }

    override suspend fun FragmentLockScreenBinding.initializeEvent() {
        // Runs the unlock callback for each non-null value the view model emits.
        observeNotNull(viewModel().unlockSuccess) {
            onUnlockSuccess?.invoke()
        }

        // Ignore clicks within 500 ms of the previous one
        tvLogout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvLogout.lastClickTime > 500L) {
                tvLogout.lastClickTime = currentTimeMillis
                viewModel().logout()
            }
        }

        // Ignore clicks within 500 ms of the previous one
        tvResetLockScreenPassword.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvResetLockScreenPassword.lastClickTime > 500L) {
                tvResetLockScreenPassword.lastClickTime = currentTimeMillis
                // The dialog is shown on the activity's fragment manager with a null tag.
                withActivityFragmentManager {
                    ResetPasswordDialog().show(this, null)
                }
            }
        }

        ivPasswordAction.setOnClickListener {
            tryUnlock()
        }

        // Only the Done action is consumed by returning true; other actions fall through to the
        // default handling.
        etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tryUnlock()
                true
            } else {
                false
            }
        }
    }

    private fun tryUnlock() {
        val input = viewBinding().etPassword.string()
        // Blank input shows a toast and returns before any unlock request reaches the view model.
        if (input.isBlank()) {
            showToast(R.string.plz_enter_lock_screen_password_tips)
            return
        }
        viewModel().unlockScreen(input)
    }

}
