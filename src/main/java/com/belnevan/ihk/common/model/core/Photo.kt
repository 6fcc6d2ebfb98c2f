/*
 * Titled image entry with untyped data and an optional dimension ratio.
 */
package com.belnevan.ihk.common.model.core

data class Photo(
    val title: String,
    val data: Any?,
    val dimensionRatio: Float? = null
)
