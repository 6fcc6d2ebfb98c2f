/*
 * Robolectric tests driving the account actions reached from the main screen's user popup against
 * a test backend. Each test taps real views, waits for toasts or requests, then checks the next
 * screen's intent, the stored token and the backend's recorded sessions, accounts and requests.
 * The main screen is built lazily after logging in, once per test instance.
 */
package com.belvazo.merchant.machine

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.LogoutFragmentDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.ResetPasswordDialog
import com.belnevan.mercer.core.extension.getMd5
import com.belnevan.mercer.core.ui.WebViewActivity
import com.belnevan.ihk.resource.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account jobs started from the main screen's user popup. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountShellTest : AppTest() {

    /**
     * logIn() supplies the launch intent; the home banner is closed right after setup, before any
     * tap on the top bar.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java, logIn()).setup().get().also { closeHomeBanner(it) } }

    /** Opens the top bar's user popup and taps the option showing [label]. */
    private fun pickUserOption(label: Int) {
        tap(main.viewBinding().topBar.layerUserInfo)
        pickFromPopup(com.belnevan.ihk.ihkbusiness.machine.R.id.rv_option, main.getString(label))
    }

    /** Taps the row showing [text] in the list [listId] of the popup window shown last. */
    private fun pickFromPopup(listId: Int, text: String) {
        // The idle lets the popup open before it is looked up; latestPopupWindow is the one shown
        // last, so an earlier popup is not picked.
        idleFor(100)
        val content = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as PopupWindow).contentView
        val options = content.findViewById<RecyclerView>(listId)
        snapshot(content, "popup_" + text)
        // The row must show exactly one text equal to text; first throws if none matches, failing
        // the test.
        tap((0 until options.childCount).map { options.getChildAt(it) }.first { visibleTexts(it) == listOf(text) })
        idleFor(100)
    }

    /**
     * The newest dialog of the type added so far is used; with none, last throws.
     */
    private inline fun <reified T> dialog(): T = main.supportFragmentManager.fragments.filterIsInstance<T>().last()

    @Test
    fun logoutFromTheUserPopupEndsTheSessionAndReturnsToLogin() {
        // Cancel keeps the login.
        pickUserOption(R.string.tuichudenglu)
        // Read before logout so the backend session can still be checked after the app clears the
        // token.
        val token = UserDataManager.token
        snapshot(dialog<LogoutFragmentDialog>().viewBinding().root, "logout_dialog")
        tap(dialog<LogoutFragmentDialog>().viewBinding().tvCancel)
        idleFor(100)
        // Cancel leaves no logout dialog showing and the backend session untouched.
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<LogoutFragmentDialog>().none { it.dialog?.isShowing == true })
        assertNotNull(backend.state().session(token))

        pickUserOption(R.string.tuichudenglu)
        tap(dialog<LogoutFragmentDialog>().viewBinding().tvConfirm)

        assertEquals(LoginActivity::class.java.name, nextScreen(main).component?.className)
        assertNull(UserDataManager.token)
        assertNull(backend.state().session(token))
    }

    /** Fills the reset dialog's three fields and confirms. */
    private fun ResetPasswordDialog.submit(current: String, new: String, again: String = new) = viewBinding().apply {
        etLoginPassword.setText(current)
        etNewPassword.setText(new)
        etNewPasswordAgain.setText(again)
        tap(tvConfirm)
    }

    @Test
    fun changingTheLoginPasswordLogsOutAndOnlyTheNewOneLogsIn() {
        pickUserOption(R.string.login_password)
        val dialog = dialog<ResetPasswordDialog>()
        // Request count before the refused submit, so the check below proves the dialog stopped it
        // locally.
        val sentBefore = backend.received().size
        // All digits: the dialog's own rule refuses it and nothing is sent.
        dialog.submit("123456", "12345678")
        assertEquals(listOf(main.getString(R.string.tips_err_new_password)), visibleTexts(dialog.viewBinding().tvErrNewPwd))
        snapshot(dialog.viewBinding().root, "reset_login_password")
        assertEquals(sentBefore, backend.received().size)

        // Letters with digits pass the rule and the request goes out.
        dialog.submit("123456", "abc12345")

        waitUntil("the success tip") { lastToast() == main.getString(R.string.reset_password_success_tips) }
        assertEquals(LoginActivity::class.java.name, nextScreen(main).component?.className)
        assertNull(UserDataManager.token)
        // A fresh login screen with the old password is refused by the backend, while logIn with
        // the new one reaches the main screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding().apply {
            etAccount.setText("13800000000")
            etPassword.setText("123456")
            tap(ivProtocol)
            tap(tvLogin)
        }
        waitUntil("the refusal") { lastToast() == "账号或密码错误" }
        assertEquals(MainActivity::class.java.name, logIn(password = "abc12345").component?.className)
    }

    @Test
    fun changingTheLockScreenPasswordNeedsFourDigitsAndTheLoginPassword() {
        pickUserOption(R.string.lock_screen_password)
        val dialog = dialog<ResetPasswordDialog>()
        // Three digits: the new-password error shows at once, with no wait, so the check is local.
        dialog.submit("123456", "123")
        assertEquals(View.VISIBLE, dialog.viewBinding().tvErrNewPwd.visibility)
        // A wrong login password comes back as the backend's "wrong password" code: the label shows.
        dialog.submit("654321", "4321")
        waitUntil("the wrong-password label") { dialog.viewBinding().tvErrLoginPwd.visibility == View.VISIBLE }
        snapshot(dialog.viewBinding().root, "reset_lock_password")

        dialog.submit("123456", "4321")

        waitUntil("the success tip") { lastToast() == main.getString(R.string.reset_lock_screen_password_success_tips) }
        // The backend keeps the lock password as the lowercase MD5 hex of the digits, and the
        // login stays on.
        assertEquals("4321".getMd5().lowercase(), backend.state().account(1).get("lockScreenPasswordMd5").asString)
        assertNotNull(UserDataManager.token)
    }

    @Test
    fun aLoginEndedAtTheBackendReturnsToLoginOnTheNextAnswer() {
        pickUserOption(R.string.lock_screen_password)
        val token = UserDataManager.token
        // The session ends on the backend only; the app still holds the token until the next
        // answer tells it.
        backend.state().endSession(token)

        dialog<ResetPasswordDialog>().submit("123456", "4321")

        waitUntil("the backend's message") { toastShown("登录已过期，请重新登录") }
        val login = nextScreen(main)
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // A single login screen, however many answers say the login ended.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, main.packageManager.getActivityInfo(login.component!!, 0).launchMode)
        // Alone: no screen of the ended session (a section opened over the main screen) stays under it.
        val alone = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(alone, login.flags and alone)
        assertNull(UserDataManager.token)
    }

    @Test
    fun deletingTheAccountOpensTheDestroyAccountPage() {
        pickUserOption(R.string.destroy_account)

        val page = nextScreen(main)
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        // Lets the main looper run the setup posts before the title is read.
        idleFor(100)
        assertEquals(main.getString(R.string.destroy_account), web.viewBinding().tvTitle.text.toString())
        snapshot(web.viewBinding().root, "web_page")
        tap(web.viewBinding().flBack)
        // flBack runs onBackPressed; with no page history it finishes the activity.
        assertTrue(web.isFinishing)
        assertEquals("https://www.app-download.example/agreement/destroy-account.html", shadowOf(web.viewBinding().pwv).lastLoadedUrl)
    }

    @Test
    fun switchingToEnglishRecreatesTheScreenInItAndTheLangHeaderFollows() {
        // A controller of its own, since the language change recreates the screen; get() is read
        // again afterwards to reach the new instance.
        val controller = Robolectric.buildActivity(MainActivity::class.java, logIn()).setup()
        closeHomeBanner(controller.get())
        tap(controller.get().viewBinding().topBar.languageTv)
        pickFromPopup(com.belnevan.ihk.ihkbusiness.machine.R.id.recycler_view_list, "English")
        idleFor(100)

        val again = controller.get()
        waitUntil("the English top bar") { again.viewBinding().topBar.languageTv.text == "English" }
        // Count taken before logout, so the wait ends on the logout request whose lang header is
        // then checked.
        val before = backend.received().size
        tap(again.viewBinding().topBar.layerUserInfo)
        pickFromPopup(com.belnevan.ihk.ihkbusiness.machine.R.id.rv_option, again.getString(R.string.tuichudenglu))
        tap(again.supportFragmentManager.fragments.filterIsInstance<LogoutFragmentDialog>().last().viewBinding().tvConfirm)
        waitUntil("the logout request") { backend.received().size > before }
        assertEquals("en_US", backend.received().last().headers()["lang"])
    }
}
