package com.belnevan.ihk.core.model

/**
 * An area of a city in the city.json asset, found by its code.
 */
data class AreaRecord(
    val areaCode: String?,
    val areaSc: String?,
    val areaTc: String?,
)
