/*
 * Reads extras from the host activity's launching Intent inside a Fragment, either through
 * property delegates whose key defaults to the delegated property's name or through direct calls
 * that take an explicit key. It also wraps Activity Result registration in a contract built from
 * lambdas, and starts activities by a reified class. Each delegate reads the intent on every
 * access through requireActivity(), so access before the fragment is attached throws
 * IllegalStateException. Nullable variants fall back to defaultValue, while NotNull variants throw
 * NullPointerException naming the key. JSON extras are parsed with Gson using a TypeToken built
 * from the reified type.
 */
package com.belnevan.ihk.common.tool.extra

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 以下字段从宿主 Activity 的 Intent 中获取
 */

fun Fragment.stringExtraNullable(
    key: String? = null,
    defaultValue: String? = null
) = ReadOnlyProperty<Fragment, String?> { thisRef, property ->
    thisRef.requireActivity().intent.getStringExtra(key ?: property.name) ?: defaultValue
}

/**
 * When key is null, property.name is used both for the lookup and in the message; for example,
 * `val id by stringExtraNotNull()` with no "id" extra throws "id can not be null.".
 */
fun Fragment.stringExtraNotNull(
    key: String? = null,
) = ReadOnlyProperty<Fragment, String> { thisRef, property ->
    thisRef.requireActivity().intent.getStringExtra(key ?: property.name)
        ?: throw NullPointerException((key ?: property.name) + " can not be null.")
}

/**
 * Returns "" when the extra is absent, so callers cannot tell a missing value from an empty one.
 */
fun Fragment.strExtra(key: String): String {
    return requireActivity().intent.getStringExtra(key) ?: ""
}

/**
 * The Boolean, Int, Long, Float and Double delegates never yield null, because the platform
 * getters return defaultValue when the key is absent.
 */
fun Fragment.booleanExtra(
    key: String? = null,
    defaultValue: Boolean
) = ReadOnlyProperty<Fragment, Boolean> { thisRef, property ->
    thisRef.requireActivity().intent.getBooleanExtra(key ?: property.name, defaultValue)
}

fun Fragment.boolExtra(
    key: String, defaultValue: Boolean
): Boolean {
    return requireActivity().intent.getBooleanExtra(key, defaultValue)
}

fun Fragment.intExtra(
    key: String? = null,
    defaultValue: Int
) = ReadOnlyProperty<Fragment, Int> { thisRef, property ->
    thisRef.requireActivity().intent.getIntExtra(key ?: property.name, defaultValue)
}

/**
 * With the default argument, a missing key returns -1.
 */
fun Fragment.intExtras(
    key: String, defaultValue: Int = -1
): Int {
    return requireActivity().intent.getIntExtra(key, defaultValue)
}

fun Fragment.longExtra(
    key: String? = null,
    defaultValue: Long
) = ReadOnlyProperty<Fragment, Long> { thisRef, property ->
    thisRef.requireActivity().intent.getLongExtra(key ?: property.name, defaultValue)
}

fun Fragment.longExtras(
    key: String, defaultValue: Long
): Long {
    return requireActivity().intent.getLongExtra(key, defaultValue)
}

fun Fragment.floatExtra(
    key: String? = null,
    defaultValue: Float
) = ReadOnlyProperty<Fragment, Float> { thisRef, property ->
    thisRef.requireActivity().intent.getFloatExtra(key ?: property.name, defaultValue)
}

fun Fragment.doubleExtra(
    key: String? = null,
    defaultValue: Double
) = ReadOnlyProperty<Fragment, Double> { thisRef, property ->
    thisRef.requireActivity().intent.getDoubleExtra(key ?: property.name, defaultValue)
}

/**
 * The result is cast straight to T with no fallback, unlike the delegate variants below.
 */
inline fun <reified T> Fragment.serialExtra(key: String): T {
    return requireActivity().intent.getSerializableExtra(key) as T
}

inline fun <reified T : Serializable> Fragment.serializableExtraNullable(
    key: String? = null, defaultValue: T? = null
) = object : ReadOnlyProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        // `as? T` turns both a missing extra and a value of another class into null, so either
        // case yields defaultValue.
        return (thisRef.requireActivity().intent.getSerializableExtra(key
            ?: property.name) as? T) ?: defaultValue
    }
}

inline fun <reified T : Parcelable> Fragment.parcelableExtraNullable(
    key: String? = null, defaultValue: T? = null
) = object : ReadOnlyProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        // The extra is read as a plain Parcelable and then safe-cast, so a value of another
        // Parcelable class yields defaultValue instead of throwing.
        return (thisRef.requireActivity().intent.getParcelableExtra<Parcelable>(key
            ?: property.name) as? T) ?: defaultValue
    }
}

inline fun <reified T : Any> Fragment.objectExtraNullable(
    key: String? = null, defaultValue: T? = null
): ReadOnlyProperty<Fragment, T?> {

    // The TypeToken is built once per delegate and keeps the full generic type of T, such as
    // List<User>, so Gson can rebuild generic collections whose element type T::class alone would
    // lose.
    val type = object : TypeToken<T>() {}.type

    return object : ReadOnlyProperty<Fragment, T?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
            // Gson returns null for a null string, so a missing extra falls back to defaultValue;
            // malformed JSON throws JsonSyntaxException.
            return Gson().fromJson(
                thisRef.requireActivity().intent.getStringExtra(key
                    ?: property.name), type
            ) ?: defaultValue
        }
    }
}

inline fun <reified T : Serializable> Fragment.serializableExtraNotNull(
    key: String? = null, defaultValue: T
) = object : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Both a missing extra and one of another class reach the throw, because the safe cast
        // yields null in each case.
        return thisRef.requireActivity().intent.getSerializableExtra(key ?: property.name) as? T
            ?: throw NullPointerException((key ?: property.name) + " can not be null.")
    }
}

inline fun <reified T : Parcelable> Fragment.parcelableExtraNotNull(
    key: String? = null, defaultValue: T
) = object : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return thisRef.requireActivity().intent.getParcelableExtra<Parcelable>(key ?: property.name) as? T
            ?: throw NullPointerException((key ?: property.name) + " can not be null.")
    }
}

inline fun <reified T : Any> Fragment.objectExtraNotNull(
    key: String? = null, defaultValue: T
): ReadOnlyProperty<Fragment, T> {

    val type = object : TypeToken<T>() {}.type

    return object : ReadOnlyProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val value = Gson().fromJson<T>(
                thisRef.requireActivity().intent.getStringExtra(key
                    ?: property.name), type
            )
            // Gson returns null for a missing extra and for the JSON text "null", so both cases
            // throw here.
            value ?: throw NullPointerException((key ?: property.name) + " can not be null.")
            return value!!
        }
    }
}

/**
 * 以下操作适用于各种类型，优点是比较灵活,也可以使用自定义的解析
 */

inline fun <reified I, reified O> Fragment.registerActivity(

    crossinline createIntent: (Context, I) -> Intent,
    crossinline parseResult: (Int, Intent?) -> O,
    crossinline callback: (O) -> Unit
): ActivityResultLauncher<I> {
    // A new anonymous contract is registered on each call, so the call must happen while the
    // fragment is being created, for example as a field initializer; later registration makes the
    // fragment throw IllegalStateException.
    return registerForActivityResult(object : ActivityResultContract<I, O>() {
        override fun createIntent(context: Context, input: I): Intent {
            return createIntent.invoke(context, input)
        }

        // resultCode is the value the launched activity set, such as Activity.RESULT_OK, and
        // intent may be null when it returned no data.
        override fun parseResult(resultCode: Int, intent: Intent?): O =
            parseResult.invoke(resultCode, intent)
    }, ActivityResultCallback<O> {
        callback.invoke(it)
    })
}

/** 正常的启动activity
 *
 *
 * */
inline fun <reified T> Fragment.launcherActivity(block: Intent.() -> Unit = {}) {
    // block runs on the new Intent before it is started, which is where callers add extras.
    requireActivity().startActivity(
        Intent(requireActivity(), T::class.java).apply(block)
    )
}

/** 启动activity，并且finish
 *
 *
 * */
inline fun <reified T> Fragment.launcherActivityFinish(block: Intent.() -> Unit) {
    requireActivity().startActivity(
        Intent(requireActivity(), T::class.java).apply(block)
    )
    // The host activity is finished right after startActivity, so it leaves the back stack once
    // the new activity is launched.
    requireActivity().finish()
}
