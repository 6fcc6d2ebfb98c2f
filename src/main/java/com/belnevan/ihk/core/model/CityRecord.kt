package com.belnevan.ihk.core.model

/**
 * A city of the city.json asset with its areas; names in simplified (Sc) and traditional (Tc)
 * Chinese.
 */
data class CityRecord(
    val citySc: String?,
    val cityTc: String?,
    val items: List<AreaRecord>?,
)
