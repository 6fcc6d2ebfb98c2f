/*
 * Builds a mutable list of three ExpandBean entries with types 2, 1 and 0, each pairing a resolved
 * string resource with a colour resource.
 */
@file:JvmName("ExpandBeanKt")

package com.belnevan.ihk.common.model.light

import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

val expandList = mutableListOf(
    ExpandBean(2, string(R.string.view_checkout_format), color(R.color.e17a19)),
    ExpandBean(1, string(R.string.shouqing), color(R.color.b10a92)),
    ExpandBean(0, string(R.string.lock_screen), color(R.color.ffe01515))
)
