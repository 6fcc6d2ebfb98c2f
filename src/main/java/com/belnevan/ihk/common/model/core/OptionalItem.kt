/*
 * Pairs a value with a mutable selection flag, which starts unselected by default.
 */
package com.belnevan.ihk.common.model.core

data class OptionalItem<T>(
    val data: T,
    var select: Boolean = false,
)
