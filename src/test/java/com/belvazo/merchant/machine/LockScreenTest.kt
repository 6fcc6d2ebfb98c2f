/*
 * Robolectric tests that start the lite ordering activity with a logged-in user, lock it from the
 * function panel and check how the lock screen is left. The lazy `lite` property builds the
 * activity the first time a test touches it. Each test calls lock() first. lock() opens the panel,
 * taps the lock item, checks that the shared user state reports locked, and returns the one
 * attached LockScreenFragment. One test unlocks with a password and the other logs out, checking
 * the activity's fragments, the user state and the backend's sessions.
 */
package com.belvazo.merchant.machine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.LockScreenFragment
import com.belnevan.ihk.resource.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The lock screen, locked from the lite counter screen's function panel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LockScreenTest : AppTest() {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own activity, set up
     * and logged in with this phone.
     */
    private val lite by lazy {
        Robolectric.buildActivity(LightPlaceOrderActivity::class.java, logIn(phone = "13900000000")).setup().get()
    }

    /** Taps the panel's lock item ("锁屏") and returns the lock screen it shows. */
    private fun lock(): LockScreenFragment {
        // The function panel opens from its expand button.
        tap(lite.viewBinding().expandLayout)
        // The short idle lets the panel open before its lock item is searched for under the
        // window's decor view.
        idleFor(100)
        tap(find(lite.window.decorView, "锁屏", row = true))
        idleFor(100)
        // The user state must already be locked here, and single() fails unless exactly one lock
        // fragment is attached.
        assertTrue(UserDataManager.isLockScreen())
        return lite.supportFragmentManager.fragments.filterIsInstance<LockScreenFragment>().single()
    }

    @Test
    fun theLockScreenOpensOnlyWithTheLockScreenPassword() {
        val lock = lock().viewBinding()
        snapshot(lock.root, "lock_screen")
        // With the field still empty, the tap gives the prompt string from the shared resources.
        tap(lock.ivPasswordAction)
        assertEquals(lite.getString(R.string.plz_enter_lock_screen_password_tips), lastToast())
        lock.etPassword.setText("1111")
        tap(lock.ivPasswordAction)
        // The refusal toast for a wrong password arrives asynchronously, so the test waits for it
        // and then checks that the screen is still locked.
        waitUntil("the refusal") { lastToast() == "锁屏密码错误" }
        assertTrue(UserDataManager.isLockScreen())

        lock.etPassword.setText("8888")
        tap(lock.ivPasswordAction)

        waitUntil("the unlock") { !UserDataManager.isLockScreen() }
        // Unlocking clears the locked flag and also removes the fragment from the activity.
        assertTrue(lite.supportFragmentManager.fragments.none { it is LockScreenFragment })
    }

    @Test
    fun loggingOutFromTheLockScreenReturnsToLogin() {
        val lock = lock()
        // The token is read before the tap so that its backend session can be checked after
        // logging out.
        val token = UserDataManager.token
        tap(lock.viewBinding().tvLogout)

        assertEquals(LoginActivity::class.java.name, nextScreen(lite).component?.className)
        // Logging out ends that token's session on the backend and clears the locked flag.
        assertNull(backend.state().session(token))
        assertTrue(!UserDataManager.isLockScreen())
    }
}
