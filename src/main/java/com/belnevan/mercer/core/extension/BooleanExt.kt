/*
 * Lets a Boolean act as an if/else expression. yes or no runs its block only in the matching case
 * and wraps the result, and otherwise either unwraps it or runs the fallback.
 */
package com.belnevan.mercer.core.extension

fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = if (this) WithData(block()) else Otherwise
fun <T> Boolean.no(block: () -> T): BooleanExt<T> = if (this) Otherwise else WithData(block())

infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is WithData -> this.data
        is Otherwise -> block()
    }
}
