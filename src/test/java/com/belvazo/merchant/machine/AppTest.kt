package com.belvazo.merchant.machine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.nio.file.Files
import java.time.Duration

/**
 * Base of the app's tests: one backend stand-in for the whole run (the app's services keep their
 * Retrofit instances), the app's base urls pointed at it, and no stored login.
 */
abstract class AppTest {
    @Before
    fun pointAppAtBackend() {
        System.setProperty("backend.url", backend.url())
        // Each test starts from the seed (passwords changed by an earlier test are back).
        backend.reset()
        // The device's shared storage, whose access the login screen checks.
        ShadowEnvironment.addExternalDir(Files.createTempDirectory("sdcard").toString())
        // The in-memory stores outlive each test's application: start every test logged out.
        (MMKV::class.java.getDeclaredField("STORES").apply { isAccessible = true }.get(null) as Map<*, *>)
            .values.forEach { (it as MMKV).clear() }
        // Nor do the app's sticky bus events: a new process starts with none.
        val bus = com.jeremyliao.liveeventbus.core.LiveEventBusCore.get()
        (bus.javaClass.getDeclaredField("bus").apply { isAccessible = true }.get(bus) as MutableMap<*, *>).clear()
        UserDataManager.logout(false)
        startContentProviders()
        // utilcode tracks the activities of the application it was initialized with (its provider
        // does that at process start on a device); every test has a new application.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Android creates the manifest's content providers when the process starts (androidx.startup's
     * InitializationProvider initializes WorkManager there); Robolectric leaves them to their first
     * caller, so they are started here.
     */
    private fun startContentProviders() {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        providers.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    }

    /**
     * Runs the main looper and waits for the app's background work until [done] holds.
     */
    fun waitUntil(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The app's clock moves on as the real one does.
            Thread.sleep(20)
            idleFor(20)
        }
        // What the app last said and asked tells a failed wait apart from a slow one.
        fail("timed out waiting for $what; last toast: ${lastToast()}; last requests: ${backend.received().takeLast(3).map { it.path() }}")
    }

    /**
     * The next activity that [activity] started with a component (skipping system screens such as
     * the all-files-access settings), within [seconds].
     */
    fun nextScreen(activity: android.app.Activity, seconds: Long = 20): android.content.Intent {
        var next: android.content.Intent? = null
        waitUntil("the next screen", seconds) {
            while (next == null) next = (shadowOf(activity).nextStartedActivity ?: break).takeIf { it.component != null }
            next != null
        }
        return next!!
    }

    /**
     * Logs in through the login screen as a user does (privacy overlay, phone, password, protocol,
     * login) and returns the screen the app opens next (MainActivity or the lite screen).
     */
    fun logIn(phone: String = "13800000000", password: String = "123456"): android.content.Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().also { screens += it }.get()
        val binding = login.viewBinding()
        // The privacy overlay shows until it is agreed to once.
        if (binding.clFirstPrivacyPolicyDialog.visibility == View.VISIBLE) tap(binding.tvDialogAgree)
        binding.etAccount.setText(phone)
        binding.etPassword.setText(password)
        tap(binding.ivProtocol)
        tap(binding.tvLogin)
        return nextScreen(login)
    }

    /**
     * Logs in and starts the screen the app opens next, as the app would; on the main screen a
     * person first closes the home banner that covers it.
     */
    fun <T : android.app.Activity> logInTo(screen: Class<T>, phone: String = "13800000000"): T {
        val next = logIn(phone)
        org.junit.Assert.assertEquals(screen.name, next.component?.className)
        return startScreen(screen, next).get().also { if (it is MainActivity && !bannerClosed) closeHomeBanner(it) }
    }

    /** Whether this test closed the home banner already: the app shows it once in its interval. */
    private var bannerClosed = false

    /** Waits for the main screen's home banner (shown over the whole screen) and closes it. */
    fun closeHomeBanner(main: MainActivity) {
        waitUntil("the home banner") { main.viewBinding().advertiseLayout.visibility == View.VISIBLE }
        tap(main.viewBinding().ivCancel)
        bannerClosed = true
    }

    /** Starts [screen] with [intent] as the app would, closed after the test. */
    fun <T : android.app.Activity> startScreen(screen: Class<T>, intent: android.content.Intent): ActivityController<T> =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }

    /** The screens a test started through these helpers; closed after it. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Screens left open would keep observing the app-wide event bus in later tests of the same
     * run (and their click guards would swallow the later screens' events): close them.
     */
    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Hands the pushes the stand-in sent to the app's push receiver on [screen], as the push service does. */
    fun deliverPushes(screen: android.content.Context) {
        backend.state().takePushes().forEach {
            val extra = org.json.JSONObject().put("message extras key", it["extras"].toString()).toString()
            cn.jpush.android.api.PushDelivery.deliverMessage(screen, com.belnevan.jpush.JPushReceiver(), cn.jpush.android.api.CustomMessage("", "", extra))
        }
        idleFor(100)
    }

    /**
     * A tap as a finger makes it: a touch down and up at the view's centre, through its window, after
     * scrolling it into view as a person would; a view that has no size or lies outside the window
     * can't be tapped, and one covered by another gives the touch to that one. The app's click
     * guards drop taps closer than 500 ms.
     */
    fun tap(view: View) {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idle()
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        if (!view.isShown || view.width == 0 || view.height == 0 || x < 0 || y < 0 || x >= root.width || y >= root.height)
            throw AssertionError("can't tap $view: shown ${view.isShown}, ${view.width}x${view.height} at $x,$y in a ${root.width}x${root.height} window")
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            val event = android.view.MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        idleFor(100)
    }

    /** Draws the window that holds [view] to target/screens/[name].png, to look at. */
    fun snapshot(view: View, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = view.rootView
        val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/screens").mkdirs()
        java.io.File("target/screens/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The shown view under [root] whose text is [text], or the list row that holds it. */
    fun find(root: View, text: String, row: Boolean = false): View {
        fun search(view: View): View? = when {
            view is TextView && view.text.toString() == text && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
            else -> null
        }
        var found = search(root) ?: throw AssertionError("no \"$text\" in ${visibleTexts(root)}")
        if (row) while (found.parent !is androidx.recyclerview.widget.RecyclerView) found = found.parent as View
        return found
    }

    /**
     * The text of the last toast, as the app shows it through ToastUtils (its own view) or Toast.
     */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.let { visibleTexts(it).joinToString(" ") }?.takeIf { it.isNotEmpty() }
            ?: ShadowToast.getTextOfLatestToast()
    }

    /** Whether any toast shown so far in this test said [text] (a later one may have covered it). */
    fun toastShown(text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.showedToast(text) ||
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).shownToasts
                .any { toast -> toast.view?.let { visibleTexts(it).joinToString(" ") } == text }
    }

    companion object {
        val backend: Backend by lazy { Backend.start() }

        /**
         * The texts of the shown text views under [view], in layout order.
         */
        fun visibleTexts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
