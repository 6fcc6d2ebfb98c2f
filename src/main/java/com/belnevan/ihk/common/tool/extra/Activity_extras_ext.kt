package com.belnevan.ihk.common.tool.extra

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import kotlin.properties.ReadOnlyProperty

/**
 * The values below are read from the activity's own Intent.
 */

fun Activity.stringExtraNullable(
    key: String? = null,
    defaultValue: String? = null
) = ReadOnlyProperty<Activity, String?> { thisRef, property ->
    thisRef.intent.getStringExtra(key ?: property.name) ?: defaultValue
}

fun Activity.strExtra(key: String): String {
    // A missing extra yields "" rather than null.
    return intent.getStringExtra(key) ?: ""
}

fun Activity.boolExtras(
    key: String, defaultValue: Boolean = false
): Boolean {
    return intent.getBooleanExtra(key, defaultValue)
}

fun Activity.intExtras(
    key: String, defaultValue: Int = -1
): Int {
    // -1 is returned when the key is absent and no default is given.
    return intent.getIntExtra(key, defaultValue)
}

fun Activity.longExtras(
    key: String, defaultValue: Long = -1L
): Long {
    return intent.getLongExtra(key, defaultValue)
}

fun Activity.floatExtra(
    key: String? = null,
    defaultValue: Float = 0f
) = ReadOnlyProperty<Activity, Float> { thisRef, property ->
    thisRef.intent.getFloatExtra(key ?: property.name, defaultValue)
}

/**
 * Dark status bar icons, for screens with a light background.
 */
fun Activity.lightStatusBarTheme() {
    BarUtils.setStatusBarLightMode(this, true)
}

/**
 * Finishes with RESULT_OK and an Intent filled by block.
 */
fun Activity.resultFinish(block: Intent.() -> Unit) {
    setResult(Activity.RESULT_OK, Intent().apply(block))
    finish()
}
