/*
 * Checks the login screen's first-run privacy overlay. The user-agreement link in its text opens
 * the agreement page. Agreeing hides the overlay now and on any later login screen. Refusing
 * finishes the activity without storing agreement.
 */
package com.belvazo.merchant.machine

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The first-run privacy overlay of the login screen and the pages its links open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrivacyPolicyTest : AppTest() {

    /**
     * Builds a new login activity on each call, so a second call shows what an earlier one stored.
     */
    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun agreeingHidesTheOverlayForGoodAndItsLinksOpenThePages() {
        val login = loginScreen()
        val overlay = login.viewBinding().clFirstPrivacyPolicyDialog
        assertEquals(View.VISIBLE, overlay.visibility)

        // The user-agreement link of the overlay's text opens the agreement page.
        val text = login.viewBinding().tvDialogContent.text as Spanned
        // Each clickable span is matched by the text it covers against the agreement title; first
        // throws if none matches.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == login.getString(R.string.yonghuxieyi) }
        link.onClick(login.viewBinding().tvDialogContent)
        val page = nextScreen(login)
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        // Gives the web page 100 ms to set its title and load its URL.
        idleFor(100)
        assertEquals(login.getString(R.string.yonghuxieyi), web.viewBinding().tvTitle.text.toString())
        assertEquals("https://www.app-download.example/agreement/user.html", shadowOf(web.viewBinding().pwv).lastLoadedUrl)

        tap(login.viewBinding().tvDialogAgree)

        assertEquals(View.GONE, overlay.visibility)
        assertTrue(UserDataManager.obtainAgreePrivacyPolicyState())
        // A new login screen reads the stored agreement and keeps the overlay hidden.
        assertEquals(View.GONE, loginScreen().viewBinding().clFirstPrivacyPolicyDialog.visibility)
    }

    @Test
    fun refusingClosesTheApp() {
        val login = loginScreen()
        tap(login.viewBinding().tvDialogDoNotAgree)

        assertTrue(login.isFinishing)
        // Refusing stores nothing, so the agreement state stays false.
        assertFalse(UserDataManager.obtainAgreePrivacyPolicyState())
    }
}
