/*
 * Wraps a single value, or each element of a list, in OptionalItem; list elements always start
 * unselected.
 */
@file:JvmName("OptionalItemKt")

package com.belnevan.ihk.common.model.core

fun <T> T.toOptional(select: Boolean = false): OptionalItem<T> {
    return OptionalItem(this, select)
}

fun <T> List<T>.toOptionalList(): ArrayList<OptionalItem<T>> {
    return map { it.toOptional() } as ArrayList<OptionalItem<T>>
}
