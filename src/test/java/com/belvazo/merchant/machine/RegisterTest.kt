/*
 * Registers a merchant from the login screen. The privacy overlay is agreed first. The register
 * link's clickable span then opens the registration form or, when the backend's dictionary switch
 * is "0", a customer service QR dialog instead. The form test asks for a texted code and fills in
 * the fields. An all-digit password is refused; a mixed one is accepted, lite mode is picked, and
 * the registration the backend stored is read back.
 */
package com.belvazo.merchant.machine

import android.text.Spanned
import android.text.style.ClickableSpan
import com.belnevan.ihk.core.weidget.dialog.LightMealDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.RegisterFragment
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.getMd5
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Registering a merchant from the login screen's "register now" link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterTest : AppTest() {

    /**
     * Agreeing first hides the privacy overlay. single throws unless the link text holds exactly
     * one clickable span.
     */
    private fun tapRegisterNow(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.viewBinding().tvDialogAgree)
        val link = login.viewBinding().tvToRegister
        val text = link.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
        return login
    }

    @Test
    fun withTheSwitchOffTheCustomerServiceQrCodeShowsInstead() {
        // Set before the link is tapped, so the app reads the switch as off.
        backend.state().putDictItem("mini_program", "switch", "0")
        val login = tapRegisterNow()

        waitUntil("the QR dialog") { login.supportFragmentManager.fragments.any { it is WechatQrcodeDialogFragment && it.isResumed } }
        val dialog = login.supportFragmentManager.fragments.filterIsInstance<WechatQrcodeDialogFragment>().single().viewBinding()
        assertEquals(login.getString(R.string.user_click_contact_customer_service), dialog.tvTitle.text.toString())
        assertEquals(login.getString(R.string.user_scan_code_contact_customer_service), dialog.tvContent.text.toString())
        assertNotNull(dialog.ivQrCode.drawable)
        tap(dialog.ivQrCode)
        // Tapping the QR code starts an activity with the image URL as its data.
        assertEquals("https://www.app-download.example/kefu/qrcode.png", shadowOf(login).nextStartedActivity.dataString)
        // With the switch off the registration form never opens.
        assertTrue(login.supportFragmentManager.fragments.none { it is RegisterFragment })
    }

    @Test
    fun aMerchantRegistersWithTheTextedCodeAndChoosesLiteMode() {
        val login = tapRegisterNow()
        waitUntil("the register form") { login.supportFragmentManager.fragments.any { it is RegisterFragment && it.isResumed } }
        val form = login.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().single().viewBinding()

        form.etPhone.setText("13300000000")
        tap(form.tvSendVerificationCode)
        // The backend stores the code under the phone with its 86 prefix. The wait also needs the
        // success toast.
        waitUntil("the texted code") { backend.state().smsCode("8613300000000/7") != null && toastShown("操作成功") }
        // The button counts down from 60 at once.
        waitUntil("the countdown's first second") { form.tvSendVerificationCode.text.toString() == "60" }
        // The code entered is the one the backend stored.
        form.etVerificationCode.setText(backend.state().smsCode("8613300000000/7"))
        form.etUserName.setText("周老板")
        form.etStoreName.setText("周记粥铺")
        // Ticks the protocol box before any register tap.
        tap(form.ivProtocolRegister)
        snapshot(form.root, "register")
        // All digits: the form's own rule refuses it.
        form.etPassword.setText("12345678")
        tap(form.tvRegister)
        // The refusal is read from the last toast shown.
        assertEquals(login.getString(R.string.tips_input_new_password), lastToast())

        form.etPassword.setText("abc12345")
        tap(form.tvRegister)
        // Gives the mode dialog 100 ms to appear; single throws if it is missing.
        idleFor(100)
        val modes = login.supportFragmentManager.fragments.filterIsInstance<LightMealDialog>().single().viewBinding()
        snapshot(modes.root, "light_meal")
        tap(modes.clLightMeal)

        waitUntil("the form to close") { login.supportFragmentManager.fragments.none { it is RegisterFragment } }
        // single throws unless the backend stored exactly one registration.
        val registration = backend.state().data().getAsJsonArray("merchantRegistrations").single().asJsonObject
        assertEquals("8613300000000", registration.get("phone").asString)
        assertEquals("周记粥铺", registration.get("busName").asString)
        // Both sides are lowercased, so the hex case of the hash does not matter; the backend
        // holds the hash, not the password.
        assertEquals("abc12345".getMd5().lowercase(), registration.get("password").asString.lowercase())
        assertEquals(1, registration.get("isLiteMode").asInt)
    }
}
