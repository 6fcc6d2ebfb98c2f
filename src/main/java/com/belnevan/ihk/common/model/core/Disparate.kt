package com.belnevan.ihk.common.model.core

/**
 * equals always returns false, so no two values ever compare equal.
 */
data class Disparate<T : Any?>(
    val data: T
) {
    fun data(): T = data

    // Never equal, so every instance counts as a change
    override fun equals(other: Any?): Boolean = false
}
