package com.belnevan.ihk.common.model

/**
 * One entry of a backend dictionary (sys dict): the text shown and the value sent back.
 */
data class DictItem(
    val itemText: String,
    val itemValue: String
)

/**
 * The register switches of the "mini_program" dictionary are plain dictionary entries.
 */
typealias DictCodeBean = DictItem
