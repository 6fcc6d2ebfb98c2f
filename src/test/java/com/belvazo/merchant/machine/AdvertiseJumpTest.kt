/*
 * Checks where a tap on the start-up ad leads. Logged in, it opens the member centre with
 * back_type 1, and a back press there starts the main screen and finishes the centre. Logged out,
 * the tap starts nothing and the countdown ends on the login screen.
 */
package com.belvazo.merchant.machine

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.EntranceBlankActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member.MemberCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The start-up ad's jump target (advertiseJump): the seed's first ad leads to the member centre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdvertiseJumpTest : AppTest() {

    /**
     * The ad arrives after start-up, so the start screen is built and then waited on until its ad
     * group is visible; each test taps the detail link only after that.
     */
    private fun splash(): EntranceBlankActivity {
        val splash = Robolectric.buildActivity(EntranceBlankActivity::class.java).setup().get()
        waitUntil("the start-up ad") { splash.viewBinding().groupAdvertise.visibility == View.VISIBLE }
        return splash
    }

    @Test
    fun tappingTheAdWhenLoggedInOpensItsTarget() {
        logIn()
        val splash = splash()
        tap(splash.viewBinding().tvAdvertiseDetail)

        val target = nextScreen(splash)
        assertEquals(MemberCenterActivity::class.java.name, target.component?.className)
        // back_type 1 is the flag the member centre receives when it opens in place of the start
        // screen.
        assertEquals(1, target.getIntExtra("back_type", 0))

        // Opened in place of the start screen, its back goes through ARouter to the main screen.
        val centre = Robolectric.buildActivity(MemberCenterActivity::class.java, target).setup().get()
        idleFor(100)
        centre.onBackPressed()
        idleFor(100)
        // The start of the main screen is read from the application's shadow, not from the member
        // centre's own shadow.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(centre.isFinishing)
    }

    @Test
    fun tappingTheAdLoggedOutDoesNothingAndTheCountdownGoesToLogin() {
        val splash = splash()
        tap(splash.viewBinding().tvAdvertiseDetail)
        idleFor(100)
        // The raw shadow is read here instead of nextScreen, because nextScreen skips intents
        // without a component; logged out, the tap must start no activity of any kind.
        assertNull(shadowOf(splash).nextStartedActivity)

        idleFor(4000) // the ad's 3 s
        assertEquals(LoginActivity::class.java.name, nextScreen(splash).component?.className)
    }
}
