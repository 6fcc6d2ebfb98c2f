/*
 * Converts between JSON and objects with Gson, creating a new Gson on each call.
 */
package com.belnevan.ihk.common.tool

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * The reified TypeToken keeps generic arguments, so asType<List<Item>>() yields Item elements
 * rather than raw maps.
 */
inline fun <reified T> String.asType() = Gson().fromJson<T>(
    this,
    object : TypeToken<T>() {}.type
)

fun Any?.asJson() = Gson().toJson(this)

/**
 * A call with no argument resolves to the overload above, which Kotlin prefers because it needs no
 * defaults; passing true keeps null fields in the output.
 */
fun Any?.asJson(nulls: Boolean = false) = if (nulls) {
    GsonBuilder().serializeNulls().create().toJson(this)
} else {
    Gson().toJson(this)
}
