/*
 * Lets the user change either the login password or the four-digit lock-screen password from one
 * dialog. initializeView relabels the fields for the chosen mode, sets the input rules and
 * validates the new password when Confirm is pressed, then passes the old and new values to
 * ResetPasswordViewModel. initializeEvent watches the view model's task result and loading state
 * to close the dialog, log out or show an error. Any edit in the three fields hides every error
 * label, so a message lasts only until the next keystroke.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog

import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.databinding.DialogResetPasswordBinding
import com.belnevan.ihk.ihkbusiness.machine.help.PasswordType
import com.belnevan.ihk.ihkbusiness.machine.vm.ResetPasswordViewModel
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.SimpleTextWatcher
import com.belnevan.mercer.core.extension.enableStateBindToEditText
import com.belnevan.mercer.core.extension.matchers
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import kotlinx.coroutines.launch

// passwordType 0 edits the login password, any other value the lock-screen password
class ResetPasswordDialog(@PasswordType private val passwordType: Int = 1) :
    ViewBindingDialogFragment<DialogResetPasswordBinding>() {

    companion object {
        /**
         * Login passwords must be 8 to 16 letters or digits, and the two lookaheads reject strings
         * made only of digits or only of letters; for example "abcd1234" passes, while "12345678"
         * and "abcdefgh" fail.
         */
        const val LOGIN_PASSWORD_REG = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$"
        /**
         * Lock-screen passwords are exactly four digits, so "0427" passes and "427" or "04271"
         * fail.
         */
        const val LOCK_SCREEN_PASSWORD_REG = "^([0-9]{4})$"
    }

    private val viewModel: ResetPasswordViewModel by viewModels()

    private val digits: CharArray by lazy {
        StringUtils.getString(R.string.password_digits).toCharArray()
    }

    private val textInputType: Int by lazy {
        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    // Restricts input to the characters listed in R.string.password_digits
    private val digitsListener: DigitsKeyListener by lazy {
        // Overriding getInputType replaces the numeric input type a DigitsKeyListener would
        // normally report, so the keyboard is asked for the visible-password variation while key
        // filtering still uses the accepted characters.
        object : DigitsKeyListener(null, false, false) {
            override fun getInputType(): Int {
                return textInputType
            }

            override fun getAcceptedChars(): CharArray {
                return digits
            }
        }
    }

    override suspend fun DialogResetPasswordBinding.initializeView() {
        tvConfirm.enableStateBindToEditText(
            etLoginPassword,
            etNewPassword,
            etNewPasswordAgain
        )

        // Only login mode replaces the labels and hint; lock-screen mode keeps the texts defined
        // in the layout.
        if (passwordType == 0) {
            tvTitle.setText(R.string.modify_login_password)
            tvErrLoginPwd.setText(R.string.tips_err_original_password)
            tvErrNewPwd.setText(R.string.tips_err_new_password)
            tvErrNewPwdAgain.setText(R.string.tips_passwords_not_match)
            tvLoginPassword.setText(R.string.desc_original_password)
            tvNewPassword.setText(R.string.desc_new_password)
            tvNewPasswordAgain.setText(R.string.desc_confirm_password)
            etLoginPassword.setHint(R.string.plz_enter_origin_pwd)
        }

        val watcher = SimpleTextWatcher {
            tvErrLoginPwd.gone()
            tvErrNewPwd.gone()
            tvErrNewPwdAgain.gone()
        }
        etLoginPassword.addTextChangedListener(watcher)
        etNewPassword.addTextChangedListener(watcher)
        etNewPasswordAgain.addTextChangedListener(watcher)

        tvCancel.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            etLoginPassword.clearFocus()
            etNewPassword.clearFocus()
            etNewPasswordAgain.clearFocus()

            val newPassword = etNewPassword.string()
            // The new password is checked against the current mode's pattern before it is compared
            // with the confirmation. Only the first failing check shows its label, and nothing
            // reaches the view model until both checks pass.
            if (!newPassword.matchers(if (passwordType == 0) LOGIN_PASSWORD_REG else LOCK_SCREEN_PASSWORD_REG)) {
                tvErrNewPwd.visible()
                return@setOnClickListener
            }
            if (newPassword != etNewPasswordAgain.string()) {
                tvErrNewPwdAgain.visible()
                return@setOnClickListener
            }

            // The first field holds the current password in both modes and is not checked locally.
            // A wrong value only shows up when the view model reports failure, which makes
            // tvErrLoginPwd visible.
            val oldPassword = etLoginPassword.string()
            if (passwordType == 0) {
                viewModel.modifyLoginPassword(oldPassword, newPassword)
            } else {
                viewModel.modifyLockScreenPassword(oldPassword, newPassword)
            }
        }

        // The 16-character limit matches the upper bound of LOGIN_PASSWORD_REG. It and the
        // character filter apply only to the two new-password fields in login mode.
        if (passwordType == 0) {
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
            etNewPassword.filters = filters
            etNewPasswordAgain.filters = filters
            etNewPassword.keyListener = digitsListener
            etNewPasswordAgain.keyListener = digitsListener
        }
    }

    override suspend fun DialogResetPasswordBinding.initializeEvent() {
        observeNotNull(viewModel.netTaskState()) {
            // On success the dialog closes first, and a login password change also logs the user
            // out, so the new password must be used at the next sign-in.
            if (it.state) {
                dismiss()
                if (passwordType == 0) {
                    showToast(R.string.reset_password_success_tips)
                    UserDataManager.logout()
                } else {
                    showToast(R.string.reset_lock_screen_password_success_tips)
                }
            } else {
                tvErrLoginPwd.visible()
            }
        }
        observeNotNull(viewModel.loadingEvent()) {
            requireLifecycleScope().launch {
                if (it) {
                    onLoading()
                } else {
                    onCancel()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A non-cancelable dialog ignores the back key and outside touches, so it closes only
        // through Cancel or a successful result.
        dialog?.setCancelable(false)
        dialog?.window?.let { window ->
            val attributes = window.attributes
            // The width is a fixed fraction of the screen width; for example, a 1920 px wide
            // screen gives 1920 × 0.4166 = 799.87, truncated to 799 px.
            attributes.width = (ScreenUtils.getScreenWidth() * 0.4166f).toInt()
            window.attributes = attributes
        }
    }
}
