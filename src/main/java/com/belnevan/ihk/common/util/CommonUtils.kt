/*
 * Resolves strings, colors, dimensions and drawables through the application context. Also
 * measures the physical screen diagonal, reads the device serial and compares dotted version
 * strings. Each resource helper exists as a plain function and as an Int extension, and JvmName
 * keeps the pair from clashing on the JVM.
 */
package com.belnevan.ihk.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.belnevan.ihk.common.tool.Logger

fun string(@StringRes resourceId: Int, vararg formatArgs: Any): String {
    return StringUtils.getString(resourceId, *formatArgs)
}

/**
 * Without JvmName, this extension and string(Int, vararg) would compile to the same static JVM
 * signature. The same holds for colorOf, dimensionOf and drawableOf.
 */
@JvmName("stringOf")
fun @receiver:StringRes Int.string(vararg formatArgs: Any): String = StringUtils.getString(this, *formatArgs)

fun color(@ColorRes resourceId: Int): Int {
    return ColorUtils.getColor(resourceId)
}

@JvmName("colorOf")
fun @receiver:ColorRes Int.color(): Int = color(this)

fun color(resources: Resources, @ColorRes resourceId: Int): Int {
    // With a null theme, theme attributes inside the color resource are not resolved.
    return ResourcesCompat.getColor(resources, resourceId, null)
}

fun dimension(@DimenRes resourceId: Int): Float {
    return Utils.getApp().resources.getDimension(resourceId)
}

@JvmName("dimensionOf")
fun @receiver:DimenRes Int.dimension(): Float = dimension(this)

fun dimension(resource: Resources, @DimenRes resourceId: Int): Float{
    return resource.getDimension(resourceId)
}

fun drawable(@DrawableRes resourceId: Int): Drawable {
    return ResourceUtils.getDrawable(resourceId)
}

@JvmName("drawableOf")
fun @receiver:DrawableRes Int.drawable(): Drawable = drawable(this)

fun getPhysicsScreenSize(context: Context): Double {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    // getRealSize includes the system bars. Each side in inches is its pixel count divided by that
    // axis's dpi.
    wm.defaultDisplay.getRealSize(point)
    val dm = context.resources.displayMetrics
    val density = dm.densityDpi
    val wi = point.x / dm.xdpi
    val hi = point.y / dm.ydpi
    // For example, 1920 by 1080 px at 160 dpi gives 12 by 6.75 inches, and the diagonal is
    // sqrt(189.5625), about 13.77.
    return Math.sqrt(Math.pow(wi.toDouble(), 2.0) + Math.pow(hi.toDouble(), 2.0))
}

fun getDeviceSerial(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try {
            // From Android O this needs the phone-state permission; without it, the
            // SecurityException yields Build.UNKNOWN.
            Build.getSerial()
        } catch (e: SecurityException) {
            Build.UNKNOWN
        }
    } else {
        Build.SERIAL
    }
}

fun checkVersion(serviceVersion: String, localVersion: String): Boolean {
    // True only when the server version is strictly newer; an equal or older one gives false.
    return compareVersion(serviceVersion, localVersion) == 1
}

private fun compareVersion(serviceVersion: String, localVersion: String): Int {
    if (serviceVersion == localVersion) return 0
    val services = serviceVersion.split(".").toTypedArray()
    val locals = localVersion.split(".").toTypedArray()
    val minArrayLen = Math.min(services.size, locals.size)
    // 取最小长度值
    var diff = 0
    var i = 0
    // Compares numeric segments left to right until one differs, and a non-numeric segment makes
    // toInt throw NumberFormatException. For example, 1.2.10 against 1.2.9 differs at the third
    // segment: 10 - 9 = 1, so the result is 1.
    while (i < minArrayLen && diff == 0) {
        diff = services[i].toInt() - locals[i].toInt()
        i++
    }
    // With a shared prefix, the longer version wins only if a remaining segment is above zero:
    // 1.2.1 against 1.2 gives 1, while 1.2 against 1.2.0 gives 0.
    if (diff == 0) {
        for (idx in i until services.size) {
            if (services[idx].toInt() > 0) {
                return 1
            }
        }
        for (idx in i until locals.size) {
            if (locals[idx].toInt() > 0) {
                return -1
            }
        }
    } else {
        return if (diff > 0) {
            1
        } else {
            -1
        }
    }
    return 0
}

/**
 * Logs msg at info level under the app's tag.
 */
fun info(msg: String) {
    Logger.i(msg)
}
