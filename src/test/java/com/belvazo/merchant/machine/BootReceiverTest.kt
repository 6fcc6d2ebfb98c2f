/*
 * Checks under Robolectric how the app reacts to boot broadcasts. Each test sends one broadcast
 * through the application, lets queued work run for 100 ms with idleFor, and then reads the next
 * activity that the application's shadow recorded as started. Boot completion must start
 * EntranceBlankActivity as a new task. A locked-boot broadcast aimed at the receiver class must
 * start nothing.
 */
package com.belvazo.merchant.machine

import android.content.Intent
import com.belnevan.ihk.ihkbusiness.machine.EntranceBlankActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** BootReceiver, registered in the manifest for the device's boot broadcast. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bootStartsTheLauncherScreenInANewTask() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idleFor(100)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(EntranceBlankActivity::class.java.name, started.component?.className)
        // Masking with the flag tests only the new-task bit, so any other flags on the intent do
        // not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun anotherBroadcastToTheReceiverStartsNothing() {
        app.sendBroadcast(Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED)
            .setClassName(app, "com.belnevan.ihk.ihkbusiness.machine.receiver.BootReceiver"))
        idleFor(100)

        assertNull(shadowOf(app).nextStartedActivity)
    }
}
