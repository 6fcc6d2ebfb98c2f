package com.belvazo.merchant.machine

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): boots the app as a device would, with the backend stand-in running:
 * the application from the manifest, then the launcher activity; follows the screens it opens by
 * itself, then prints the screen reached and its visible texts and saves it as target/start.png.
 * Not part of the test run (its name matches no test pattern): `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(activity)
        while (true) {
            var next = shadowOf(activity).nextStartedActivity
            val end = System.currentTimeMillis() + 30_000
            while (next == null && System.currentTimeMillis() < end) {
                idleFor(200)
                Thread.sleep(20)
                next = shadowOf(activity).nextStartedActivity
            }
            if (next == null) break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            idleFor(500)
            show(activity)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: ${activity.javaClass.name} (picture: target/start.png)")
    }

    private fun show(activity: Activity) {
        waitUntil("the screen", 10) { true }
        val root: View = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        visibleTexts(root).forEach { println("  $it") }
    }
}
