/*
 * Starts the entrance screen under Robolectric with native graphics and waits until its start-up
 * ad group is visible. It then checks that the ad query reached the fake backend and that the skip
 * button shows, and records a snapshot of the screen. Tapping skip must start the login screen
 * next and leave the entrance screen finishing, so it does not stay under login.
 */
package com.belvazo.merchant.machine

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.EntranceBlankActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EntranceBlankActivityTest : AppTest() {
    @Test
    fun launchShowsTheStartAdAndSkipOpensLogin() {
        val activity = Robolectric.buildActivity(EntranceBlankActivity::class.java).setup().get()
        val binding = activity.viewBinding()
        waitUntil("the start-up ad") { binding.groupAdvertise.visibility == View.VISIBLE }
        assertTrue(backend.received().any { it.path() == "/food/global/startHdAdQuery" })
        assertEquals(View.VISIBLE, binding.tvSkip.visibility)
        snapshot(binding.root, "splash")

        tap(binding.tvSkip)

        assertEquals(LoginActivity::class.java.name, nextScreen(activity).component?.className)
        assertTrue(activity.isFinishing)
    }
}
