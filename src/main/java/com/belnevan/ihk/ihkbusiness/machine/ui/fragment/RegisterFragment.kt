/*
 * Drives a business-account registration screen. The register button is enabled only when the
 * phone, code, user name, store name and password fields are filled and the protocol box is
 * ticked. A tap on it is debounced, then the phone length and password pattern are checked. Next a
 * dialog asks for a mode, and `viewModel().register` is called with area code 86. The
 * verification-code button and the login link share the view model's `CountDownUseCase`: the
 * button shows its label, and the link stops it before `onBackToLogin` runs.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.belnevan.ihk.common.util.ext.append
import com.belnevan.ihk.common.util.ext.appendColorText
import com.belnevan.ihk.common.util.ext.setClickSpanWithColorId
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.core.weidget.dialog.LightMealDialog
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentRegisterBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.CommonListPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.vm.LoginViewModel
import com.belnevan.ihk.resource.R
import com.belnevan.jpush.JPush
import com.belnevan.mercer.core.extension.enableStateBindToEditText
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.isNotEmptyContent
import com.belnevan.mercer.core.extension.matchers
import com.belnevan.mercer.core.extension.setLastClickTime
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.extension.stringOrNull
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonFragment
import com.belnevan.mercer.core.ui.WebViewActivity
import com.belnevan.mercer.core.usecase.countdown.CountDownUseCase

class RegisterFragment : CommonFragment<FragmentRegisterBinding, LoginViewModel>(true) {
    /**
     * Set by the host; when null, the login link only stops the countdown.
     */
    var onBackToLogin: (() -> Unit)? = null
    private val businessTypeList by lazy {
        listOf(
            getString(R.string.general_store_chain) to 2,
            getString(R.string.general_store_chain_branch) to 0,
            getString(R.string.ordinary_business) to 0
        )
    }
    /**
     * Sent as storeType; it starts at 0, the same value the last two entries give.
     */
    private var selectedBusinessType: Int = 0

    override suspend fun FragmentRegisterBinding.initializeView() {
        // The lambda adds the protocol checkbox state as a further condition alongside the five
        // fields.
        tvRegister.enableStateBindToEditText(

            arrayOf<EditText>(etPhone, etVerificationCode, etUserName, etStoreName, etPassword)

        ) { ivProtocolRegister.isSelected }
        ivProtocolRegister.setOnClickListener {
            // Ticking the box changes no EditText, so the enabled state is recomputed here by hand
            // from the same five fields.
            it.isSelected = !it.isSelected
            val b: Boolean = ivProtocolRegister.isSelected
                    && etPhone.isNotEmptyContent()
                    && etVerificationCode.isNotEmptyContent()
                    && etUserName.isNotEmptyContent()
                    && etStoreName.isNotEmptyContent()
                    && etPassword.isNotEmptyContent()
            tvRegister.isEnabled = b
        }

        // A transparent highlight keeps the clicked span from being tinted.
        tvToLogin.highlightColor = Color.TRANSPARENT
        SpanUtils.with(tvToLogin)
            .append(R.string.prefix_registered)
            .append(R.string.denglu)
            .setClickSpanWithColorId(
                R.color.ee1c22
            ) {
                (viewModel().exportUseCases()[CountDownUseCase::class.java] as CountDownUseCase).forceFinish()
                onBackToLogin?.invoke()
            }
            .create()

        tvProtocolRegister.highlightColor = Color.TRANSPARENT
        SpanUtils.with(tvProtocolRegister)
            .append(R.string.login_and_agree)
            .append(R.string.ihk_privacy_policy)
            .setClickSpanWithColorId(
                R.color.ee1c22
            ) { WebViewActivity.openPrivacyPolicy(ActivityUtils.getTopActivity()) }
            .appendColorText(
                "、",
                ColorUtils.getColor(R.color.ee1c22)
            )
            .append(R.string.ihk_user_agreement)
            .setClickSpanWithColorId(
                R.color.ee1c22
            ) { WebViewActivity.openUserAgreement(ActivityUtils.getTopActivity()) }
            .create()

        tvRegister.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val curClickTime: Long = System.currentTimeMillis()
                // A tap within 500 ms of the last accepted one is ignored. For example, with the
                // last tap at 1000 and this one at 1400, the gap is 400, so it returns without
                // updating the stored time.
                if (curClickTime - view!!.getLastClickTime() > 500) {
                    view.setLastClickTime(curClickTime)
                } else {
                    return
                }
                val mobile: String = etPhone.string()

                // The phone must be exactly 11 characters. It is checked first, so the password
                // toast appears only after the phone passes.
                if (mobile.length != 11) showToast(R.string.order_please_enter_the_correct_phone_number)
                // 8 to 16 letters and digits, not all digits and not all letters
                else if (!etPassword.string().matchers("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                    showToast(R.string.tips_input_new_password)
                } else {
                    // The dialog's Int result is forwarded as isLiteMode, and push is initialised
                    // before the request is sent.
                    LightMealDialog(true) { isBind: Int ->
                        JPush.simpleInitJPush(Utils.getApp());
                        viewModel().register(
                            areaCode = "86",
                            phone = mobile,
                            captcha = etVerificationCode.string(),
                            nickName = etUserName.string(),
                            busName = etStoreName.string(),
                            password = etPassword.string(),
                            fatherPhone = etSuperior.stringOrNull(),
                            storeType = selectedBusinessType,
                            isLiteMode = isBind
                        )
                    }.show(parentFragmentManager, null)
                }
            }
        })
        tvBusinessType.setOnClickListener {
            CommonListPopupWindow<Pair<String, Int>>(
                fullTargetWidth = false,
                gravity = Gravity.END
            )
                .setDataList(businessTypeList) { it.first }
                .show(tvBusinessType) { index, item ->
                    selectedBusinessType = item.second
                    tvBusinessType.text = item.first
                    // Only index 1, the chain-branch entry, shows the superior row, and the
                    // divider follows the row's visibility.
                    llBindSuperior.visibility = if (index == 1) View.VISIBLE else View.GONE
                    vLineBindSuperior.visibility =
                        if (llBindSuperior.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                }
        }
    }

    override suspend fun FragmentRegisterBinding.initializeEvent() {
        tvSendVerificationCode.setOnClickListener {
            val account = etPhone.stringOrNull()

            // Only null or blank input is rejected here, with no 11-digit check like the one at
            // register time.
            if (account.isNullOrBlank()) {
                showToast(R.string.qingshuruzhanghao)
                return@setOnClickListener
            }

            viewModel().requestVerificationCode("86", account)
        }

        (viewModel().exportUseCases()[CountDownUseCase::class.java] as CountDownUseCase)
            .also {
                // The label of each emitted countdown state replaces the send-code button text.
                observeNotNull(it.export()) {
                    tvSendVerificationCode.text = it.label
                }
            }
    }
}
