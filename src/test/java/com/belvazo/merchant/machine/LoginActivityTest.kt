/*
 * Robolectric tests of the login screen against the test backend. login() agrees to the privacy
 * dialog, fills in the account and password, ticks the protocol box and taps login, taking
 * snapshots along the way. The tests check three outcomes: the next screen and the backend session
 * for a stored merchant, the backend's refusal toast for a wrong password, and the local prompt
 * for a phone that is too short.
 */
package com.belvazo.merchant.machine

import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginActivityTest : AppTest() {
    /**
     * The activity is built lazily on first use, and `binding` depends on it, so both belong to a
     * single test.
     */
    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }
    private val binding by lazy { activity.viewBinding() }

    private fun login(phone: String, password: String) {
        // This snapshot is taken before agreeing, so it records the privacy dialog over the form.
        snapshot(binding.root, "login_privacy")
        tap(binding.tvDialogAgree)
        binding.etAccount.setText(phone)
        binding.etPassword.setText(password)
        // The protocol box is ticked last, and the second snapshot records the filled-in form just
        // before login.
        tap(binding.ivProtocol)
        snapshot(binding.root, "login")
        tap(binding.tvLogin)
    }

    @Test
    fun storedMerchantLogsInToTheMainScreen() {
        login("13800000000", "123456")

        assertEquals(MainActivity::class.java.name, nextScreen(activity).component?.className)
        // A successful login stores a token in the user state that matches a live session on the
        // backend.
        assertNotNull(backend.state().session(UserDataManager.token))
    }

    @Test
    fun wrongPasswordShowsTheBackendsRefusal() {
        login("13800000000", "654321")

        waitUntil("the refusal") { lastToast() == "账号或密码错误" }
        // After a refusal the user state holds no token.
        assertNull(UserDataManager.token)
    }

    @Test
    fun shortPhoneShowsThePromptAndSendsNothing() {
        // The request count taken before login stays the same afterwards, which shows that the
        // seven-digit phone is refused without contacting the backend.
        val before = backend.received().size
        login("1380000", "123456")

        // The prompt is the format string filled with 11, the phone length the app asks for.
        assertEquals(activity.getString(com.belnevan.ihk.resource.R.string.format_plz_enter_phone_number, 11), lastToast())
        assertEquals(before, backend.received().size)
        assertFalse(activity.isFinishing)
    }
}
