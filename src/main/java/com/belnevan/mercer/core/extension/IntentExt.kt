/*
 * Copies each key/value pair into the intent's extras, picking the putExtra overload that matches
 * the runtime type of the value. Primitives, their arrays, Bundle, String, CharSequence and
 * Parcelable go to their typed overloads. Object arrays are split by element type, and any other
 * object array falls back to the Serializable overload.
 */
package com.belnevan.mercer.core.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Intent 扩展函数，根据插入的[Pair.second]的类型,直接插入[Intent.extras],
 * 未匹配上的数组类型当作可序列化[Serializable]的类型去插入,其他未匹配的类型则忽略
 * @param extras Array<out Pair<String, Any?>>
 */
fun Intent.putExtras(
        vararg extras: Pair<String, Any?>) {
    if (extras.isEmpty()) return
    extras.forEach {
        val value = it.second
        // This when has no else branch, so null values and types outside these branches, such as a
        // List, are skipped without error.
        when (value) {
            is Int -> putExtra(it.first, value)
            is Byte -> putExtra(it.first, value)
            is Char -> putExtra(it.first, value)
            is Long -> putExtra(it.first, value)
            is Float -> putExtra(it.first, value)
            is Short -> putExtra(it.first, value)
            is Double -> putExtra(it.first, value)
            is Boolean -> putExtra(it.first, value)
            is Bundle -> putExtra(it.first, value)
            is String -> putExtra(it.first, value)
            is IntArray -> putExtra(it.first, value)
            is ByteArray -> putExtra(it.first, value)
            is CharArray -> putExtra(it.first, value)
            is LongArray -> putExtra(it.first, value)
            is FloatArray -> putExtra(it.first, value)
            is ShortArray -> putExtra(it.first, value)
            is DoubleArray -> putExtra(it.first, value)
            is BooleanArray -> putExtra(it.first, value)
            is CharSequence -> putExtra(it.first, value)
            is Parcelable -> putExtra(it.first, value)
            is Array<*> -> when {
                // isArrayOf tests the array's declared element type, not its contents:
                // arrayOf("a") takes the String[] overload, while an Array<CharSequence> holding
                // only strings reaches the CharSequence branch.
                value.isArrayOf<String>() -> {
                    @Suppress("UNCHECKED_CAST")
                    putExtra(it.first, value as Array<out String>)
                }
                value.isArrayOf<Parcelable>() -> {
                    @Suppress("UNCHECKED_CAST")
                    putExtra(it.first, value as Array<out Parcelable>)
                }
                value.isArrayOf<CharSequence>() -> {
                    @Suppress("UNCHECKED_CAST")
                    putExtra(it.first, value as Array<out CharSequence>)
                }
                else -> {
                    // Every JVM array implements Serializable, so this cast succeeds for any
                    // remaining object array, e.g. Array<Int>.
                    putExtra(it.first, value as Serializable)
                }
            }
        }
    }
}
