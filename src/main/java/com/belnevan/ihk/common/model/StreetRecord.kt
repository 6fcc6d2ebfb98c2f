/*
 * Immutable value holding three strings, compared by content through data-class equality.
 */
package com.belnevan.ihk.common.model

data class StreetRecord(val itemCt: String, val itemEn: String, val itemSt: String)
