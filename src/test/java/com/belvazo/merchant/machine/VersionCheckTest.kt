/*
 * Checks that a newer release on the stub backend shows the upgrade dialog, both when the main
 * screen starts and when the user asks from the user popup. upgradeDialog waits until the newest
 * dialog is the upgrade one and not the loading dialog that comes first. The test opens the
 * download page from the dialog, closes the dialog and then triggers the manual check. It then
 * asserts a new dialog instance and exactly one more version request.
 */
package com.belvazo.merchant.machine

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.belnevan.ihk.ihkbusiness.machine.common.R as CommonR
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The version check: CheckVersionWorker at the main screen's start and the user popup's row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VersionCheckTest : AppTest() {

    private fun upgradeDialog(): Dialog {
        // The manual check shows a loading dialog first.
        waitUntil("the upgrade dialog") {
            // Only a showing dialog that has the version name view counts as the upgrade dialog.
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(CommonR.id.tv_version_name) != null } == true
        }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aNewerReleaseShowsTheUpgradeDialogAtStartAndOnTheManualCheck() {
        // The intent from logIn() starts the main screen with a session, and setup runs it through
        // to resumed.
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn()).setup().get()
        closeHomeBanner(main)

        // The worker enqueued by the main screen found the seed's 1.1.0 (installed: 1.0.0).
        val dialog = upgradeDialog()
        assertEquals("1.1.0", dialog.findViewById<android.widget.TextView>(CommonR.id.tv_version_name).text.toString())
        assertEquals("新增锁屏功能", dialog.findViewById<android.widget.TextView>(CommonR.id.upgrade_content_tv).text.toString())
        snapshot(dialog.findViewById(CommonR.id.tv_update), "upgrade_dialog")
        tap(dialog.findViewById<View>(CommonR.id.tv_update))
        idleFor(100)
        var browser: Intent? = null
        // Drains the started activities until one has ACTION_VIEW. If none is left, break leaves
        // browser null.
        while (browser == null) browser = (shadowOf(main).nextStartedActivity ?: break).takeIf { it.action == Intent.ACTION_VIEW }
        assertEquals("https://www.app-download.example/downloadHd/", browser?.dataString)
        tap(dialog.findViewById<View>(CommonR.id.iv_close))
        idleFor(100)

        // The user popup's version row asks again.
        val asked = backend.received().count { it.path().startsWith("/admin/app/android/version/2/0") }
        tap(main.viewBinding().topBar.layerUserInfo)
        idleFor(100)
        // The popup is the latest one the application recorded.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as PopupWindow
        snapshot(popup.contentView, "user_popup")
        tap(popup.contentView.findViewById<View>(com.belnevan.ihk.ihkbusiness.machine.R.id.ll_version))

        // A second dialog instance shows that the manual check opened its own dialog.
        assertTrue(upgradeDialog() !== dialog)
        assertEquals(asked + 1, backend.received().count { it.path().startsWith("/admin/app/android/version/2/0") })
    }
}
