/*
 * Runs the login screen. Each time the screen is created it logs the stored user out and checks
 * whether the privacy policy has been accepted. If not, it shows a full-screen policy overlay and
 * asks for file permission only after the user agrees. initializeView wires the debounced login
 * button, the agreement toggle that gates it, and clickable text for registration and the policy
 * pages. initializeEvent moves on when the "user_login" bus event fires and closes registration
 * when registerSuccess emits. registerFragment being non-null marks an added registration
 * fragment, and showRegisterFragment and hideRegisterFragment keep that true.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnevan.ihk.common.ext.filePermission
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.append
import com.belnevan.ihk.common.util.ext.appendColorText
import com.belnevan.ihk.common.util.ext.setClickSpanWithColorId
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLoginBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.contactCustomerService
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.RegisterFragment
import com.belnevan.ihk.ihkbusiness.machine.vm.LoginViewModel
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.core.extension.checkPhoneLength
import com.belnevan.mercer.core.extension.enableStateBindToEditText
import com.belnevan.mercer.core.extension.isNotEmptyContent
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.mercer.core.ui.WebViewActivity

class LoginActivity : CommonActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Country calling code, "86" by default, passed with the account to checkPhoneLength and to
     * login.
     */
    var selectedCode = "86"

    /**
     * Null while no registration fragment has been added.
     */
    private var registerFragment: RegisterFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, so the screen starts from a logged-out state even when it is
        // recreated.
        UserDataManager.logout(false)

        val binding = viewBinding()
        val agreePrivacyPolicyState = UserDataManager.obtainAgreePrivacyPolicyState()
        // Permission is asked here only once agreement is already stored; otherwise it waits for
        // the agree tap below.
        if (agreePrivacyPolicyState) {
            filePermission(this)
        }
        binding.clFirstPrivacyPolicyDialog.visibility =
            if (agreePrivacyPolicyState) View.GONE else View.VISIBLE
        if (!agreePrivacyPolicyState) {

            // Builds the overlay text as prefix, user-agreement link, "and", privacy-policy link
            // and suffix. The links use the red colour with no underline, and clearing
            // highlightColor on click removes the pressed-text tint.
            SpanUtils.with(binding.tvDialogContent)
                .append(getString(R.string.text_login_privacy_policy_perffix))
                .append(getString(R.string.yonghuxieyi)).setClickSpan(
                    ColorUtils.getColor(com.belvazo.merchant.machine.R.color.ffee1c22),
                    false
                ) {
                    WebViewActivity.openUserAgreement(this)
                    (it as TextView).highlightColor = Color.TRANSPARENT
                }
                .append(getString(R.string.and))
                .append(getString(R.string.shuminghao_yinsizhengce)).setClickSpan(
                    ColorUtils.getColor(com.belvazo.merchant.machine.R.color.ffee1c22),
                    false
                ) {
                    WebViewActivity.openPrivacyPolicy(this)
                    (it as TextView).highlightColor = Color.TRANSPARENT
                }
                .append(getString(R.string.text_login_privacy_policy_suffix))
                .create()


            // Declining stores false and finishes every activity, so the app cannot be used
            // without agreeing.
            binding.tvDialogDoNotAgree.setOnClickListener {
                UserDataManager.updateAgreePrivacyPolicyState(false)
                ActivityUtils.finishAllActivities()
            }
            // Agreeing stores true, hides the overlay and requests permission. This is the same
            // state the check at the top of onCreate sees on later launches.
            binding.tvDialogAgree.setOnClickListener {
                UserDataManager.updateAgreePrivacyPolicyState(true)
                binding.clFirstPrivacyPolicyDialog.visibility = View.GONE
                filePermission(this)
            }
        }


    }

    override suspend fun ActivityLoginBinding.initializeView() {
        tvLogin.setOnClickListener {
            val value = System.currentTimeMillis()
            // 500 ms debounce: taps at 1000 and 1300 ms differ by 300, so the second is ignored.
            // lastClickTime moves only when a tap is accepted.
            if (value - tvLogin.lastClickTime > 500) {
                tvLogin.lastClickTime = value

                val account = etAccount.string()
                val password = etPassword.string()
                // Login is attempted only when the account length suits selectedCode; otherwise
                // this tap does nothing further here.
                if (checkPhoneLength(account, selectedCode)) {
                    // Authenticator state for this context is cleared before each new login
                    // request.
                    authenticator.clear(requireContext())
                    viewModel().login(selectedCode, account, password)
                }
            }
        }

        // The toggle's selected state is the agreement flag. Login is enabled only when it is set
        // and both fields have content.
        ivProtocol.setOnClickListener {
            it.isSelected = !it.isSelected
            tvLogin.isEnabled =
                it.isSelected && etAccount.isNotEmptyContent() && etPassword.isNotEmptyContent()
        }

        // Reapplies the same rule as the fields change; the lambda adds the agreement condition to
        // the non-empty check.
        tvLogin.enableStateBindToEditText(
            arrayOf<EditText>(etAccount, etPassword)
        ) {
            ivProtocol.isSelected
        }

        tvToRegister.highlightColor = Color.TRANSPARENT
        SpanUtils.with(tvToRegister)
            .append(R.string.prefix_merchants_settle_in)
            .append(R.string.lijizhuce).setClickSpanWithColorId(R.color.ee1c22) {
                // The callback gets a list of config items. A null or empty list falls through to
                // the in-app registration fragment.
                viewModel().registerModel {
                    if (!it.isNullOrEmpty()) {
                        // switch == "0": contact customer service instead of registering in the app
                        val firstOrNull = it.firstOrNull { it.itemText == SWITCH }
                        // Only a switch item whose value is exactly "0" diverts to customer
                        // service. If that happens and no kefu_url item exists, the tap has no
                        // visible effect.
                        if (firstOrNull?.itemValue == "0") {
                            it.firstOrNull { it.itemText == CUSTOMER_SERVICE_URL }?.run {
                                contactCustomerService(
                                    this@LoginActivity,
                                    itemValue,
                                    string(R.string.user_scan_code_contact_customer_service),
                                    R.string.user_click_contact_customer_service,
                                    "wechat_qrcode"
                                )
                            }
                        } else {
                            showRegisterFragment()
                        }
                    } else {
                        showRegisterFragment()
                    }
                }
            }.create()

        tvProtocol.highlightColor = Color.TRANSPARENT
        SpanUtils.with(tvProtocol).append(R.string.login_and_agree)
            .append(R.string.ihk_privacy_policy).setClickSpanWithColorId(R.color.ee1c22) {
                WebViewActivity.openPrivacyPolicy(this@LoginActivity)
            }
            .appendColorText("、", getColor(R.color.ee1c22))
            .append(R.string.ihk_user_agreement).setClickSpanWithColorId(R.color.ee1c22) {
                WebViewActivity.openUserAgreement(this@LoginActivity)
            }.create()

    }

    override suspend fun ActivityLoginBinding.initializeEvent() {
        // After login, lite mode opens the light ordering screen and otherwise MainActivity.
        // finish() keeps back from returning to login.
        LiveEventBus.get<Unit>("user_login").observe(this@LoginActivity) {
            val intentClass: Class<*> = if (UserDataManager.isLiteMode()) {
                LightPlaceOrderActivity::class.java
            } else {
                MainActivity::class.java
            }
            startActivity(Intent(this@LoginActivity, intentClass))
            finish()
        }
        // A successful registration closes the fragment, leaving the user on the login form.
        observeNullable(viewModel().registerSuccess) {
            hideRegisterFragment()
        }

    }

    private fun showRegisterFragment() {
        // The null check makes repeated taps a no-op while the fragment is already added.
        if (registerFragment == null) {
            registerFragment = RegisterFragment().apply {
                onBackToLogin = {
                    hideRegisterFragment()
                }
            }
            // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
            // cost of the transaction possibly not surviving a restore.
            supportFragmentManager.beginTransaction()
                .add(viewBinding().flRegister.id, registerFragment!!)
                .commitAllowingStateLoss()
        }
    }

    private fun hideRegisterFragment() {
        val registerFragmentPass = registerFragment ?: return
        // The field is reset only when a removal is actually issued for an added fragment.
        if (registerFragmentPass.isAdded) {
            supportFragmentManager.beginTransaction()
                .remove(registerFragmentPass)
                .commitAllowingStateLoss()
            registerFragment = null
        }
    }

    override fun onBackPressed() {
        val firstPrivacyPolicyDialog = viewBinding().clFirstPrivacyPolicyDialog
        // Back is ignored while the policy overlay is visible, so the user must pick agree or do
        // not agree.
        if (firstPrivacyPolicyDialog.visibility == View.VISIBLE) {
            return
        }
        val registerFragmentPass = registerFragment
        // Back first closes registration; from the bare login form it finishes all activities, not
        // just this one.
        if (registerFragmentPass != null && registerFragmentPass.isAdded) {
            hideRegisterFragment()
        } else {
            ActivityUtils.finishAllActivities()
        }
    }

    companion object {
        /**
         * Keys compared with itemText in the registration config list returned by registerModel.
         */
        const val SWITCH = "switch"
        const val CUSTOMER_SERVICE_URL = "kefu_url"
    }
}
